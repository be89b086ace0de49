package fr.pcsoft.wdjava.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.w3c.dom.Element;

import fr.pcsoft.wdjava.core.types.WDChaine;

public class XmlHelperTest {

    @Test
    public void parsesTextIntoNamedNodes() {
        Element root = XmlHelper.parseDocument(XmlHelper.getDocumentBuilder(),
                new WDChaine("  <p:a xmlns:p=\"urn:x\">un<b/>deux</p:a>"), null).getDocumentElement();
        assertEquals("a", XmlHelper.getNodeName(root, false));
        assertEquals("p:a", XmlHelper.getNodeName(root, true));
        // the text is the first run of text nodes: it stops at the child element
        assertEquals("un", XmlHelper.getNodeText(root));
    }

    @Test
    public void malformedTextRaisesXmlException() {
        assertThrows(XmlException.class,
                () -> XmlHelper.parseDocument(XmlHelper.getDocumentBuilder(), new WDChaine("<a>"), null));
    }
}
