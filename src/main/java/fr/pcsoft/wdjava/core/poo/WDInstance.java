package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.Deserializable;
import fr.pcsoft.wdjava.core.serial.json.JsonReader;
import fr.pcsoft.wdjava.core.serial.xml.XmlReader;
import fr.pcsoft.wdjava.xml.classic.XmlNodeReader;

/**
 * An instance of a class or structure of the language. Generated subclasses list their members
 * (getMembreByIndex, getMembreByName) and pass unknown ones to their parent; this base has none.
 * Assignment copies the members that the source holds under the same names.
 */
public abstract class WDInstance extends WDObjet implements Deserializable {

    /** Fills the description of the member at the index; false past the last member. */
    protected boolean getMembreByIndex(int indice, WDClasse.Membre membre) {
        return false;
    }

    protected WDObjet getMembreByName(String nom) {
        return null;
    }

    protected WDPropriete getProprieteByName(String nom) {
        return null;
    }

    /** The description of the member at the 0-based index; null past the last one. */
    public WDClasse.Membre getMembre(int indice) {
        WDClasse.Membre membre = new WDClasse.Membre();
        // A negative index never reaches the subclass. The description is filled in place and
        // dropped when the subclass answers false.
        return indice >= 0 && getMembreByIndex(indice, membre) ? membre : null;
    }

    public int getNbMembre() {
        int n = 0;
        // The count comes from probing indexes until one answers null, and each probe builds a new
        // description, so the cost grows with the member count.
        while (getMembre(n) != null) {
            n++;
        }
        return n;
    }

    /** The member of that language name, then without case, then by its serialisation name. */
    @Override
    public WDObjet getMembre(String nom) {
        WDObjet m = getMembreByName(nom);
        // This runs only when the exact language name found nothing. It stops at the first
        // description that matches, in index order.
        for (int i = 0; m == null; i++) {
            WDClasse.Membre d = getMembre(i);
            if (d == null) {
                break;
            }
            if (nom.equalsIgnoreCase(d.m_strNomMembreWL) || nom.equals(d.m_strNomSerialisation)) {
                m = d.m_refMembre;
            }
        }
        return m;
    }

    @Override
    public int getTypeVar() {
        return 36;
    }

    @Override
    public void setValeur(WDObjet o) {
        WDObjet source = o.getValeur();
        // Assigning an instance to itself changes nothing. Returning early also avoids reading
        // members while they are being written.
        if (source == this) {
            return;
        }
        for (int i = 0; ; i++) {
            WDClasse.Membre d = getMembre(i);
            if (d == null) {
                break;
            }
            // Source members are looked up by serialisation name first. Members the source lacks
            // keep their value, and static members are never written.
            WDObjet valeur = source.getMembre(d.m_strNomSerialisation != null ? d.m_strNomSerialisation : d.m_strNomMembreWL);
            if (valeur != null && !d.m_bStatique) {
                d.m_refMembre.setValeur(valeur);
            }
        }
    }

    /** The serialisation name of a member: its own, else its language name. */
    private static String nomSerialisation(WDClasse.Membre d) {
        return d.m_strNomSerialisation != null ? d.m_strNomSerialisation : d.m_strNomMembreWL;
    }

    /** Fills the serialisable members from the JSON object being read; a missing key leaves its member as it is. */
    public void deserialize(JsonReader reader) {
        for (int i = 0; ; i++) {
            WDClasse.Membre d = getMembre(i);
            if (d == null) {
                break;
            }
            if (d.m_bSerialisable && !d.m_bStatique) {
                // Static members are skipped so that reading one object's JSON does not change
                // what all instances share.
                reader.readKey(nomSerialisation(d), d.m_refMembre);
            }
        }
    }

    /** Fills the serialisable members from the child elements of the XML element being read. */
    public void deserialize(XmlReader reader) {
        XmlNodeReader xml = reader.getReader();
        // selectChild moves the reader into the child, so the parent's position is restored after
        // each member and every member is searched from the parent.
        int position = xml.getPosition();
        for (int i = 0; ; i++) {
            WDClasse.Membre d = getMembre(i);
            if (d == null) {
                break;
            }
            if (d.m_bSerialisable && !d.m_bStatique && xml.selectChild(nomSerialisation(d))) {
                // A member that reads itself, such as a structure or an array, takes the reader at
                // its child; the others take the child's value.
                Deserializable membre = d.m_refMembre.checkType(Deserializable.class);
                if (membre != null) {
                    membre.deserialize(reader);
                } else {
                    d.m_refMembre.setValeur(reader.read(xml));
                }
            }
            xml.setPosition(position);
        }
    }
}
