package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.ui.color.Color;

/** A font made by a Printer: its number in the print job, its colour. */
public interface PrintFont {

    int getNumber();

    void setNumber(int number);

    void setColor(Color color);

    void release();
}
