package fr.pcsoft.wdjava.core.codepage;

import android.os.Handler;

public abstract class RepeatingHandlerTask extends Handler implements Runnable {

  /**
   * Sleep time in millisec
   */
  private int    _periodMS = 0;
  public boolean _running = false;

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
    _running = true;
      // On peut forcer un appel immédiat via delayInMillies = 0
    if ( delayInMillies == 0 ){
      run();
    }
    else {
      postDelayed(this, delayInMillies);}}

  /** Can be overridden by subclasses */
  public void onStop() { }

  @Override
  public void run() {
    // Si le flag de roulement est pas à false, on appelle la méthode de
    // traitement utilisateur
    if (_running) {
      onTick();}
    // On reprogramme le prochain passage
    if (_running) {
      postDelayed(this, _periodMS);}}

}
