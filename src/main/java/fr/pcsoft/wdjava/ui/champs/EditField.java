package fr.pcsoft.wdjava.ui.champs;

/** An edit field as the input masks see it: the text shown and the selection. */
public interface EditField {

    String getTexteAffiche();

    int getDebutSelection();

    int getFinSelection();
}
