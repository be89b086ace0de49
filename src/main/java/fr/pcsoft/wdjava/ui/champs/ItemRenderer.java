package fr.pcsoft.wdjava.ui.champs;

/** An item that shows the row of a given index of its control. */
public interface ItemRenderer extends ListItem {

    void setIndex(int index, boolean rafraichir);
}
