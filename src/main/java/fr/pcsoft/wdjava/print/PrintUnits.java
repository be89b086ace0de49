package fr.pcsoft.wdjava.print;

/** Print units: the WL code gives millimetres, the page is drawn in points (1/72 inch). */
public final class PrintUnits {

    private PrintUnits() {
    }

    public static double toPoints(double millimetres) {
        // 25.4 mm and 72 points per inch: 210 mm gives about 595.3 points.
        return millimetres * 72.0 / 25.4;
    }
}
