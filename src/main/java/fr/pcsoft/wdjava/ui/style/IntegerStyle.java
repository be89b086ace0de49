package fr.pcsoft.wdjava.ui.style;

/**
 * Classe gérant le référencement de propriété avec un integer.<br>
 * Cette classe ajoute la propriété 10 (valeur entière).
 */
public final class IntegerStyle extends ReferenceStyle {
	/**
	 * integer.<br>
	 * Type : integer.
	 */
	private Integer integerValue;
	
	/**
	 * Constructeur.
	 */
	public IntegerStyle() {
		super();
		this.integerValue = null;
	}

	@Override
	public final Object getProperty(final int propriete) {
		final Object returnVar;
		switch (propriete) {
			case 10:
				returnVar = this.integerValue;
				break;
			default:
				returnVar = super.getProperty(propriete);
				break;
		}
		return returnVar;
	}
	
	@Override
	public final void setProperty(final int propriete, final Object valeur) {

		switch (propriete) {
			case 10:
				this.integerValue = (Integer)valeur;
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
		this.integerValue = null;
	}
}
