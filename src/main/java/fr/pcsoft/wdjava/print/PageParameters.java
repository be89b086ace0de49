package fr.pcsoft.wdjava.print;

/** The page size in millimetres (x wide, y high); DEFAULT is A4 portrait. */
public class PageParameters {

    /**
     * 210 x 297 mm, about 595 x 842 points once converted by PrintUnits.
     */
    public static final PageParameters DEFAULT = new PageParameters(210, 297);

    public final double x;
    public final double y;

    public PageParameters(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
