package fr.pcsoft.wdjava.ui.champs;

import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.database.hf.link.LinkRegistry;
import fr.pcsoft.wdjava.database.hf.link.LinkedControl;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.mainthread.MainThread;
import fr.pcsoft.wdjava.ui.cadre.CadreDrawer;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.font.FontCache;
import fr.pcsoft.wdjava.ui.font.ResolvedFont;
import fr.pcsoft.wdjava.ui.texte.TextUtils;

/**
 * Base of the controls that show text with a style: the label's font and colour, the frame, the binding to a
 * data file's item (screen/record copy), the focus, and the running of their events on the runtime's thread.
 */
public abstract class ChampStyleSheet extends WDChamp implements LinkedControl {

    /**
     * Null means the text keeps the view's own font, because appliquerStyle only applies a
     * non-null font.
     */
    protected ResolvedFont police;
    /** The label's colour (Android ARGB). */
    protected int couleurLibelle = 0xFF000000;
    public CadreDrawer cadre;

    @Override
    public ResolvedFont creerPolice_GEN(String nom, double taille, int style) {
        return FontCache.creerPolice_GEN(nom, taille, style);
    }

    /** Binds the control to the item of a data file: the screen/record copies carry its value. */
    public void setLiaisonFichier(String fichier, String rubrique) {
        // The key is the file and item joined by a dot, for example "CLIENT" and "NOM" give
        // "CLIENT.NOM". It is registered under this control's window.
        LinkRegistry.register(fenetre, this, fichier + "." + rubrique);
    }

    /** The label's colour (WL colour) and font (as creerPolice_GEN gives it). */
    public void setStyleLibelle(int couleur, Object police) {
        // Stored as an Android colour. Callers pass a WL 0xBBGGRR value.
        couleurLibelle = ColorUtils.versAndroid(couleur);
        // Any other object, or null, keeps the current font, and only the colour changes.
        if (police instanceof ResolvedFont) {
            this.police = (ResolvedFont) police;
        }
        majVue();
    }

    public void setCadre(CadreDrawer cadre) {
        this.cadre = cadre;
        majVue();
    }

    /** The display unit of the control's sizes (0: pixels as designed). */
    public int getDisplayUnitWL() {
        return 0;
    }

    /** Gives the focus to the control's view. */
    public void prendreFocus() {
        surVue(new Runnable() {
            @Override
            public void run() {
                // The view may not exist yet, or may have been cleared by the time this runs. In
                // that case no focus is given.
                if (vue != null) {
                    vue.requestFocus();
                }
            }
        });
    }

    /** Shows the text in the label's style. */
    protected void appliquerStyle(TextView texte) {
        texte.setTextColor(couleurLibelle);
        if (police != null) {
            police.applyTo(texte);
        }
    }

    /** Shows the control's label in the label's style, hidden when it is empty. */
    protected void afficherLibelle(TextView vueLibelle) {
        appliquerStyle(vueLibelle);
        TextUtils.setTexte(vueLibelle, libelle);
        // libelle must not be null here. An empty label takes no space at all (GONE rather than
        // INVISIBLE).
        vueLibelle.setVisibility(libelle.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Runs on Android's main thread (through the window when there is one). */
    protected void surVue(Runnable r) {
        // Without a window, the runnable goes straight to the main thread.
        if (fenetre != null) {
            fenetre.surVue(r);
        } else {
            MainThread.runOnMainThread(r);
        }
    }

    /** Runs the code of an event of the control on the runtime's thread. */
    protected void lancerEvenement(Runnable code) {
        // Event code runs off the main thread, so it must go through surVue to touch any view.
        EventThread.post(this, code);
    }
}
