/*
 * Holds the global procedures. initGlobalVariables builds gtabContenu, an array whose elements
 * GWDCPCOL_ProceduresGlobales$1 creates as GWDCcontenu structures, and registers it.
 * fWD_teststructuredesfichiers opens each file name that HFFacade.listFiles() reports. When an
 * open fails with a structure error, it tries a structure update, and it gathers every failure
 * into one text. It then changes the error mode and shows that text to the user in a yes/no
 * dialog.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.support.ApplicationFunctions;
import fr.pcsoft.wdjava.support.DialogHelper;
import fr.pcsoft.wdjava.support.MessageFunctions;
import fr.pcsoft.wdjava.support.HFFacade;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

class GWDCPCOL_ProceduresGlobales extends WDCollProcAndroid
{
    /**
     * Holds WDVarNonAllouee.ref until initGlobalVariables has run, and only holds an array after
     * that.
     */
    public static WDObjet vWD_gtabContenu = WDVarNonAllouee.ref;

    public static void initGlobalVariables()
    {
        vWD_gtabContenu = new WDTableauSimple(new int[] {
            0
        }, new GWDCPCOL_ProceduresGlobales$1());
        // Runs after the array is built, so the reference registered under
        // "COL_ProcéduresGlobales" / "gtabContenu" is the new array.
        declarerVariableGlobale("COL_ProcéduresGlobales", "gtabContenu", vWD_gtabContenu);
    }

    public static void fWD_teststructuredesfichiers()
    {
        // Paired with finExecProcGlobale in the outer finally, so the end call runs even when the
        // body throws.
        initExecProcGlobale("teststructuredesfichiers");
        try
        {
            // Each failure appends a line that starts with "\r\n". With failing files A and B the
            // text becomes "\r\n- Erreur ... <A> : ...\r\n- Erreur ... <B> : ...", so it begins
            // with a line break.
            WDObjet erreurs = new WDChaineU();
            // This mode is in force only while the loop opens files; it is changed to 0x80001 once
            // every name has been tried.
            HFFacade.setErrorMode(new WDChaineU("*"), 0x80000);
            // Declared outside the try so the finally can reach it. If pourTout throws, it stays
            // null and the null check skips finParcours.
            IWDParcours parcoursFichiers = null;
            try
            {
                // Iterates over the "\r\n"-separated list from HFFacade.listFiles(), one file name per step.
                for(parcoursFichiers = WDParcoursSousChaine.pourTout(new WDChaineU(), null, null, HFFacade.listFiles(), "\r\n", 2); parcoursFichiers.testParcours();)
                    try
                    {
                        HFFacade.openFile(parcoursFichiers.getVariableParcours());
                    }
                    catch(WDException e)
                    {
                        // Only the structure-error code leads to an update attempt; any other code
                        // is recorded as an access error in the else branch.
                        if(HFFacade.getContextInfo(WDHF_Contexte.INFO_CODE).opEgal(DatabaseTable.ERREUR_STRUCTURE))
                        {
                            MessageFunctions.displayMessage((new WDChaineU("Mise à jour de la structure du fichier <")).opPlus(parcoursFichiers.getVariableParcours()).opPlus("> en cours...").getString(), 0, 1, 1);
                            // Errors are appended one per line into erreurs, so several failing
                            // files all appear in the final message.
                            if(!HFFacade.updateStructure(parcoursFichiers.getVariableParcours()).getBoolean())
                                erreurs.setValeur(erreurs.opPlus((new WDChaineOptionnelle("\r\n")).opPlus((new WDChaineU("- Erreur de modification de structure pour le fichier <")).opPlus(parcoursFichiers.getVariableParcours()).opPlus("> : ").opPlus(HFFacade.getErrorText()))));
                        } else
                        {
                            erreurs.setValeur(erreurs.opPlus((new WDChaineOptionnelle("\r\n")).opPlus((new WDChaineU("- Erreur d'accès au fichier <")).opPlus(parcoursFichiers.getVariableParcours()).opPlus("> : ").opPlus(HFFacade.getErrorText()))));
                        }
                    }
                    finally
                    {
                        // Called once per file whatever the outcome, before the loop moves on to
                        // the next name.
                        WDException.reset();
                    }

            }
            finally
            {
                if(parcoursFichiers != null)
                    parcoursFichiers.finParcours();
            }
            HFFacade.setErrorMode(new WDChaineU("*"), 0x80001);
            // No dialog is shown when no error was collected; if the user declines to continue,
            // ApplicationFunctions.quit() is called.
            if(erreurs.opDiff("") && !DialogHelper.showYesNoDialog((new WDChaineU("Des erreurs sont apparus lors de l'ouverture des fichiers : \r\n")).opPlus(erreurs).opPlus("\r\n").opPlus("Continuer quand même l'application ?").getString()).getBoolean())
                ApplicationFunctions.quit();
        }
        finally
        {
            finExecProcGlobale();
        }
    }
}
