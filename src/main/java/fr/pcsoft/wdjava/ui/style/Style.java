package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.value.StyleValue;

/**
 * Interface décrivant les parties d'un élément de style.
 */
public interface Style {
	public final static StyleValue DEFAULT = new StyleValue(0);

	Style getParent();
	
	Object getPropertyOrCreate(final int propriete, boolean createIfNotFound);
	void setProperty(int propriete, Object valeur);
	
	void reset();
}
