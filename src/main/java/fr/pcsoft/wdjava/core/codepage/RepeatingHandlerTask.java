package fr.pcsoft.wdjava.core.codepage;

import android.os.Handler;

public abstract class RepeatingHandlerTask extends Handler implements Runnable {

  /**
   * Sleep time in millisec
   */
  private int    _periodMS = 0;
  public boolean running = false;

  public abstract void onTick();

  /**
   * Construct the repeatable handler task
   *
   * @param customPollInterval The interval, in milliseconds, between successive
   *                           calls in {@link #run()}.
   */
  public RepeatingHandlerTask(int customPollInterval) {
    _periodMS = customPollInterval;}

  public final void start(int delayInMillies){
    running = true;
      // On peut forcer un appel immédiat via delayInMillies = 0
    if ( delayInMillies == 0 ){
      run();
    }
    else {
      postDelayed(this, delayInMillies);}}

  /** Stops the ticks and calls {@link #onStop()}. */
  public final void stop() {
    running = false;
    removeCallbacks(this);
    onStop();}

  /** Can be overridden by subclasses */
  protected void onStop() { }

  @Override
  public void run() {
    // Si le flag de roulement est pas à false, on appelle la méthode de
    // traitement utilisateur
    if (running) {
      onTick();}
    // On reprogramme le prochain passage
    if (running) {
      postDelayed(this, _periodMS);}}

}
