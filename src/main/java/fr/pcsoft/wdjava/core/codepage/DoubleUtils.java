package fr.pcsoft.wdjava.core.codepage;

/**
 * Utility class for comparing double-precision floating-point numbers.
 */
public final class DoubleUtils {
    // Tolerance for comparing two double values.
    private static double EPSILON = 0.000001d;

    /**
     * Compares two double values for almost equality.
     *
     * @param a The first number to compare.
     * @param b The second number to compare.
     * @return True if the absolute difference between the two numbers is less than EPSILON, false otherwise.
     */
    public static boolean almostEqual(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }
}
