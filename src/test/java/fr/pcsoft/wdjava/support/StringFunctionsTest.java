/*
 * Plain JUnit tests with no Android runtime. They check that StringFunctions counts positions from
 * 1, uses 0 for "not found" and clamps counts past the end of the text. They also check that
 * HandleFunctions.lookupId finds a handle in HandleRegistry only while the source and both values
 * match and the handle has not been released.
 */
package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.HandleSource;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.handle.HandleRegistry;

import org.junit.Test;

/** The text functions (positions from 1, out-of-range counts) and the handle lookup. */
public class StringFunctionsTest {

    private static WDChaine c(String s) {
        return new WDChaine(s);
    }

    @Test
    public void textFunctionsCountFromOne() {
        // The search starts at position 2, so the "a" at 1 is skipped and the next match is at 4.
        assertEquals(4, StringFunctions.findString(c("abcabc"), c("a"), 2).getInt());
        // No match gives 0, which cannot be a position because positions start at 1.
        assertEquals(0, StringFunctions.findString(c("abc"), c("z")).getInt());
        assertEquals("cde", StringFunctions.extractString(c("abcde"), 3).getString());
        assertEquals("ab", StringFunctions.leftString(c("abcde"), 2).getString());
        // A count of 9 on a three-character text returns the whole text.
        assertEquals("abc", StringFunctions.leftString(c("abc"), 9).getString());
        assertEquals("de", StringFunctions.rightString(c("abcde"), 2).getString());
        // Inserting at position 2 puts "XY" before the "b".
        assertEquals("aXYbc", StringFunctions.insertString(c("abc"), 2, c("XY")).getString());
        // The second argument is the replacement and the third the text searched for, so spaces
        // become dashes.
        assertEquals("a-b-c", StringFunctions.replaceString(c("a b c"), c("-"), c(" ")).getString());
        // An empty search text leaves the input unchanged.
        assertEquals("abc", StringFunctions.replaceString(c("abc"), c("-"), c("")).getString());
        assertEquals(5, StringFunctions.getStringLength(c("abcde")).getInt());
        assertEquals("A", StringFunctions.getCharacterFromCode(65).getString());
        // The text is 259 characters long; truncateString keeps the first 255.
        String longue = "a".repeat(250) + "bcdefghij";
        assertEquals(longue.substring(0, 255), StringFunctions.truncateString(c(longue)).getString());
    }

    @Test
    public void handleLookupFindsRegisteredAndNotReleased() {
        // An anonymous HandleSource with no overrides serves only as a key for the registry.
        HandleSource src = new HandleSource() { };
        int id = HandleRegistry.register(src, 7, 9).getId();
        assertEquals(id, HandleFunctions.lookupId(src, new WDEntier4(7), 9).getInt());
        // A different third value (8 instead of 9) finds nothing.
        assertEquals(0, HandleFunctions.lookupId(src, new WDEntier4(7), 8).getInt());
        HandleFunctions.releaseHandle(id);
        // Once released, the same lookup returns 0.
        assertEquals(0, HandleFunctions.lookupId(src, new WDEntier4(7), 9).getInt());
    }
}
