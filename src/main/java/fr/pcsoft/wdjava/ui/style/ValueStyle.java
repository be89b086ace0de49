package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.value.StyleValue;

/**
 * Classe gérant le référencement de propriété avec des valeurs (integer).<br>
 * Cette classe implémente les propriétés des éléments de style suivantes :<br>
 * <ul>
 * <li>2 : valeur
 * <li>4 : police
 * <li>6 : type d'unité
 * <li>7 : alignement
 * </ul>
 */
public class ValueStyle extends AbstractStyle {

	/**
	 * Font.<br>
	 * Type : FontSpec.
	 */
	private FontSpec font;

	/**
	 * Valeur unique spécifiée.<br>
	 * Type : StyleValue.
	 */
	private StyleValue boundValue;

	/**
	 * Type d'utilisation de l'unité.<br>
	 * Type : integer.
	 */
	private Integer unitType;

	/**
	 * Valeur par défaut du type d'unité.
	 */
	public static final Integer ZERO = new Integer(0);

	// Valeur par défaut de l'alignement
	public static final Integer ONE = new Integer(1);

	/**
	 * Type d'alignement des valeurs du range.<br>
	 * Type : integer.
	 */
	private Integer alignType;

	/**
	 * Constructeur.
	 */
	public ValueStyle() {
		super();
		this.font = null;
		this.boundValue = null;
		this.unitType = ValueStyle.ZERO;
		this.alignType = ValueStyle.ONE;
	}

	/**
	 * Constructeur.
	 *
	 * @param font
	 *            FontSpec
	 * @param srcValue
	 *            Value source
	 * @param bestRangeUnit
	 *            int best-rank-unit
	 */
	public ValueStyle(final FontSpec font, final StyleValue srcValue, final int bestRangeUnit) {
		this();
		this.font = font;
		this.boundValue = srcValue;
		if (bestRangeUnit!=this.unitType.intValue()) {
			this.unitType = new Integer(bestRangeUnit);
		}
		if (ONE!=this.alignType.intValue()) {
			this.alignType = new Integer(bestRangeUnit);
		}
	}

	@Override
	public Object getProperty(final int propriete) {
		final Object returnVar;
		switch (propriete) {
			case 4:
				returnVar = this.font;
			break;
			case 2:
				returnVar = this.boundValue;
			break;
			case 6:
				returnVar = this.unitType;
			break;
			case 7:
				returnVar = this.alignType;
			break;
			default:
				returnVar = null;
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
				this.boundValue = (StyleValue)valeur;
			break;
			case 6:
				this.unitType = (Integer)valeur;
			break;
			case 7:
				this.alignType = (Integer)valeur;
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
		this.boundValue = null;
		this.unitType = ValueStyle.ZERO;
		this.alignType = ValueStyle.ONE;
	}
}
