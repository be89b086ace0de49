package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.codepage.StreamUtils;
import java.util.Arrays;

/** Operations on resources or files named by their paths (a resource of the application first, else a file). */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** 1 when the two have the same content, 0 otherwise; a FileException when one cannot be read. */
    public static int compare(String source, String cible) {
        // Both contents are read whole into memory, and the second is opened only once the first
        // has been read. Different lengths give 0.
        byte[] a = StreamUtils.readBytes(StreamUtils.openInputStream(source, null));
        byte[] b = StreamUtils.readBytes(StreamUtils.openInputStream(cible, null));
        return Arrays.equals(a, b) ? 1 : 0;
    }
}
