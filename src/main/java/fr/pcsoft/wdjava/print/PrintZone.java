package fr.pcsoft.wdjava.print;

/** A text zone of a print job: its text, abscissa (points) and font; its number, then its justification, set by setOption. */
public class PrintZone {

    String text;
    double x;
    PrintFont font;
    String format = "";
    /**
     * -1 means no number yet: the first setOption call sets it, later calls set the justification.
     */
    int number = -1;
    int justification = 0;

    PrintZone(String text, double x, PrintFont font) {
        this.text = text;
        this.x = x;
        this.font = font;
    }

    public void setOption(int option) {
        if (number < 0) {
            number = option;
        } else {
            justification = option;
        }
    }
}
