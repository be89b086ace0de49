/*
 * Loads the app's generated address structure by name, creates it through its default constructor
 * and fills it from a GeoJSON-like text with BindFunctions.bindValue. The assertions cover
 * top-level members, nested structures, arrays of structures and of numbers, and a key matched
 * without case. Members whose keys are missing from the JSON must keep their prior or default
 * values.
 */
package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.ClassHelper;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading a reverse-geocoding JSON answer into the app's structure GWDCSTJSONADR (BindFunctions, JSON). */
@RunWith(RobolectricTestRunner.class)
public class BindFunctionsTest {

    static WDObjet nouvelleAdresse() throws Exception {
        // The class is loaded by name through ClassHelper and built with its no-argument
        // constructor, so the test holds no compile-time reference to the generated type.
        return (WDObjet) ClassHelper.getDefaultConstructor(ClassHelper.loadClass("com.fendenex.dao.wdgen.GWDCSTJSONADR")).newInstance();
    }

    static WDObjet element(WDObjet tableau, int i) {
        // The tests index these arrays from 1: element 1 is the first feature, and element 2 of
        // coordinates is its second number.
        return ((WDTableauSimple) tableau).get(i);
    }

    @Test
    public void litStructuresImbriqueesTableauxEtClesManquantes() throws Exception {
        WDObjet adr = nouvelleAdresse();
        adr.getMembre("licence").setValeur("défaut");
        String json = "{\"type\":\"FeatureCollection\",\"LIMIT\":2,\"features\":["
                + "{\"type\":\"Feature\",\"geometry\":{\"type\":\"Point\",\"coordinates\":[2.29,48.85]},"
                + "\"properties\":{\"housenumber\":\"5\",\"street\":\"Avenue Anatole France\",\"score\":0.75}},"
                + "{\"properties\":{\"city\":\"Lyon\",\"postcode\":\"69002\"}}]}";
        // bindValue returns a value whose boolean must be true when the text was read.
        assertTrue(BindFunctions.bindValue(adr, new WDChaine(json), 1024).getBoolean());

        assertEquals("FeatureCollection", adr.getMembre("type").getString());
        assertEquals(2, adr.getMembre("limit").getInt());           // key matched without case
        assertEquals("défaut", adr.getMembre("licence").getString()); // missing key: left as it was
        WDObjet features = adr.getMembre("features");
        assertEquals(2, ((WDTableauSimple) features).getSize());
        WDObjet f1 = element(features, 1);
        // The first feature's coordinates are 2.29 then 48.85, so element 2 gives 48.85.
        assertEquals(48.85, element(f1.getMembre("geometry").getMembre("coordinates"), 2).getDouble(), 1e-9);
        assertEquals("Avenue Anatole France", f1.getMembre("properties").getMembre("street").getString());
        assertEquals(0.75, f1.getMembre("properties").getMembre("score").getDouble(), 1e-9);
        WDObjet f2 = element(features, 2);
        assertEquals("Lyon", f2.getMembre("properties").getMembre("city").getString());
        // The second feature has no street and no geometry key, so street stays empty and
        // coordinates stays an empty array.
        assertEquals("", f2.getMembre("properties").getMembre("street").getString());
        assertEquals(0, ((WDTableauSimple) f2.getMembre("geometry").getMembre("coordinates")).getSize());
    }
}
