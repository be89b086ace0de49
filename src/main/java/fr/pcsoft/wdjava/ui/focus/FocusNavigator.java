/*
 * Lazily created singleton that moves focus from target to the next navigable control of its
 * window. focusNext uses target itself if it is a window, otherwise its parent window. It asks
 * that window for the next control, gives it focus and reports whether focus moved.
 */
package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.champs.ChampStyleSheet;
import fr.pcsoft.wdjava.ui.champs.fenetre.FormWindow;

public final class FocusNavigator extends FocusBase {
	static protected FocusNavigator instance = null;
	private FocusNavigator() {
		
	}
	/**
	 * Obtenir l'instance unique du navigateur de focus
	 * @return FocusNavigator
	 */
	final static public FocusNavigator getInstance() {
		if (instance == null)
			instance = new FocusNavigator();
		return instance;
	}
	final public boolean focusNext() {
		// Returns false and does nothing when navigation is disabled, no target is set, target has
		// no window, or no next control exists.
		if (enabled && this.target != null) {
			final FormWindow fenetre = this.target.isFenetre() ? (FormWindow) this.target : (FormWindow) this.target
			  .getFenetreMere();
			if (fenetre != null) {
				final ChampStyleSheet champ = fenetre.getChampNavigableSuivant();
				if (champ != null) {
					champ.prendreFocus();
					return true;
				}
			}
		}
		return false;
	}
}
