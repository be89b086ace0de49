package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.UiElement;

public abstract class FocusBase {
	/**
	 * Élément à partir duquel la navigation est faite.
	 */
	public UiElement target = null;
	/**
	 * Indique si la gestion du focus est activée.
	 */
	protected boolean enabled = true;
}
