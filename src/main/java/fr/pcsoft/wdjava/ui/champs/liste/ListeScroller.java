/*
 * Scrollable container tied to a list field that reports no upper bound on its maximum scroll
 * amount.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import android.content.Context;

import fr.pcsoft.wdjava.ui.utils.ScrollableView;

final class ListeScroller extends ScrollableView {

    final WDListe liste;

    ListeScroller(WDListe link, Context context) {
        super(context);
        liste = link;
    }

    @Override
    public final int getMaxScrollAmount() {
        // Integer.MAX_VALUE removes any limit a caller derives from this value.
        return Integer.MAX_VALUE;
    }
}
