/*
 * Parses a nested JSON text and checks that object members are reached by name and that arrays
 * come back as WDTableauSimple, indexed from 1 and holding numbers and objects together.
 */
package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Schema-less JSON reading: objects become dynamic structures, arrays 1-based arrays holding every element. */
@RunWith(RobolectricTestRunner.class)
public class JsonFunctionsTest {

    @Test
    public void litObjetsEtTableaux() {
        WDObjet v = JsonFunctions.parseJson(new WDChaine("{\"a\":[7,{\"b\":\"x\"}]}"));
        // The member is unwrapped with getValeur before checkType asks for the array type.
        WDTableauSimple a = v.getMembre("a").getValeur().checkType(WDTableauSimple.class);
        assertEquals(2, a.getSize());
        // Index 1 holds the first element, 7, and index 2 the nested object.
        assertEquals(7, a.get(1).getInt());
        assertEquals("x", a.get(2).getMembre("b").getString());
    }
}
