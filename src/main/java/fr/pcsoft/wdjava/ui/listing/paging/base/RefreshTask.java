/*
 * Re-enables refreshing on the owner before telling its component that the data set changed.
 */
package fr.pcsoft.wdjava.ui.listing.paging.base;

/**
 * Rafraîchit la liste.
 */
final class RefreshTask implements Runnable {

	final DefaultPagedList owner;

	RefreshTask( DefaultPagedList owner ) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.canRefresh = true;
		this.owner.component.notifyDataSetChanged();
	}
}
