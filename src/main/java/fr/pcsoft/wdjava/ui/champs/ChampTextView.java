package fr.pcsoft.wdjava.ui.champs;

import android.widget.TextView;

import fr.pcsoft.wdjava.ui.font.ResolvedFont;

/** The view of one row of a combo or list: its text, colours, font and height. */
public interface ChampTextView {

    TextView asTextView();

    void setIndex(int index);

    void configurer(String texte, int couleurTexte, int couleurLigne, ResolvedFont police, int hauteurLigne);
}
