package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

public class DialogHelper {
    private static final String[] STRINGS = {decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))};

    /**
     * Affiche une boîte de dialogue de choix
     *
     * @param objet
     *            valeur initiale, ou message si elle n'est pas numérique
     * @param choices
     *            liste des choix
     *
     * @return la valeur choisie
     */
    public static WDEntier4 showChoiceDialog(WDObjet objet, String[] choices) {
        WDContexte contexteAppel = ContextManager.enter(STRINGS[7], 4);
        try {
            int choice;
            if (objet.isNumerique()) {
                // the first entry is the message, the rest are the choices
                String sTitle = choices[0];
                String[] sContent;
                if (choices.length > 1) {
                    sContent = new String[choices.length - 1];
                    System.arraycopy(choices, 1, sContent, 0, sContent.length);
                } else {
                    sContent = null;
                }
                choice = DialogManager.getInstance().show(2, sTitle, sContent, objet.getInt());
            } else {
                choice = DialogManager.getInstance().show(2, objet.getString(), choices, 1);
            }

            return new WDEntier4(choice);
        } finally {
            contexteAppel.release();
        }
    }

    /**
     * Pose une question fermée (Oui / Non)
     *
     * @param question
     *            la question à afficher
     *
     * @return 1 pour Oui, 0 pour Non
     */
    public static WDEntier4 showYesNoDialog(String question) {
        return DialogHelper.showChoiceDialog(new WDEntier4(1), new String[] {question});
    }

    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char ch = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 57;
                    break;
                case 1:
                    key = 71;
                    break;
                case 2:
                    key = 112;
                    break;
                case 3:
                    key = 3;
                    break;
                default:
                    key = 118;
                    break;
            }
            chars[i] = (char) (ch ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Affichage une boîte de message
     *
     * @param sMessage
     *            le message
     * @param sBtn
     *            liste des boutons
     */
    public static void showMessage(String sMessage, String[] sBtn) {
        WDContexte contexte = ContextManager.enter(STRINGS[8], 4);
        try {
            DialogManager.getInstance().show(0, sMessage, sBtn, 0);
        } finally {
            contexte.release();
        }
    }

    public static void showSimpleMessage(String sMessage) {
        showMessage(sMessage, new String[0]);
    }

    /**
     * Affiche une boîte d'alerte avec des boutons
     *
     * @param alert
     *            les informations à afficher
     * @param sBtn
     *            liste des boutons
     */
    public static void showAlert(String alert, String[] sBtn) {
        WDContexte contexteAppel = ContextManager.enter(STRINGS[6], 4);
        try {
            DialogManager.getInstance().show(1, alert, sBtn, 0);
        } finally {
            contexteAppel.release();
        }
    }

    public static void showAlertSimple(String alert) {
        showAlert(alert, new String[0]);
    }

    private static char[] toXorChars(String charsStr) {
        char[] arr = charsStr.toCharArray();
        if (arr.length == 1) {
            arr[0] ^= 'v';
        }
        return arr;
    }
}
