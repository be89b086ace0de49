/*
 * Checks Crypt.crypt with three inputs. Algorithm 0 with an empty password gives Base64 text that
 * StringUtils.decode turns back into the input bytes. Algorithm 3, and algorithm 1 without a
 * password, are refused with CryptException.
 */
package fr.pcsoft.wdjava.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import fr.pcsoft.wdjava.core.codepage.StringUtils;

public class CryptTest {

    private static final byte[] DATA = "bonjour".getBytes(StandardCharsets.UTF_8);

    @Test
    public void base64AlgorithmEncodes() {
        byte[] encoded = Crypt.crypt(DATA, "", 0);
        assertEquals("Ym9uam91cg==", new String(encoded, StandardCharsets.US_ASCII));
        assertEquals("bonjour", new String(StringUtils.decode(encoded), StandardCharsets.UTF_8));
    }

    @Test
    public void unknownAlgorithmOrMissingPasswordIsRefused() {
        // Algorithm 3 is refused even with a password, and algorithm 1 is refused when its
        // password is empty.
        assertThrows(CryptException.class, () -> Crypt.crypt(DATA, "secret", 3));
        assertThrows(CryptException.class, () -> Crypt.crypt(DATA, "", 1));
    }
}
