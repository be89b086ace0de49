package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.crypto.Crypt;
import fr.pcsoft.wdjava.crypto.CryptException;

/**
 * 
 *         fonctions statiques de conversion de WL.
 */
public class ConversionFunctions
{

    /**
     * Convertir une données binaire en une chaîne de caractères.
     * 
     * @param pBinaire
     *        donnée binaire.
     * @param pCl
     *        mot de passe utilisé pour la conversion (binaire en chaîne).
     * @param pAlgorithme
     *        valeur numérique ou constante utilisée pour la conversion.
     * @param pResultatEncode
     *        non utilisé.
     * @return une chaîne de caractères correspondant à une donnée binaire convertie avec une clé de
     *         décryptage.
     */
    public static WDChaine convertBinaryToString(WDObjet pBinaire, String pCl, int pAlgorithme, boolean pResultatEncode)
    {
        WDContexte contexte = ContextManager.enter(ENCODED_NAMES[8]);
        try
        {
            byte[] reponse = Crypt.crypt(pBinaire.getDonneeBinaire(), pCl, pAlgorithme);
            if (WDProjet.getInstance().isModeAnsi())
            {
                return new WDChaineA(TextFormat.decodeBytes(reponse, ENCODED_NAMES[7]));
            }
            else
            {
                return new WDChaineU(TextFormat.decodeBytes(reponse, ENCODED_NAMES[7]));
            }
        }
        catch (CryptException e)
        {
            WDErreurManager.reportError(contexte, e.getMessage(), e.getDetails());
        }
        finally
        {
            contexte.release();
        }
        return new WDChaine("");
    }

    // \cond HIDDEN_FROM_DOCUMENTATION
    private static final String[] ENCODED_NAMES = { decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")) };

    private static String decode(char[] pStr)
    {
        final int pKeyLength = 5;
        char uKey[] = new char[pKeyLength];
        uKey[0] = 'L';
        uKey[1] = '\u007F';
        uKey[2] = '|';
        uKey[3] = '%';
        uKey[4] = '{';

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
            str[0] ^= 0x7B;
        return str;
    }
    // \endcond
}
