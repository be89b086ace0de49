/*
 * Periodically moves the owner's table forward in large steps and adds each step's moved count to
 * the owner's count, ending counting once a step moves fewer records than asked, then refreshes
 * height, position and visible rows.
 */
package fr.pcsoft.wdjava.ui.listing.paging.base;

import fr.pcsoft.wdjava.core.codepage.RepeatingHandlerTask;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.records.HfRecordException;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Tâche de chargement.
 */
final class LoadTask extends RepeatingHandlerTask {

	final PagedListBase owner;

	public LoadTask( PagedListBase owner ) {
		super( 300 );
		this.owner = owner;
	}

	@Override
	public final void onTick() {
		try {
			long nombre = owner.count;
			// The step is one and a half times the larger of 1000 and the current count: count 0
			// gives 1500 and count 4000 gives 6000, so steps grow as counting progresses.
			nombre = (long)(Math.max( 1000, nombre ) * 1.5);
			long lus = owner.table.getHFContext().moveBy( owner.table.getHandle(), owner.descriptor.getName(), nombre, 0 );
			if( lus < nombre ) {
				PagedListBase.endCount( owner );
			}
			owner.count += lus;
			owner.computeTotalHeight();
			owner.resetPosition();
			//Rafraîchissement de l'affichage si besoin
			if( owner.count > owner.component.getRowCount() ) {
				if( owner.component.getItemCount() < owner.countVisibleElements( false ) ) {
					owner.onItemsRemoved( owner.getFirstVisibleIndex() );
				}
			}
		} catch( HfRecordException e ) {
			WDErreurManager.handleException( e );
		} catch( WDJNIException e ) {
			WDHF_Manager.handleJNIError( e, owner.table.getHFContext() );
		}

	}
}
