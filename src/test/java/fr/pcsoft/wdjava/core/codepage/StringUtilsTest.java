/*
 * Checks StringUtils: text replacement with and without case options, wildcard masks turned into
 * regular expressions, and Base64 encoding compared against java.util.Base64.
 */
package fr.pcsoft.wdjava.core.codepage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void emptySearchStringReplacesNothing() {
        // An empty search string returns the input unchanged.
        assertEquals("a.b.c", StringUtils.replace("a.b.c", "", "/"));
        assertEquals("HH:MM", StringUtils.replaceWithOptions("HH:MM", "", "12", StringUtils.IGNORE_CASE));
        assertEquals("a/b/c", StringUtils.replace("a.b.c", ".", "/"));
        // IGNORE_CASE lets "HH" match "hh". Options 0 compare case-sensitively, so the next line
        // replaces nothing.
        assertEquals("12:mm", StringUtils.replaceWithOptions("hh:mm", "HH", "12", StringUtils.IGNORE_CASE));
        assertEquals("hh:mm", StringUtils.replaceWithOptions("hh:mm", "HH", "12", 0));
    }

    @Test
    public void wildcardMaskToPattern() {
        // With true, * matches any run of characters and ? matches one. ".txt" matches because *
        // may be empty. "notes.txt.bak" fails because the whole text must match. "notesxtxt" fails
        // because the dot is literal.
        Pattern p = Pattern.compile(StringUtils.toRegex("*.tx?", true));
        assertTrue(p.matcher("notes.txt").matches());
        assertTrue(p.matcher(".txt").matches());
        assertFalse(p.matcher("notes.txt.bak").matches());
        assertFalse(p.matcher("notesxtxt").matches());
        // With false, the mask is taken literally, regex symbols included, and the pattern still
        // matches with text around it.
        assertTrue(Pattern.compile(StringUtils.toRegex("a+(1)", false)).matcher("xa+(1)y").matches());
    }

    @Test
    public void base64RoundTrip() {
        // Inputs of 0 to 3 bytes cover every padding case: 1 byte gives two '=', 2 bytes give one,
        // 3 bytes give none. The last string adds multi-byte UTF-8.
        for (String s : new String[] { "", "a", "ab", "abc", "Constat n°12 — été" }) {
            byte[] data = s.getBytes(StandardCharsets.UTF_8);
            byte[] encoded = StringUtils.encode(data);
            assertEquals(java.util.Base64.getEncoder().encodeToString(data), new String(encoded, StandardCharsets.US_ASCII));
            assertArrayEquals(data, StringUtils.decode(encoded));
        }
    }
}
