package fr.pcsoft.wdjava.database.hf.xml;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

/**
 * Reads an analysis description into the context: each &lt;fichier nom="..."&gt; becomes a data file, each
 * &lt;rubrique nom="..." type="..."/&gt; inside it a field.
 */
public class XmlHandler extends DefaultHandler {

    private final WDHF_Contexte contexte;
    /**
     * The file being read, null outside a fichier element.
     */
    private DatabaseTable table;

    public XmlHandler(WDHF_Contexte contexte) {
        this.contexte = contexte;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equals("fichier")) {
            table = new DatabaseTable(contexte, attributes.getValue("nom"));
        } else if (qName.equals("rubrique") && table != null) {
            table.ajouterRubrique(attributes.getValue("nom"), attributes.getValue("type"));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if (qName.equals("fichier") && table != null) {
            // A file is added only at its end tag, so one whose parse fails midway never reaches
            // the context.
            contexte.ajouterTable(table);
            table = null;
        }
    }

    /** Ends the reading; a file whose element was left open (a failed parse) is not kept. */
    public void finish() {
        // Drops a file whose end tag was never read.
        table = null;
    }
}
