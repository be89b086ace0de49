package fr.pcsoft.wdjava.ui.listing.paging.base;

import fr.pcsoft.wdjava.ui.champs.ChampSelectable;
import fr.pcsoft.wdjava.ui.utils.ThreadUtils;

/**
 * Implémentation avec polling périodique.
 * 
 */
public final class TimerLazyList extends AbstractLazyList {

	/**
	 * Variable représentant la valeur de l'attribut Tache d'actualisation.
	 */
	private PollTask pollTask = null;

	/**
	 * Constructeur de la classe déléguée sur {@link PagedListBase}.
	 * 
	 * @param component
	 *           Le contenu associé à ce délégué.
	 */
	public TimerLazyList( ChampSelectable component ) {
		super( component );
	}

	/**
	 * Libère le délegué et les ressources associées.
	 */
	@Override
	public final void release() {
		super.release();

		cancelTask();
		this.pollTask = null;
	}

	/**
	 * Recharge les éléments de la liste à partir de l'index donné.
	 * 
	 * @param p_indice
	 *           Index de la première ligne à recharger.
	 */
	@Override
	public final void onItemsRemoved( int p_indice ) {
		super.onItemsRemoved( p_indice );
		component.onValueChanged();
	}

	/**
	 * Attend l'arrêt de la tâche background de polling.
	 */
	@Override
	public final void awaitStop() {
		if( this.pollTask != null ) {
			while( this.pollTask.isRunning() ) {
				try {
					ThreadUtils.pause();
				} catch( Exception e ) {
					break;
				}
			}
		}
	}

	/**
	 * Arrête la tâche de chargement périodique en cours et en crée une nouvelle.
	 */
	@Override
	protected final void renewTask() {
		cancelTask();
		this.pollTask = new PollTask( this );
	}

	/**
	 * Lance la tâche rappelée à intervalles réguliers.
	 */
	@Override
	protected final void scheduleTask() {
		if( pollTask != null ) {
			if( pollTask.isRunning() ) {
				pollTask.stop();
			}

			this.batchLimit = Math.max( 20, getPageSize() );

			pollTask.start();
		}
	}

	/**
	 * Annule la tâche background.
	 */
	@Override
	protected final void cancelTask() {
		if( pollTask != null && pollTask.isRunning() ) {
			pollTask.stop();
		}
	}

}
