package fr.pcsoft.wdjava.ui.champs;

/** A row of a list-like control, as the control holds it. */
public interface ChampItem extends ItemRenderer {
}
