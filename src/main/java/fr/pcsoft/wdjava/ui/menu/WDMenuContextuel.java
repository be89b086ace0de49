package fr.pcsoft.wdjava.ui.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import java.util.ArrayList;
import java.util.List;

/**
 * A context menu: its options (added with ajouterMenu) open in a popup on the owner's View; choosing an option
 * runs its selectionOptionMenu() on the runtime's event thread.
 */
public class WDMenuContextuel extends UiElement {

    protected final List<WDOptionMenu> options = new ArrayList<>();
    protected WDFenetre fenetre;
    private String titre = "";

    public void initialiserObjet() {
    }

    public void initialiserSousObjets() {
    }

    public void setFenetre(WDFenetre fenetre) {
        this.fenetre = fenetre;
    }

    @Override
    public UiElement getFenetreMere() {
        return fenetre;
    }

    public void setQuid(long quid) {
    }

    public void setType(int type) {
    }

    public void setTitreMenu(String titre) {
        this.titre = titre;
    }

    public void setStyleOptionRepos(int couleurTexte, int couleurFond, Object police) {
    }

    public void setStyleOptionSurvol(int couleurTexte, int couleurFond, Object police) {
    }

    public void ajouterMenu(WDOptionMenu option) {
        options.add(option);
    }

    /** Whether the options show in the action bar rather than in a popup (overridden by the generated code). */
    public boolean isModeActionBar() {
        return false;
    }

    /** Opens the menu on its owner's View (on the main thread): the visible options, in their order. */
    public PopupMenu ouvrir(View proprietaire) {
        // PopupMenu must be built and shown on the main thread.
        PopupMenu popup = new PopupMenu(proprietaire.getContext(), proprietaire);
        for (int i = 0; i < options.size(); i++) {
            WDOptionMenu option = options.get(i);
            if (option.isVisible()) {
                // The item id and order are the option's index in options; the click listener maps
                // back by that id. Hidden options leave gaps in the ids, but the mapping still
                // holds as long as options is not changed while the popup is open.
                MenuItem item = popup.getMenu().add(0, i, i, option.getTexte());
                item.setEnabled(option.isActive());
                // Only a checked option is checkable, so an unchecked one shows no check box.
                item.setCheckable(option.isCochee());
                item.setChecked(option.isCochee());
            }
        }
        popup.setOnMenuItemClickListener(item -> {
            // choisir runs the option's code only when its listener is on and the option is
            // active. Returning true consumes the click.
            options.get(item.getItemId()).choisir();
            return true;
        });
        popup.show();
        return popup;
    }

    /** Makes the owner's long press open this menu. */
    public void attacher(View proprietaire) {
        // Replaces any earlier long-click listener on the view. Returning true consumes the long
        // press.
        proprietaire.setOnLongClickListener(v -> {
            ouvrir(v);
            return true;
        });
    }
}
