package fr.pcsoft.wdjava.print;

/** Chooses the printer of the print job by name. */
public final class PrinterSelector {

    private PrinterSelector() {
    }

    public static void select(String name) {
        // A refused name ends in a PrintException carrying that name, not a false result.
        if (!WDCCommun.getInstance().printer.selectPrinter(name)) {
            throw new PrintException(name);
        }
    }
}
