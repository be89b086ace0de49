package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.allocation.ObjectAllocator;
import fr.pcsoft.wdjava.core.serial.Deserializable;
import fr.pcsoft.wdjava.core.serial.json.JsonReader;
import fr.pcsoft.wdjava.core.serial.xml.XmlReader;
import fr.pcsoft.wdjava.xml.classic.XmlNodeReader;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * An array: elements by 1-based index, made by the allocator (structures) or from the element
 * type code (16: texts that also read as numbers; none: variants). The elements of several
 * dimensions are kept in one row.
 */
public class WDTableauSimple extends WDCollection implements Deserializable {

    private final IWDAllocateur allocateur;
    private final int typeElement;
    private final List<WDObjet> elements = new ArrayList<WDObjet>();

    /** An array of variants. */
    public WDTableauSimple(int[] dimensions) {
        this(dimensions, null, 0);
    }

    public WDTableauSimple(int[] dimensions, IWDAllocateur allocateur) {
        this(dimensions, allocateur, 0);
    }

    public WDTableauSimple(int nbDimensions, int[] dimensions, int typeElement) {
        this(dimensions, null, typeElement);
    }

    private WDTableauSimple(int[] dimensions, IWDAllocateur allocateur, int typeElement) {
        this.allocateur = allocateur;
        this.typeElement = typeElement;
        // The element count is the product of the dimensions, so {3, 4} gives 12. No dimension, or
        // a zero dimension, gives no elements.
        int n = dimensions.length == 0 ? 0 : 1;
        for (int d : dimensions) {
            n *= d;
        }
        for (int i = 0; i < n; i++) {
            elements.add(creerElement());
        }
    }

    private WDObjet creerElement() {
        // An allocator takes precedence over the type code. Every new element is made here,
        // including those made by copies and reads.
        return allocateur != null ? allocateur.creerInstance() : ObjectAllocator.allocate(typeElement);
    }

    /** The element at the 1-based index. */
    public WDObjet get(WDObjet indice) {
        return get(indice.getInt());
    }

    public WDObjet get(int indice) {
        // Index 0 and indexes past the end throw rather than grow the array.
        if (indice < 1 || indice > elements.size()) {
            throw new IndexOutOfBoundsException("Indice " + indice + " hors du tableau (" + elements.size() + " éléments)");
        }
        return elements.get(indice - 1);
    }

    /** Adds a new empty element at the end; answers its index. */
    public int ajouter() {
        elements.add(creerElement());
        return elements.size();
    }

    /** Adds a new element that takes the value; answers its index. */
    public int ajouter(WDObjet valeur) {
        int indice = ajouter();
        // The element is made with the array's type first, so the value is converted to that type
        // rather than stored as given.
        elements.get(indice - 1).setValeur(valeur);
        return indice;
    }

    @Override
    public WDObjet getElement(int position) {
        // This is 0-based, unlike get, and List.get throws outside the list.
        return elements.get(position);
    }

    @Override
    public long getSize() {
        return elements.size();
    }

    @Override
    public void clear() {
        elements.clear();
    }

    /** Takes a copy of the elements of another array; each new element takes its source's value. */
    @Override
    public void setValeur(WDObjet o) {
        WDObjet v = o.getValeur();
        if (!(v instanceof WDCollection)) {
            // A value that is not a collection is handed to the parent's assignment.
            super.setValeur(v);
            return;
        }
        WDCollection source = (WDCollection) v;
        // Copies are built before the list is cleared, so an array assigned to itself still reads
        // its own elements while copying.
        List<WDObjet> copie = new ArrayList<WDObjet>();
        for (int i = 0; i < source.getSize(); i++) {
            WDObjet e = creerElement();
            e.setValeur(source.getElement(i));
            copie.add(e);
        }
        elements.clear();
        elements.addAll(copie);
    }

    /** Takes the elements of the JSON array being read, each a new element. */
    public void deserialize(JsonReader reader) {
        // The old elements are dropped, and the count comes from the JSON array; each element is
        // placed before it is read.
        elements.clear();
        for (int i = 0, n = reader.size(); i < n; i++) {
            WDObjet e = creerElement();
            elements.add(e);
            reader.readAt(i, e);
        }
    }

    /** Takes the child elements of the XML element being read, each a new element. */
    public void deserialize(XmlReader reader) {
        XmlNodeReader xml = reader.getReader();
        int position = xml.getPosition();
        elements.clear();
        if (xml.moveToFirstChild()) {
            do {
                // Only nodes of type 1, the element nodes, make elements; text and comments
                // between them are skipped.
                if (xml.getNodeType() == 1) {
                    // Reading a child can move the reader inside it, so its position is restored
                    // before moving to the next sibling.
                    int p = xml.getPosition();
                    WDObjet e = creerElement();
                    elements.add(e);
                    Deserializable d = e.checkType(Deserializable.class);
                    if (d != null) {
                        d.deserialize(reader);
                    } else {
                        e.setValeur(reader.read(xml));
                    }
                    xml.setPosition(p);
                }
            } while (xml.moveToNext());
        }
        // The reader goes back to the array's own element, so the caller continues from where it
        // was.
        xml.setPosition(position);
    }
}
