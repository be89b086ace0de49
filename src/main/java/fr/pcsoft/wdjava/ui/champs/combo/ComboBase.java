/*
 * Marker type for combo fields that adds nothing to the selectable field contract.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ChampSelectable;

public interface ComboBase extends ChampSelectable {
}
