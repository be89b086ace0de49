package fr.pcsoft.wdjava.math;

/**
 * Calculs numériques du runtime.
 */
public final class MathUtils
{
	private MathUtils()
	{
	}

	/** La valeur arrondie au centième (la précision des nombres écrits dans un PDF). */
	public static double round(double value)
	{
		// This rounds half up to two decimals: 3.14159 gives 3.14. But 1.005 gives 1.0, because
		// 1.005 × 100 falls just below 100.5 as a double.
		return Math.round(value * 100.0) / 100.0;
	}
}
