package fr.pcsoft.wdjava.xml.classic;

import org.w3c.dom.Document;

/** A cursor over a whole XML document (see XmlNodeReader); moveToRoot goes to its root element. */
public class XmlDocumentReader extends XmlNodeReader {

    public XmlDocumentReader(String attributReference, Document document) {
        super(attributReference, document);
    }

    public boolean moveToRoot() {
        // The listed root is the Document itself. A document without an element gives null, and
        // the cursor stays where it is.
        return aller(((Document) getRacine()).getDocumentElement());
    }
}
