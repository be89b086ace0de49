package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.CallbackHandler;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.ControlNotFoundException;
import fr.pcsoft.wdjava.core.exception.ControlTypeException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.geo.GeoException;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.champs.carte.ChampCarte;
import fr.pcsoft.wdjava.ui.utils.ControlFinder;

/**
 * 
 *         fonctions statiques de gestion de carte WL comme l'ajout d'un marqueur, la centralisation d'une
 *         carte...
 */
public class MapFunctions
{

    /**
     * Retourne le contrôle carte si le WDObjet carte est un pointeur sur une variable contenant un nom de
     * contrôle.
     */
    private static ChampCarte getMapControl(WDObjet pCarte)
    {
        ChampCarte carte = null;
        try
        {
            carte = ControlFinder.find(pCarte, ChampCarte.class);
        }
        catch (ControlNotFoundException pErreur)
        {
            WDErreurManager.raiseError(new String[] {});
        }
        catch (ControlTypeException pErreur)
        {
            WDErreurManager.raiseError(new String[] {});
        }
        return carte;
    }

    /**
     * Ajoute un marqueur/repère à une carte dont les coordonnées sont stockées dans une variable déclarée
     * [GÉOLOCALISATION].
     * 
     * @param pCarte
     *        Nom de la carte
     * @param location
     *        variable de type [GÉOLOCALISATION] contenant les données de coordonnées de ce marqueur ou un
     *        objet WDMarqueur déclaré.
     * @return true en cas de succès, false sinon.
     */
    public static WDBooleen ajouterMarqueur(WDObjet pCarte, WDObjet location)
    {
        WDContexte contexte = ContextManager.enter(ENCODED_NAMES[0], 13);
        try
        {
            WDMarqueur mark = null;
            final ChampCarte carte = getMapControl(pCarte);

            WDGeoPosition geo = location.checkType(WDGeoPosition.class);
            if (geo != null)
            {
                try
                {
                    carte.ajouterMarqueur(geo);
                }
                catch (GeoException e)
                {
                    throw e;
                }
            }
            else
            {
                if (location != null)
                    mark = location.checkType(WDMarqueur.class);

                if (mark == null)
                {
                    WDErreurManager.raiseError(new String[] {});
                }
                carte.ajouterMarqueur(mark);
            }
            return new WDBooleen(true);
        }
        catch (GeoException e)
        {
            WDErreurManager.reportError(contexte, e.getMessage(), e.getDetails());
        }
        finally
        {
            contexte.release();
        }
        return new WDBooleen(false);
    }

    /**
     * Supprime tous les marqueurs dans une carte.
     * 
     * @param pCarte
     */
    public static WDBooleen supprimerTousMarqueurs(WDObjet pCarte)
    {
        return supprimerMarqueur(pCarte, null);
    }

    /**
     * Efface la carte modélisée par le contrôle désigné.
     * 
     * @param pCarte
     */
    public static void viderCarte(WDObjet pCarte)
    {
        WDContexte contexte = ContextManager.enter(ENCODED_NAMES[13], 13);
        try
        {
            final ChampCarte carte = getMapControl(pCarte);
            carte.supprimerTout();
        }
        finally
        {
            contexte.release();
        }
    }

    /**
     * Supprime le marqueur associé à l'identifiant dans la carte passée.
     * 
     * @param pCarte
     * @param pIdentifiantMarqueur
     */
    public static WDBooleen supprimerMarqueur(WDObjet pCarte, WDObjet pIdentifiantMarqueur)
    {
        WDContexte contexte = ContextManager.enter(ENCODED_NAMES[7], 13);
        try
        {
            final ChampCarte carte = getMapControl(pCarte);
            try
            {
                if (pIdentifiantMarqueur == null)
                {
                    carte.supprimerMarqueurs();
                }
                else
                {
                    WDMarqueur mark = pIdentifiantMarqueur.checkType(WDMarqueur.class);
                    carte.supprimerMarqueur((mark != null) ? mark.identifiant : pIdentifiantMarqueur.getString());
                }
            }
            catch (GeoException e)
            {
                throw e;
            }
            return new WDBooleen(true);
        }
        catch (GeoException e)
        {
            WDErreurManager.reportError(contexte, e.getMessage(), e.getDetails());
        }
        finally
        {
            contexte.release();
        }
        return new WDBooleen(false);
    }

    /**
     * Centre la carte sur la position géographique désignée par la variable de type [GÉOLOCALISATION].
     * 
     * @param pCarte
     * @param pPosition
     */
    public static WDBooleen centrerSur(WDObjet pCarte, WDObjet pPosition)
    {
        return centrerSur(pCarte, pPosition, null);
    }

    /**
     * Centre la carte sur la position géographique désignée par la variable de type [GÉOLOCALISATION].
     * 
     * @param pCarte
     * @param pPosition
     * @param pGestionnaire
     */
    public static WDBooleen centrerSur(WDObjet pCarte, WDObjet pPosition, CallbackHandler pGestionnaire)
    {
        WDContexte contexte = ContextManager.enter(ENCODED_NAMES[17], 13);
        try
        {
            final ChampCarte carte = getMapControl(pCarte);
            carte.positionnerCarte(pPosition, true, pGestionnaire);
            return new WDBooleen(true);
        }
        catch (GeoException e)
        {
            WDErreurManager.reportError(contexte, e.getMessage(), e.getDetails());
        }
        finally
        {
            contexte.release();
        }
        return new WDBooleen(false);
    }

    /**
     * Retourne la position géographique centrale de la carte.
     * 
     * @param pCarte
     */
    public static WDGeoPosition getPositionCentrale(WDObjet pCarte)
    {
        WDContexte contexte = ContextManager.enter(ENCODED_NAMES[14], 13);
        try
        {
            final ChampCarte carte = getMapControl(pCarte);
            return carte.getPositionCentrale();
        }
        finally
        {
            contexte.release();
        }
    }

    // \cond HIDDEN_FROM_DOCUMENTATION
    private static final String[] ENCODED_NAMES = { decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")) };

    private static String decode(char[] pStr)
    {
        final int pKeyLength = 5;
        char uKey[] = new char[pKeyLength];
        uKey[0] = '\u0017';
        uKey[1] = 'q';
        uKey[2] = '<';
        uKey[3] = 'e';
        uKey[4] = 'J';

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
            str[0] ^= 0x4A;
        return str;
    }

    // \endcond
}
