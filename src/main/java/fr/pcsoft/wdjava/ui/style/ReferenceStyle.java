package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.value.StyleValue;

/**
 * Classe gérant le référencement de propriété.<br>
 * Cette classe implémente les propriétés des éléments de style suivantes :<br>
 * <ul>
 * <li>2 : valeur
 * <li>3 : valeur source
 * <li>4 : police
 * </ul>
 */
public class ReferenceStyle extends AbstractStyle {
	/**
	 * Font.<br>
	 * Type : FontSpec.
	 */
	private FontSpec font;
	
	/**
	 * Valeur associée.<br>
	 * Type : StyleValue.
	 */
	private StyleValue value;

	/**
	 * Valeur source.<br>
	 * Type : StyleValue.
	 */
	protected StyleValue sourceValue;

	
	/**
	 * Constructeur.
	 */
	public ReferenceStyle() {
		super();	
		this.font = null;
		this.value = null;
		this.sourceValue = null;
	}

	
	@Override
	public Object getProperty(final int propriete) {
		final Object returnVar;
		switch (propriete) {
			case 4:
				returnVar = this.font;
			break;
			case 2:
				returnVar = this.value;
			break;
			case 3:
				returnVar = this.sourceValue;
			break;
			default:
				returnVar = super.getProperty(propriete);
			break;
		}
		return returnVar;
	}
	
	@Override
	public void setProperty(final int propriete, final Object valeur) {
		switch (propriete) {
			case 4:
				this.font = (FontSpec)valeur;
			break;
			case 2:
				this.value = (StyleValue)valeur;
			break;
			case 3:
				this.sourceValue = (StyleValue)valeur;
			break;
			default:
				super.setProperty(propriete, valeur);
			break;
		}
	}

	/**
	 * Permet de réinitialiser le style.
	 */
	@Override
	public void reset() {
		// Nettoie les infos du style par défaut
		this.font = null;
		this.value = null;
		this.sourceValue = null;
	}
}
