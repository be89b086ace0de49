package fr.pcsoft.wdjava.ui.champs.zml;

import fr.pcsoft.wdjava.ui.champs.onglet.WDVolet;

/**
 * A row of a multiline zone: its initialiserObjet adds the row's controls with ajouterChamp; they show while the
 * zone shows.
 */
public class WDLigneZoneMultiligne extends WDVolet {
}
