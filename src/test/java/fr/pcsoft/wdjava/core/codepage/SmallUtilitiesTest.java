/*
 * Plain JVM tests with no Android runner.
 */
package fr.pcsoft.wdjava.core.codepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/** The small utilities: growing lists, the multi-valued map, the length-prefixed string reader and the stream reader. */
public class SmallUtilitiesTest {

    @Test
    public void longListGrowsAndChecksIndex() {
        // A capacity of 2 followed by 10 adds forces the list to grow. Index 9 holds 9 * 3 = 27.
        LongList l = new LongList(2);
        for (long i = 0; i < 10; i++) {
            l.add(i * 3);
        }
        assertEquals(10, l.size());
        assertEquals(27, l.getValue(9));
        try {
            // Index 10 equals the size, so it must throw. The AssertionError below marks a missing
            // throw.
            l.getValue(10);
            throw new AssertionError();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void multiValueMapKeepsValuesPerKey() {
        MultiValueMap<String, Integer> m = new MultiValueMap<String, Integer>();
        m.addValue("a", 1);
        m.addValue("a", 2);
        // With false, getOrCreate returns null for an absent key and does not create an entry.
        assertNull(m.getOrCreate("b", false));
        // removeAll returns the key's values in the order they were added.
        assertEquals(Arrays.asList(1, 2), m.removeAll("a"));
    }

    @Test
    public void readsLengthPrefixedZeroTerminatedString() throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(b);
        // Each string is a 4-byte big-endian length that counts the ending zero. So 4 covers 'a',
        // 'b', 'c' and 0, giving "abc", and 1 covers only the zero, giving "".
        o.writeInt(4);
        o.write(new byte[] {'a', 'b', 'c', 0});
        o.writeInt(1);
        o.write(0);
        StringDataInputStream in = new StringDataInputStream(new ByteArrayInputStream(b.toByteArray()));
        assertEquals("abc", in.readString());
        assertEquals("", in.readString());
    }

    @Test
    public void readTextKeepsTheLineEnds() {
        String texte = "un\r\ndeux\ntrois\n";
        // Both "\r\n" and "\n" and the final newline come back unchanged.
        assertEquals(texte, StreamUtils.readText(new ByteArrayInputStream(texte.getBytes(StandardCharsets.UTF_8))));
    }
}
