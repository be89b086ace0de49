/*
 * Holds shared mutable runtime variables as public static fields, which start as
 * default-constructed objects and are then given starting values by initialize. The static block
 * runs initialize only when a WDProjet instance already exists at class load. Otherwise the fields
 * keep their default objects until reset is called.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.data.DefaultData;

public class GlobalVariables {
    private static final String[] STRINGS = {
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare(""))
    };

    public static WDDateHeure dateTime = new WDDateHeure();

    public static WDBooleen flag = new WDBooleen();

    public static WDEntier4 count = new WDEntier4();

    public static WDChaine firstText = new WDChaine();

    public static WDChaine secondText = new WDChaine();

    public static WDChaine defaultText = new WDChaine();

    public static WDEntier4 index = new WDEntier4();

    static {
        if (WDProjet.getInstance() != null) {
            initialize();
        }
    }

    private static String decode(char[] dataChars) {
        char  c;
        int[] keys = { 28, 112, 51, 118, 108};

        final int dataLength = dataChars.length;

        for (int i = 0; dataLength > i; i++) {
            c        = dataChars [ i ];
            dataChars[ i ] = ( char )(c ^ keys[i % 5]);
        }

        return new String(dataChars).intern();
    }

    public static void reset() {
        initialize();
    }

    private static char[] prepare(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 108);
        }

        return chars;
    }

    /**
     * Sets flag to true, count to 0, index to 1, both text fields to "", and defaultText to
     * DefaultData.getInitialString(). dateTime is updated in place while the other fields get new
     * objects. So a held dateTime reference sees a reset, but a held reference to flag, count,
     * index or a text field keeps the old object.
     */
    private static final void initialize() {
        dateTime.setValeur("");

        flag = new WDBooleen(true);
        count = new WDEntier4(0);
        firstText = new WDChaine("");
        secondText = new WDChaine("");
        defaultText = new WDChaine(DefaultData.getInitialString());
        index = new WDEntier4(1);
    }
}
