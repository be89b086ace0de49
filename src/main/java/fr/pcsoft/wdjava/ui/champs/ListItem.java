package fr.pcsoft.wdjava.ui.champs;

/** An item (row) of a list-like control. */
public interface ListItem {
}
