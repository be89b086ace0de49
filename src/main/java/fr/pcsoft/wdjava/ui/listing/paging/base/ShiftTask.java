/*
 * Counts the owner's records in repeated jumps: the first tick reads the first record and jumps
 * 1000, and later ticks resume from the remembered position with larger jumps. When a jump runs
 * past the end, the rest is counted one record at a time from that jump's start. The position held
 * before each tick is restored at its end.
 */
package fr.pcsoft.wdjava.ui.listing.paging.base;

import fr.pcsoft.wdjava.core.codepage.RepeatingHandlerTask;
import fr.pcsoft.wdjava.core.exception.WDException;

/**
 * Tâche de positionnement sur la dernière zone.
 */
final class ShiftTask extends RepeatingHandlerTask {

	final PagedListBase owner;
	/**
	 * Variable représentant la valeur de l'attribut Position de déplacement.
	 */
	int pendingPosition = -1;

	public ShiftTask( PagedListBase owner ) {
		super( 100 );
		this.owner = owner;
	}

	@Override
	public final void onTick() {
		int position = owner.getCurrentPosition();
		try {
			int startPosition;
			long nombre;
			// -1 means no jump has been made yet; otherwise the remembered position is reselected
			// before jumping by max(1000, count) * 1.5.
			if( pendingPosition != -1 ) {
				startPosition = pendingPosition;
				owner.selectItem( startPosition, true );

				nombre = owner.count;
				nombre = (long)(Math.max( 1000, nombre ) * 1.5);
				owner.table.advance( owner.descriptor, true, false, nombre, 0L );
			} else {
				boolean valide = owner.table.read( owner.descriptor, true, false, 16384L );
				if( valide ) {
					PagedListBase.startCount( owner );
					startPosition = owner.getCurrentPosition();
					nombre = 1000;
					owner.table.advance( owner.descriptor, true, false, nombre, 0L );
				} else {
					// With no first record, the count is emptied and ended; the finally block
					// still restores the saved position.
					PagedListBase.emptyCount( owner );
					PagedListBase.endCount( owner );
					owner.resetPosition();
					return;
				}
			}
			if( owner.table.isOut() ) {
				// Fin atteinte : on compte un à un les enregistrements restants
				owner.selectItem( startPosition, false );

				int count = 0;
				do {
					boolean valide = owner.table.advance( owner.descriptor, true, false, 1L, 0L );
					if( valide ) {
						count++;
					}
				} while( !owner.table.isOut() );
				PagedListBase.endCount( owner );
				owner.count += count;
			} else {
				// Il reste des enregistrements : on mémorise la position atteinte
				owner.count += nombre;
				// The previous remembered position is released before the new one replaces it.
				PagedListBase.releasePosition( pendingPosition );
				pendingPosition = owner.getCurrentPosition();
			}
			owner.computeTotalHeight();
			owner.resetPosition();
		} finally {
			if( position != -1 ) {
				owner.selectItem( position, false );
			}
		}
	}

	@Override
	protected final void onStop() {
		super.onStop();
		if( pendingPosition >= 0 ) {
			try {
				PagedListBase.releasePosition( pendingPosition );
			} catch( WDException e ) {
				// Erreur ignorée à l'arrêt de la tâche
			}
		}
	}

}
