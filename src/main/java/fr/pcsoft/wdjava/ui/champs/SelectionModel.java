package fr.pcsoft.wdjava.ui.champs;

/** The selected rows of a list-like control. */
public interface SelectionModel {

    void select(int debut, int fin);

    void clear();

    void unselectRange(int debut, int fin);

    boolean isMultiple();

    int getSelectedIndex();

    int getSelectionMode();

    boolean isSelected(int index);
}
