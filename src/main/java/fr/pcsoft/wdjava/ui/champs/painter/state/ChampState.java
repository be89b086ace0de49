/*
 * Read-only view of a field's state for painting: its style sheet, its enabled flag, the painter
 * component that owns it and its current value.
 */
package fr.pcsoft.wdjava.ui.champs.painter.state;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.UiComponent;
import fr.pcsoft.wdjava.ui.champs.ChampStyleSheet;
import fr.pcsoft.wdjava.ui.champs.painter.ChampPainter;

public interface ChampState extends UiComponent {
    ChampStyleSheet getStyle();

    boolean isEnabled();

    ChampPainter getOwner();

    WDObjet getValue();
}
