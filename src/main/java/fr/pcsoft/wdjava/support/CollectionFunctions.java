package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * 
 *         fonctions statiques des collections, listes, etc.
 */
public class CollectionFunctions
{

    /**
     * Renvoyer la position d'un élément dans une collection ou un tableau.
     * 
     * @param pCol
     *        nom de la collection ou du tableau.
     * @param pEl
     *        valeur exacte de l'élément recherché.
     * @return position de l'élément dans la collection.
     */
    public static WDEntier4 indexOfElement(WDObjet pCol, WDObjet pEl)
    {
        WDContexte contexte = ContextManager.enter(ENCODED_NAMES[3]);
        try
        {
            fr.pcsoft.wdjava.core.types.collection.WDCollection col = getCollection(pCol,
                    fr.pcsoft.wdjava.core.types.collection.WDCollection.class);
            return new WDEntier4(col.indexOf(pEl));
        }
        finally
        {
            contexte.release();
        }
    }

    /**
     * Vider une collection.
     * 
     * @param pCol
     *        nom de la collection ou du tableau.
     */
    public static void clearCollection(WDObjet pCol)
    {
        WDContexte contexte = ContextManager.enter(ENCODED_NAMES[0]);
        try
        {
            fr.pcsoft.wdjava.core.types.collection.WDCollection col = getCollection(pCol,
                    fr.pcsoft.wdjava.core.types.collection.WDCollection.class);
            col.clear();
        }
        finally
        {
            contexte.release();
        }
    }

    /**
     * Retourne la collection désignée par l'objet collection passé, si cet objet pointe une collection et
     * de type la classe passée.
     * 
     * @param <T> type de collection
     * @param pCol variable contenant la référence de la collection à utiliser
     * @param pClass
     *        type de collection attendue.
     * @return la collection ou null
     */
    private final static <T extends fr.pcsoft.wdjava.core.types.collection.WDCollection> T getCollection(WDObjet pCol, Class<T> pClass)
    {
        T col = null;
        // Extract/check value of collection
        if (pCol != null)
        {
            col = pCol.checkType(pClass);
        }
        if (col != null)
        {
            if (!col.isValid())
            {
                WDErreurManager.raiseError(Messages.getMessage(ENCODED_NAMES[20], new String[] {}));
            }
        }
        else
        {
            WDErreurManager.raiseError(new String[] {});
        }
        return col;
    }

    // \cond HIDDEN_FROM_DOCUMENTATION
    private static final String[] ENCODED_NAMES = { decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")) };

    private static String decode(char[] pStr)
    {
        final int pKeyLength = 5;
        char uKey[] = new char[pKeyLength];
        uKey[0] = '\u0014';
        uKey[1] = 'S';
        uKey[2] = '^';
        uKey[3] = 'h';
        uKey[4] = 'x';

        int j = 0;
        char c;
        for (int i = 0, il = pStr.length; il > i; i++, j++)
        {
            if (j >= pKeyLength)
                j = 0;
            c = pStr[i];
            pStr[i] = (char) (c ^ uKey[j]);
        }
        return new String(pStr).intern();
    }

    private static char[] toChars(String pStr)
    {
        char[] str = pStr.toCharArray();
        if (str.length == 1)
            str[0] ^= 0x78;
        return str;
    }
    // \endcond
}
