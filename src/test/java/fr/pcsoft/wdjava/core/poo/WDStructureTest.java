/*
 * Loads generated structure classes by name and checks their members: lookup by index and by name,
 * arrays that create typed elements, and filling nested members from a tree of DynamicStructure
 * values shaped like parsed JSON.
 */
package fr.pcsoft.wdjava.core.poo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.DynamicMember;
import fr.pcsoft.wdjava.core.types.DynamicStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import org.junit.Test;

/** The app's structures (package-private in com.fendenex.dao.wdgen) through WDStructure. */
public class WDStructureTest {

    private static WDInstance nouveau(String nom) throws Exception {
        // Loaded through ClassHelper by name and built with the default constructor, since the
        // classes cannot be referenced from this package.
        return (WDInstance) ClassHelper.getDefaultConstructor(ClassHelper.loadClass("com.fendenex.dao.wdgen." + nom)).newInstance();
    }

    private static DynamicMember membre(DynamicStructure s, String nom, WDObjet valeur) {
        // Builds a member, gives it its value and registers it under its name in the structure's
        // members map, so that lookups by name find it.
        DynamicMember m = new DynamicMember(s, nom, (byte) 0);
        m.setValeur(valeur);
        s.members.put(nom, m);
        return m;
    }

    @Test
    public void membersByIndexAndName() throws Exception {
        WDInstance adr = nouveau("GWDCSTJSONADR");
        // Six members indexed from 0: index 2 is "features", and index 6 is past the end and gives
        // null.
        assertEquals(6, adr.getNbMembre());
        WDClasse.Membre m = adr.getMembre(2);
        assertEquals("features", m.m_strNomMembreWL);
        // The name lookup returns the very object held by the indexed entry.
        assertSame(m.m_refMembre, adr.getMembre("features"));
        // Member names are matched without regard to case.
        assertSame(adr.getMembre("licence"), adr.getMembre("LICENCE"));
        assertNull(adr.getMembre(6));
        assertNull(adr.getMembre("absent"));
        adr.getMembre("limit").setValeur("5");
        // The text "5" set on limit reads back as the integer 5.
        assertEquals(5, adr.getMembre("limit").getInt());
        WDInstance fichier = nouveau("GWDCfichieraenvoyer");
        fichier.getMembre("content-type").setValeur("application/zip");
        // A member name keeps its hyphen as written.
        assertEquals("content-type", fichier.getMembre(2).m_strNomMembreWL);
        assertEquals("application/zip", fichier.getMembre(2).m_refMembre.getString());
    }

    @Test
    public void arraysGrowWithTheirElementType() throws Exception {
        WDInstance contenu = nouveau("GWDCcontenu");
        WDTableauSimple pj = (WDTableauSimple) contenu.getMembre("attachments");
        assertEquals(0, pj.getSize());
        // ajouter appends an element of the array's element type and returns its 1-based index,
        // here 1.
        assertEquals(1, pj.ajouter());
        assertEquals("GWDCfichieraenvoyer", pj.get(1).getClass().getSimpleName());
        pj.get(1).getMembre("filename").setValeur("12.zip");
        // get is 1-based and getElement is 0-based, so get(1) and getElement(0) reach the same
        // element.
        assertEquals("12.zip", pj.getElement(0).getMembre("filename").getString());
        WDTableauSimple dest = (WDTableauSimple) contenu.getMembre("recipients");
        // Each ajouter returns the new index: 1 + 2 - 1 = 2.
        assertEquals(2, dest.ajouter(new WDChaineU("b@x.fr")) + dest.ajouter(new WDChaineU("a@x.fr")) - 1);
        // indexOf gives the 1-based position, or -1 when the value is absent.
        assertEquals(2, dest.indexOf(new WDChaineU("a@x.fr")));
        assertEquals(-1, dest.indexOf(new WDChaineU("c@x.fr")));
    }

    @Test
    public void assignmentFromReadJsonFillsNestedMembers() throws Exception {
        DynamicStructure geometrie = new DynamicStructure();
        // The int array gives the dimension: two elements.
        WDTableauSimple coords = new WDTableauSimple(new int[] {2});
        coords.get(1).setValeur(new WDReel(2.35));
        coords.get(2).setValeur(new WDReel(48.85));
        membre(geometrie, "coordinates", coords);
        DynamicStructure proprietes = new DynamicStructure();
        membre(proprietes, "housenumber", new WDChaineU("8"));
        membre(proprietes, "score", new WDReel(0.97));
        DynamicStructure feature = new DynamicStructure();
        membre(feature, "geometry", geometrie);
        membre(feature, "properties", proprietes);
        WDTableauSimple features = new WDTableauSimple(new int[] {1});
        features.get(1).setValeur(feature);
        DynamicStructure json = new DynamicStructure();
        membre(json, "features", features);
        membre(json, "Version", new WDChaineU("draft"));

        WDInstance adr = nouveau("GWDCSTJSONADR");
        // Copies member by member, matching names without case ("Version" fills version), and
        // turns each features element into a GWDCSTfeatures.
        adr.setValeur(json);
        assertEquals("draft", adr.getMembre("version").getString());
        WDTableauSimple lus = (WDTableauSimple) adr.getMembre("features");
        WDObjet premier = lus.get(1);
        assertEquals("GWDCSTfeatures", premier.getClass().getSimpleName());
        assertEquals("8", premier.getMembre("properties").getMembre("housenumber").getString());
        assertEquals(0.97, premier.getMembre("properties").getMembre("score").getDouble(), 0);
        WDTableauSimple lues = (WDTableauSimple) premier.getMembre("geometry").getMembre("coordinates");
        assertEquals(48.85, lues.get(2).getDouble(), 0);
        assertEquals(16, lues.get(2).getTypeVar());
    }
}
