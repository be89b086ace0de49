package fr.pcsoft.wdjava.ui.champs.onglet;

import android.content.Context;
import android.view.View;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import java.util.ArrayList;
import java.util.List;

/**
 * A pane of a tab (or a row of a multiline zone): it holds the controls its initialiserObjet adds with ajouterChamp;
 * they show only while the pane shows (the tab's active pane).
 */
public class WDVolet extends WDChamp {

    protected final List<WDChamp> champs = new ArrayList<>();

    /** Adds a control to the pane: the control then follows the pane's showing. */
    public void ajouterChamp(WDChamp champ) {
        champ.setConteneur(this);
        // A control added twice is kept once, but its container is set each time.
        if (!champs.contains(champ)) {
            champs.add(champ);
        }
    }

    public List<WDChamp> getChamps() {
        return champs;
    }

    /** A pane is not a control of the window: only its controls are. */
    @Override
    public void terminerInitialisation() {
    }

    @Override
    public boolean isAffiche() {
        if (conteneur instanceof WDOnglet) {
            // Inside a tab, the pane shows only while it is the active pane and the tab shows.
            // Elsewhere it follows its container, and with no container it counts as shown.
            return ((WDOnglet) conteneur).getVoletActif() == this && conteneur.isAffiche();
        }
        return conteneur == null || conteneur.isAffiche();
    }

    /** Shows or hides the pane's controls after a change of the active pane. */
    void majChamps() {
        for (WDChamp champ : champs) {
            // Sets each control's visible property again to its own isVisible(), so its shown
            // state follows the pane's new state.
            champ.setProp(EWDPropriete.PROP_VISIBLE, champ.isVisible());
        }
    }

    @Override
    protected View creerVue(Context context) {
        // An empty view. The pane draws nothing itself.
        return new View(context);
    }
}
