package fr.pcsoft.wdjava.print.metrics;

/** The 14 standard PDF fonts (a..d Courier, e..h Helvetica, i..l Times, m Symbol, n ZapfDingbats), by PDF name. */
public enum BaseFont {
    a("Courier", FontDescriptor.TEXT),
    b("Courier-Bold", FontDescriptor.TEXT),
    c("Courier-Oblique", FontDescriptor.TEXT),
    d("Courier-BoldOblique", FontDescriptor.TEXT),
    e("Helvetica", FontDescriptor.TEXT),
    f("Helvetica-Bold", FontDescriptor.TEXT),
    g("Helvetica-Oblique", FontDescriptor.TEXT),
    h("Helvetica-BoldOblique", FontDescriptor.TEXT),
    i("Times-Roman", FontDescriptor.TEXT),
    j("Times-Bold", FontDescriptor.TEXT),
    k("Times-Italic", FontDescriptor.TEXT),
    l("Times-BoldItalic", FontDescriptor.TEXT),
    m("Symbol", FontDescriptor.SYMBOL),
    n("ZapfDingbats", FontDescriptor.SYMBOL);

    public final String label;
    final FontDescriptor value;

    BaseFont(String label, FontDescriptor value) {
        this.label = label;
        this.value = value;
    }

    /** The standard font of a font name: its PDF name, or a family (Courier, Arial/Helvetica, Times), null for others. */
    public static BaseFont fromName(String name) {
        if (name == null) {
            return null;
        }
        // Trimmed and lower-cased, so " COURIER-BOLD " still matches b.
        String n = name.trim().toLowerCase();
        // Exact names are tried first, so "Courier-Bold" gives b, not the family's a.
        for (BaseFont kind : values()) {
            if (kind.label.equalsIgnoreCase(n)) {
                return kind;
            }
        }
        if (n.startsWith("courier")) {
            return a;
        }
        // Arial maps to Helvetica. A family gives its plain face; FontMetrics.select applies the
        // styles.
        if (n.startsWith("arial") || n.startsWith("helvetica")) {
            return e;
        }
        if (n.startsWith("times")) {
            return i;
        }
        // FontMetrics.select then falls back to the kind it is given.
        return null;
    }
}
