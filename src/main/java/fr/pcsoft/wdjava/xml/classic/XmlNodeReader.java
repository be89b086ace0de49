package fr.pcsoft.wdjava.xml.classic;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * A cursor over the nodes of an XML document: the current node, its position (its index in document order),
 * moves to the root, the first child, the next sibling, a named child element and the parent. A node is a
 * reference when it carries the reference attribute; its value is then that attribute's value.
 */
public class XmlNodeReader {

    /**
     * All nodes in document order (pre-order), with the root at index 0. The list is built once,
     * so DOM changes made later do not move positions.
     */
    private final List<Node> noeuds = new ArrayList<Node>();
    private final String attributReference;
    private Node courant;

    public XmlNodeReader(String attributReference, Node racine) {
        this.attributReference = attributReference;
        lister(racine);
        courant = racine;
    }

    /**
     * The recursion depth follows the nesting depth of the document.
     */
    private void lister(Node n) {
        noeuds.add(n);
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
            lister(c);
        }
    }

    public int getPosition() {
        // Linear in the node count. Gives -1 when the cursor has left the listed nodes, for
        // instance on the parent of a root that is not a Document.
        return noeuds.indexOf(courant);
    }

    public void setPosition(int position) {
        // A position outside 0 to the node count minus 1 throws IndexOutOfBoundsException.
        courant = noeuds.get(position);
    }

    public String getName() {
        return courant.getNodeName();
    }

    public int getNodeType() {
        return courant.getNodeType();
    }

    public boolean moveToFirstChild() {
        return aller(courant.getFirstChild());
    }

    public boolean moveToNext() {
        return aller(courant.getNextSibling());
    }

    public boolean selectParent() {
        return aller(courant.getParentNode());
    }

    /** Moves to the first child element of that name; a blank name selects nothing. */
    public boolean selectChild(String nom) {
        // Only element children are compared, ignoring case; when nothing matches, the cursor
        // stays.
        for (Node c = courant.getFirstChild(); c != null && nom.length() > 0; c = c.getNextSibling()) {
            if (c.getNodeType() == Node.ELEMENT_NODE && nom.equalsIgnoreCase(c.getNodeName())) {
                courant = c;
                return true;
            }
        }
        return false;
    }

    /** Whether the node (the current one when null) is a reference to an object read elsewhere. */
    public boolean isReference(Node noeud) {
        Node n = noeud != null ? noeud : courant;
        // An empty attribute name makes no node a reference; non-element nodes never are.
        return attributReference.length() > 0 && n instanceof Element && ((Element) n).hasAttribute(attributReference);
    }

    public String getValue() {
        // Without the attribute, this is the concatenated text of all descendants. On a Document
        // node, DOM gives null.
        return isReference(null) ? ((Element) courant).getAttribute(attributReference) : courant.getTextContent();
    }

    /**
     * A null target leaves the cursor unchanged and answers false, so moves past an end can be
     * tested.
     */
    protected boolean aller(Node n) {
        if (n == null) {
            return false;
        }
        courant = n;
        return true;
    }

    protected Node getRacine() {
        return noeuds.get(0);
    }
}
