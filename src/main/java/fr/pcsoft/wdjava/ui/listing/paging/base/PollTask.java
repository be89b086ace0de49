package fr.pcsoft.wdjava.ui.listing.paging.base;

import fr.pcsoft.wdjava.mainthread.MainThread;

/**
 * Lance la tâche rappelée à intervalles réguliers.
 */
final class PollTask implements Runnable {

	final TimerLazyList owner;
	/**
	 * Variable représentant la valeur de l'attribut Tâche d'actualisation en cours.
	 */
	protected boolean running;

	PollTask( TimerLazyList owner ) {
		this.owner = owner;
		running = false;
	}

	public final void start() {
		this.running = true;
		run();
	}

	public final void stop() {
		this.running = false;
		MainThread.getHandler().removeCallbacks( this );
	}

	public final boolean isRunning() {
		return this.running;
	}

	@Override
	public final void run() {
		this.owner.loadMore();

		if( running ) {
			MainThread.getHandler().postDelayed( this, this.owner.loadDelay );
		}
	}
}
