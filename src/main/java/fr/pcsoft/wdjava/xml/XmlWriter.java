/*
 * Serializes a DOM node to a string through a JAXP Transformer that writes into a StringWriter.
 * Fixed output properties come from the strings table, and the document's doctype public and
 * system ids are copied when present. The boolean option picks one of two values for a single
 * property, and a non-empty outputValue sets one more. TransformerException is rethrown as
 * XmlException, and the writer is closed in every case.
 */
package fr.pcsoft.wdjava.xml;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Classe utilitaire de l'objet XML de W-DEV sérialisant un noeud XML
 * en chaîne de caractères.
 *
 */
public final class XmlWriter {
	/**
	 * Property names and values for the transformer, built once at class load through getKeyChars
	 * and then decode.
	 */
	private static final String[] strings=new String[] {
		decode(getKeyChars("")), decode(getKeyChars("")), decode(getKeyChars("")), decode(getKeyChars("")),
		decode(getKeyChars("")), decode(getKeyChars("")), decode(getKeyChars("")), decode(getKeyChars("")),
		decode(getKeyChars("")), decode(getKeyChars("")), decode(getKeyChars(""))
	};
	
	/*String*/public final static String serialize(/*Document*/final Document document, /*Node*/final Node node, /*boolean*/final boolean option, /*String*/final String outputValue) {
		/*String*/String nodeData;
		/*StringWriter*/final StringWriter wData = new StringWriter();
		try {
			/*DOMSource*/final DOMSource source = new DOMSource(node);
			/*StreamResult*/final StreamResult stResult = new StreamResult(wData);
			/*TransformerFactory*/final TransformerFactory transformerf = TransformerFactory.newInstance();
			/*Transformer*/final Transformer transformer = transformerf.newTransformer();
				transformer.setOutputProperty(strings[5], strings[7]);
				transformer.setOutputProperty(strings[10], strings[8]);
				transformer.setOutputProperty(strings[4], strings[9]);
				// document must be non-null, as getDoctype is called on it; only node is
				// transformed, and the document just supplies the doctype ids.
				if (document.getDoctype()!=null) {
					if (document.getDoctype().getPublicId()!=null) {
						transformer.setOutputProperty(strings[0], document.getDoctype().getPublicId());
					}
					if (document.getDoctype().getSystemId()!=null) {
						transformer.setOutputProperty(strings[6], document.getDoctype().getSystemId());
					}
				}
				// false selects entry 7 and true selects entry 2 for the same property.
				if (!option) {
					transformer.setOutputProperty(strings[3], strings[7]);
				} else {
					transformer.setOutputProperty(strings[3], strings[2]);
				}
				// A null or empty outputValue leaves the transformer's own setting in place.
				if (outputValue!=null && !outputValue.equals("")) {
					transformer.setOutputProperty(strings[1], outputValue);
				}
				transformer.transform(source, stResult);
			nodeData = wData.toString();
		} catch (TransformerException e) {
			throw new XmlException(e.getMessage());
		} finally {
			try {
				wData.close();
			} catch (IOException e) {
			}
		}
		return nodeData;
	}

	private static String decode(char[] buffer) {
		final int length = buffer.length;
		int i = 0;
		// Déchiffrement par XOR avec une clé cyclique de 5 valeurs
		while (length>i) {
			final char c = buffer[i];
			final int key;
			// The key follows the index mod 5, so for example index 6 gives 6%5=1 and key 72.
			switch(i%5) {
				case 0:
					key = 119;
				break;
				case 1:
					key = 72;
				break;
				case 2:
					key = 2;
				break;
				case 3:
					key = 80;
				break;
				default:
					key = 47;
				break;
			}
			buffer[i] = (char)(c^key);
			i++;
		}
		return new String(buffer).intern();
	}

	private static char[] getKeyChars(String s) {
		final char[] sd = s.toCharArray();
		// Only a one-character input is XORed with 0x2F before decode.
		if (sd.length==1) {
			sd[0] ^= 0x2F;
		}
		return sd;
	}
}
