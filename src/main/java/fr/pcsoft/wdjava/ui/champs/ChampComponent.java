package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.UiComponent;

/** A part of a control (its painter, its state). */
public interface ChampComponent extends UiComponent {
}
