package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.message.MessageException;
import fr.pcsoft.wdjava.core.CodePageProvider;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * 
 *         fonctions statiques de gestion de chaines de caractères WL : remplacement de token, insertion
 *         de chaine, extraction de sous-chaine, recherche de sous-chaines, etc.
 */
public class StringFunctions
{

    /**
     * Convertir la valeur entière d'un caractère en chaîne de caractères.
     * 
     * @param pCode
     *        valeur entière du caractère.
     * @return le caractère de la table de caractères
     */
    public static WDChaine getCharacterFromCode(int pCode)
    {
        WDContexte contexte = ContextManager.enterLight(ENCODED_NAMES[29]);
        try
        {
            return fr.pcsoft.wdjava.chaine.ChaineUtils.characterFromCode(pCode);
        }
        catch (MessageException e)
        {
            WDErreurManager.handleException(e);
        }
        finally
        {
            contexte.release();
        }
        return null;
    }

    /**
     * Remplacer tous les tokens par une liste de valeurs dans une chaîne de caractères ou une variable de
     * chaîne.
     * 
     * @param pChaine
     *        chaîne de caractères ou variable de chaîne.
     * @param pItems
     *        liste des valeurs des tokens.
     * @return une chaîne de caractères contenant la chaîne désignée dont les tokens contenus dans la liste
     *         sont remplacés par les valeurs définies.
     */
    public static WDChaine replaceTokens(WDObjet pChaine, String[] pItems)
    {
        return new WDChaine(StringUtils.replaceTokens(pChaine.getString(), pItems));
    }

    /**
     * Renvoyer la taille d'une chaîne de caractères ou d'un binaire.
     * 
     * @param expChaine
     *        chaîne de caractères ou variable binaire.
     * @return le nombre de caractères contenus dans une chaîne de caractères ou la taille d'une donnée
     *         binaire.
     */
    public static WDEntier4 getStringLength(WDObjet expChaine)
    {
        return new WDEntier4(fr.pcsoft.wdjava.chaine.ChaineUtils.length(expChaine));
    }

    /**
     * Chercher une sous-chaîne à partir de la première position.
     * 
     * @param pChaineRecherche
     *        chaîne de caractères ou variable de chaîne dans laquelle la sous-chaîne est recherchée.
     * @param pSousChaine
     *        expression de chaîne, variable-chaîne ou expression numérique correspondant à la chaîne à
     *        rechercher.
     * @return l'indice de la position de la première occurrence d'une sous-chaîne de caractères contenue
     *         dans une chaîne de caractères ou variable de chaîne.
     */
    public static WDEntier4 findString(WDObjet pChaineRecherche, WDObjet pSousChaine)
    {
        return findString(pChaineRecherche, pSousChaine, 1, 0);
    }

    /**
     * Chercher une sous-chaîne à partir d'une position de départ.
     * 
     * @param pChaineRecherche
     *        chaîne de caractères ou variable de chaîne dans laquelle la sous-chaîne est recherchée.
     * @param pSousChaine
     *        expression de chaîne, variable-chaîne ou expression numérique correspondant à la chaîne à
     *        rechercher.
     * @param pPositionDepart
     *        expression numérique indique la position de départ dans la chaine à rechercher. la position 1
     *        représente la première sous-chaîne de caractères.
     * @return l'indice de la position de la première occurrence d'une sous-chaîne de caractères contenue
     *         dans une chaîne de caractères ou variable de chaîne à partir d'une position de départ.
     */
    public static WDEntier4 findString(WDObjet pChaineRecherche, WDObjet pSousChaine, int pPositionDepart)
    {
        return findString(pChaineRecherche, pSousChaine, pPositionDepart, 0);
    }

    /**
     * Chercher une sous-chaîne à partir d'une position de départ.
     * 
     * @param pChaineRecherche
     *        chaîne de caractères ou variable de chaîne dans laquelle la sous-chaîne est recherchée.
     * @param pSousChaine
     *        expression de chaîne, variable-chaîne ou expression numérique correspondant à la chaîne à
     *        rechercher.
     * @param pPositionDepart
     *        expression numérique indique la position de départ dans pChaineRecherche. la position 1
     *        représente la première sous-chaîne de caractères. (1 par défaut).
     * @param pTypeChaine
     *        constante ou expression numérique (0 par défaut).
     * @return l'indice de la position de la première occurrence d'une sous-chaîne de caractères contenue
     *         dans une chaîne de caractères ou variable de chaîne à partir d'une position de départ.
     */
    public static WDEntier4 findString(WDObjet pChaineRecherche, WDObjet pSousChaine, int pPositionDepart, int pTypeChaine)
    {
        return new WDEntier4(fr.pcsoft.wdjava.chaine.ChaineUtils.find(pChaineRecherche, pSousChaine, pPositionDepart,
                pTypeChaine));
    }

    /**
     * Extraire une partie de la chaîne à partir d'une position de départ.
     * 
     * @param pChaine
     *        expression-chaîne, variable-chaîne ou expression numérique à analyser.
     * @param pPositionDepart
     *        expression numérique indique la position de départ dans pChaine .
     * @return une chaîne de caractères contenant une partie d'une chaîne de caractères ou d'une variable de
     *         chaîne de caractères à partir d'une position de départ.
     */
    public static WDChaine extractString(WDObjet pChaine, int pPositionDepart)
    {
        WDContexte contexte = ContextManager.enterLight(ENCODED_NAMES[34]);
        try
        {
            return fr.pcsoft.wdjava.chaine.ChaineUtils.extract(pChaine, pPositionDepart);
        }
        catch (MessageException e)
        {
            WDErreurManager.reportError(contexte, e.getMessage(), e.getDetails());
        }
        finally
        {
            contexte.release();
        }
        return new WDChaine(CodePageProvider.DEFAULT_VALUE);
    }

    /**
     * Retourne une chaîne tronquée de ses caractères à partir de la gauche.
     * 
     * @param pChaine
     *        chaîne de caractères ou la variable de chaîne à tronquer.
     * @param pNbCaractères
     *        nombre de caractères à conserver.
     * @return une chaîne de caractères contenant les
     *         <code>pNbCaractères</code> premiers caractères de la chaîne ou la variable de chaîne
     *         désignée.
     */
    public static WDChaine leftString(WDObjet pChaine, int pNbCaractères)
    {
        WDContexte contexte = ContextManager.enterLight(ENCODED_NAMES[31]);
        try
        {
            return fr.pcsoft.wdjava.chaine.ChaineUtils.left(pChaine, pNbCaractères);
        }
        catch (MessageException e)
        {
            WDErreurManager.reportError(contexte, e.getMessage(), e.getDetails());
        }
        finally
        {
            contexte.release();
        }
        return new WDChaine(CodePageProvider.DEFAULT_VALUE);
    }

    /**
     * Tronquer une chaîne de caractères à 255 caractères.
     * 
     * @param pChaine
     *        chaîne de caractères ou la variable de chaîne à tronquer.
     * @return la chaîne ou la variable de chaîne désignée, tronquée à 255 caractères.
     */
    public static WDChaine truncateString(WDObjet pChaine)
    {
        return leftString(pChaine, 255);
    }

    /**
     * Retourne une chaîne tronquée de ses caractères à partir de la droite.
     * 
     * @param pChaine
     *        chaîne de caractères ou la variable de chaîne à tronquer.
     * @param pNbCaractères
     *        nombre de caractères à conserver.
     * @return une chaîne de caractères contenant les
     *         <code>pNbCaractères</code> derniers caractères de la chaîne ou la variable de chaîne
     *         désignée.
     */
    public static WDChaine rightString(WDObjet pChaine, int pNbCaractères)
    {
        WDContexte contexte = ContextManager.enterLight(ENCODED_NAMES[17]);
        try
        {
            return fr.pcsoft.wdjava.chaine.ChaineUtils.right(pChaine, pNbCaractères);
        }
        finally
        {
            contexte.release();
        }
    }

    /**
     * Ajouter une chaîne dans une chaîne de caractères.
     * 
     * @param pChaine
     *        chaîne de caractères ou variable de chaîne.
     * @param pPosition
     *        expression numérique indique la position du caractère de la chaîne où doit s'effectuer
     *        l'insertion. position 1 = 1er caractère de chaîne.
     * @param pSousChaine
     *        chaîne de caractères ou variable de chaîne.
     * @return <code>pChaine</code> modifiée par ajout de la chaîne pSousChaine.
     */
    public static WDObjet insertString(WDObjet pChaine, int pPosition, WDObjet pSousChaine)
    {
        return insertString(pChaine, pPosition, pSousChaine, 0);
    }

    /**
     * Ajouter une chaîne dans une chaîne de caractères.
     * 
     * @param pChaine
     *        chaîne de caractères ou variable de chaîne.
     * @param pPosition
     *        expression numérique indique la position du caractère de la chaîne où doit s'effectuer
     *        l'insertion. position 1 = 1er caractère de chaîne.
     * @param pSousChaine
     *        chaîne de caractères ou variable de chaîne.
     * @param pBMode
     *        constante ou expression numérique (0 par défaut)
     * @return <code>pChaine</code> modifiée par ajout de la chaîne pSousChaine.
     */
    public static WDObjet insertString(WDObjet pChaine, int pPosition, WDObjet pSousChaine, int pBMode)
    {
        WDContexte contexte = ContextManager.enterLight(ENCODED_NAMES[25]);
        try
        {
            return fr.pcsoft.wdjava.chaine.ChaineUtils.insert(pChaine, pPosition, pSousChaine.getValeur(), pBMode);
        }
        catch (MessageException e)
        {
            WDErreurManager.handleException(e);
        }
        finally
        {
            contexte.release();
        }
        return null;
    }

    /**
     * Remplacer une sous-partie d'une chaîne de caractères.
     * 
     * @param pChaine
     *        chaîne de caractères ou variable de chaîne.
     * @param pRemplacement
     *        remplacement à effectuer dans la chaîne pChaine.
     * @param pOldValue
     *        élément à remplacer dans la chaîne pChaine.
     * @return la chaîne pChaine modifiée.
     */
    public static WDChaine replaceString(WDObjet pChaine, WDObjet pRemplacement, WDObjet pOldValue)
    {
        return replaceString(pChaine, pRemplacement, pOldValue, 0);
    }

    /**
     * Remplacer une sous-partie d'une chaîne de caractères.
     * 
     * @param pChaine
     *        chaîne de caractères ou variable de chaîne.
     * @param pRemplacement
     *        remplacement à effectuer dans la chaîne pChaine.
     * @param pOldValue
     *        élément à remplacer dans la chaîne pChaine.
     * @param pRéserver
     *        réservé.
     * @return la chaîne pChaine modifiée.
     */
    public static WDChaine replaceString(WDObjet pChaine, WDObjet pRemplacement, WDObjet pOldValue, int pRéserver)
    {
        return fr.pcsoft.wdjava.chaine.ChaineUtils.replace(pChaine, pRemplacement, pOldValue, pRéserver);
    }

    /**
     * Remplacer tous les tokens d'une chaîne de caractères par une liste de valeurs.<br>
     * 
     * @param pChaine
     *        chaîne de caractères ou variable de chaîne.
     * @param pItems
     *        liste de remplacement.
     * @return une chaîne de caractères contenant la chaîne désignée dont les tokens contenus dans la liste
     *         sont remplacés par les valeurs définies.
     */
    public static WDChaine replaceTokensWithList(WDObjet pChaine, WDObjet pItems)
    {
        String[] values;
        fr.pcsoft.wdjava.core.types.collection.WDCollection col = pItems.checkType(fr.pcsoft.wdjava.core.types.collection.WDCollection.class);
        if (null != col)
        {
            int size = (int) col.getCount();
            values = new String[size];
            for (int i = 0; i < size; i++)
            {
                values[i] = col.getElement(i).getString();
            }
        }
        else
        {
            values = new String[] { pItems.getString() };
        }
        return replaceTokens(pChaine, values);
    }

    // \cond HIDDEN_FROM_DOCUMENTATION
    private static final String[] ENCODED_NAMES = { decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")) };

    private static String decode(char[] pStr)
    {
        final int pKeyLength = 5;
        char uKey[] = new char[pKeyLength];
        uKey[0] = 'l';
        uKey[1] = '+';
        uKey[2] = 'O';
        uKey[3] = 'V';
        uKey[4] = 'i';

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
            str[0] ^= 0x69;
        return str;
    }
    // \endcond
}
