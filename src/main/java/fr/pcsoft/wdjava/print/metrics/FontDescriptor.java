package fr.pcsoft.wdjava.print.metrics;

/** The encoding a standard PDF font is written with: its name goes in the font object. */
final class FontDescriptor {

    /**
     * All twelve text fonts share this one instance.
     */
    static final FontDescriptor TEXT = new FontDescriptor("WinAnsiEncoding");
    static final FontDescriptor SYMBOL = new FontDescriptor("");

    final String reference;

    private FontDescriptor(String reference) {
        this.reference = reference;
    }
}
