/*
 * Parses an XML stream with SAX into an XmlHandler built from the given context. It returns true
 * only when parsing completes without any exception. A null stream returns false before a handler
 * is created. Otherwise the stream is closed and finish is called on the handler even when parsing
 * fails.
 */
package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

public final class XmlLoader {
    public static boolean load(WDHF_Contexte wDHF_Contexte, InputStream inputStream) {
        boolean loaded;
        XmlHandler xmlHandler;
        loaded = false;
        if (inputStream != null) {
            xmlHandler = new XmlHandler(wDHF_Contexte);
            try {
                try {
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    try {
                        // These two features turn off resolving external general and parameter
                        // entities. If they cannot be set, parsing goes on with the factory
                        // defaults.
                        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    } catch (Exception ignored) {
                        // The parser does not support these features
                    }
                    // Any exception from the parser is swallowed here, leaving loaded false.
                    factory.newSAXParser().parse(inputStream, xmlHandler);
                    loaded = true;
                } catch (Exception e) {
                }
            } finally {
                if (inputStream != null) {
                    try {
                        // Close failures are ignored, so they do not change the result.
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
                // finish runs after the stream is closed, and it runs whether or not the parse
                // succeeded.
                xmlHandler.finish();
            }
        }
        return loaded;
    }
}
