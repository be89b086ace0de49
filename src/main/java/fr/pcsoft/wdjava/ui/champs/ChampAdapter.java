package fr.pcsoft.wdjava.ui.champs;

import android.widget.BaseAdapter;

/** The adapter that gives the rows of a control's drop-down or list view; champ is the control it serves. */
public abstract class ChampAdapter extends BaseAdapter {

    public WDChamp champ;

    protected ChampAdapter(WDChamp champ) {
        this.champ = champ;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so a row's id changes when rows before it are
        // added or removed.
        return position;
    }
}
