/*
 * Field component that exposes the renderer used to paint it.
 */
package fr.pcsoft.wdjava.ui.champs.painter;

import fr.pcsoft.wdjava.ui.champs.ChampComponent;
import fr.pcsoft.wdjava.ui.champs.ChampRenderer;

public interface ChampPainter extends ChampComponent {
    ChampRenderer getPainter();
}
