/*
 * Marker type for list fields that adds nothing to the selectable field contract.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import fr.pcsoft.wdjava.ui.champs.ChampSelectable;

public interface ListeBase extends ChampSelectable {
}
