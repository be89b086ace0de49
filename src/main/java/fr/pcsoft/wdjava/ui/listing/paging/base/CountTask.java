/*
 * Periodically counts the owner's records and stores the count on the owner, then recomputes its
 * height and reloads the visible rows when more records exist than are loaded; database and JNI
 * failures go to the matching error handlers.
 */
package fr.pcsoft.wdjava.ui.listing.paging.base;

import fr.pcsoft.wdjava.core.codepage.RepeatingHandlerTask;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.records.HfRecordException;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Tâche de comptage des enregistrements.
 */
final class CountTask extends RepeatingHandlerTask {

	final PagedListBase owner;

	public CountTask( PagedListBase owner ) {
		super( 300 );
		this.owner = owner;
	}

	@Override
	public final void onTick() {
		try {
			long nombre = owner.table.getHFContext().getRecordCount( owner.table.getHandle() );
			// A non-negative count from the context triggers a full recount through countRecords
			// and ends counting; a negative value skips both and is kept only as its absolute
			// value below.
			if( nombre >= 0 ) {
				nombre = owner.table.countRecords( 1, "", null, true );
				PagedListBase.endCount( owner );
			}
			owner.count = Math.abs( (int)nombre );
			owner.computeTotalHeight();
			owner.resetPosition();
			//Rafraîchissement de l'affichage si besoin
			if( owner.count > owner.component.getItemCount() ) {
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
