package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.cadre.CadreDrawer;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.value.StyleValue;

/**
 * Classe gérant le référencement de propriété avec des cadres.<br>
 * Cette classe ajoute les propriétés des éléments de style suivantes :<br>
 * <ul>
 * <li>1 : cadre
 * <li>3 : valeur du libellé
 * <li>5 : utilisation du cadre
 * </ul>
 */
public final class FrameStyle extends ValueStyle {

	/**
	 * Frame.<br>
	 * Type : CadreDrawer.
	 */
	private CadreDrawer frame;

	/**
	 * Indique si on utilise un cadre.<br>
	 * Type : boolean.
	 */
	private boolean enabled;

	/**
	 * Valeur du libelle associe.<br>
	 * Type : StyleValue.
	 */
	private StyleValue labelValue;

	
	/**
	 * Constructeur.
	 */
	public FrameStyle() {
		super();
		this.enabled = java.lang.Boolean.FALSE;
		this.frame = null;
		this.labelValue = null;
	}
	
	/**
	 * Constructeur.<br>
	 * Renseigne les valeurs du style.
	 *
	 * @param frame
	 *            Cadre
	 * @param font
	 *            FontSpec personnalise
	 * @param srcValue
	 *            Value source
	 * @param labelValue
	 *            Value pour le libelle associe
	 * @param bestRangeUnit
	 *            int best-rank-unit
	 */
	public FrameStyle(final CadreDrawer frame, final FontSpec font, final StyleValue srcValue, final StyleValue labelValue, final int bestRangeUnit) {
		super(font, srcValue, bestRangeUnit);
		this.enabled = frame.isEnabled();
		this.frame = frame;
		this.labelValue = labelValue;
	}

	
	@Override
	public final Object getProperty(final int propriete) {
		final Object returnVar;
		switch (propriete) {
			case 1:
				returnVar = this.frame;
			break;
			case 3:
				returnVar = this.labelValue;
			break;
			case 5:
				returnVar = java.lang.Boolean.valueOf(this.enabled);
				break;
			default:
				returnVar = super.getProperty(propriete);
				break;
		}
		return returnVar;
	}
	
	@Override
	public final Object getPropertyOrCreate(final int propriete, final boolean createIfNotFound) {
		Object retour = super.getPropertyOrCreate(propriete, createIfNotFound);
		if (propriete == 1 && createIfNotFound && this.labelValue == Style.DEFAULT && retour != null) {
			StyleValue val = (StyleValue)getPropertyOrCreate(3, true);
			if (val != null) {
				((CadreDrawer)retour).setValue(val.value);
			}
		}
		return retour;
	}
	
	@Override
	public final void setProperty(final int propriete, final Object valeur) {
		switch (propriete) {
			case 1:
				this.frame = (CadreDrawer)valeur;
				break;
			case 3:
				this.labelValue = (StyleValue)valeur;
				if (this.labelValue != null && this.frame != null) {
					this.frame.setValue(this.labelValue.value);
				}
				break;
			case 5:
				this.enabled = ((java.lang.Boolean)valeur);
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
	public final void reset() {
		// Gere le reset dans la super classe
		super.reset();
		// Nettoie les infos du style par défaut
		if (this.frame != null) {
			if (this.frame instanceof CadreDrawer) {
				((CadreDrawer)this.frame).release();
			}
			this.frame = null;
		}
		this.labelValue = null;
	}
}
