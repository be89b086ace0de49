package fr.pcsoft.wdjava.unit;

/**
 * Conversion des dimensions d'un document imprimé en unités de page PDF.
 */
public final class UnitConverter
{
	private UnitConverter()
	{
	}

	/** Une dimension en points (1/72 de pouce) en unités de page PDF entières (1 unité = 1 point). */
	public static double convert(double points)
	{
		// Rounds half up to a whole point: 12.5 gives 13 and 12.4 gives 12.
		return Math.round(points);
	}
}
