/*
 * Declares what a list-like control must offer to the code that fills and scrolls it: row and
 * element counts, rows reached by index, binding rows added, made and removed, the visible window
 * of rows, a programmatic-selection flag and the selection model holding the selected rows.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;

/** A control whose rows can be selected (list, combo, looper), as the paged lists and bindings drive it. */
public interface ChampSelectable {

    String getName();

    int getItemCount();

    int getNbElement();

    ChampItem getItemAt(int index);

    /**
     * The row added comes back as a ChampItem, while createBindingItem gives a BindingItem; both
     * are ItemRenderers, so either can show a row by index.
     */
    ChampItem addBindingItem(int position);

    BindingItem createBindingItem();

    void removeBindingItemAt(int index);

    void removeAllBindingItem();

    int getMaxItemCountPerRow();

    int getMaxVisibleRowCount();

    int getElementHeight();

    int getRowCount();

    int getRowCount(int mode);

    int getFirstVisibleElement();

    void setFirstVisibleElement(int index);

    boolean isSelectionParProgrammation();

    void setSelectionParProgrammation(boolean parProgrammation);

    boolean isExecPCodeInit();

    boolean isChangeSourcePositionOnSelection();

    void setItemStoredValue(int index, WDObjet valeur);

    void invalidateDrawCache();

    void notifyDataSetChanged();

    void onValueChanged();

    SelectionModel getSelectionModel();

    void initLiaisonsBinding();
}
