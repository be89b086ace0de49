package fr.pcsoft.wdjava.ui.champs;

/** What draws a control (given by a ChampPainter). */
public interface ChampRenderer extends ChampComponent {
}
