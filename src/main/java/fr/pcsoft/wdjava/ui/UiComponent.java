package fr.pcsoft.wdjava.ui;

/** Marker of the parts of the user interface (windows, controls and their pieces). */
public interface UiComponent {
}
