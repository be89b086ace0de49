package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.cadre.CadreDrawer;
import fr.pcsoft.wdjava.ui.champs.ChampStyleSheet;
import fr.pcsoft.wdjava.ui.texte.TextUtils;

/**
 * A button: its caption (the label, its value) in the rest style, its frame at rest and pressed, its image (a drawable
 * registered by the project); a tap runs clicSurBoutonGauche on the runtime's thread once activerEcouteurClic has been
 * called.
 */
public class WDBouton extends ChampStyleSheet {

    /**
     * False until activerEcouteurClic is called. Taps before that run nothing.
     */
    private boolean ecouteClic;
    private boolean presenceLibelle = true;
    private CadreDrawer cadreEnfonce;
    private int hAlign = Gravity.CENTER_HORIZONTAL;
    private int vAlign = Gravity.CENTER_VERTICAL;
    private int idImage;

    /** Listens to taps: each one runs clicSurBoutonGauche on the runtime's thread. */
    public void activerEcouteurClic() {
        ecouteClic = true;
    }

    /** The code of a tap (the generated code overrides it and calls it first). */
    public void clicSurBoutonGauche() {
    }

    @Override
    protected View creerVue(Context context) {
        Button b = new Button(context);
        // Keeps the caption's case as written, since a Button's theme may show its text in
        // capitals.
        b.setAllCaps(false);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so enabling the listener later also works on a view that
                // already exists.
                if (ecouteClic) {
                    lancerEvenement(new Runnable() {
                        @Override
                        public void run() {
                            clicSurBoutonGauche();
                        }
                    });
                }
            }
        });
        return b;
    }

    @Override
    public WDObjet getValeur() {
        // The button's value is its label. Setting the value changes the label and refreshes the
        // view.
        return new WDChaine(libelle);
    }

    @Override
    public void setValeur(WDObjet valeur) {
        setLibelle(valeur.getString());
    }

    public void setPresenceLibelle(boolean presence) {
        presenceLibelle = presence;
    }

    /** Horizontal alignment of the caption: 0 left, 1 right, else centred. */
    public void setLibelleHAlign(int align) {
        // For example, 0 gives LEFT, 1 gives RIGHT, and 2 or any other value centres.
        hAlign = align == 0 ? Gravity.LEFT : align == 1 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
    }

    /** Vertical alignment of the caption: 0 top, 2 bottom, else centred. */
    public void setLibelleVAlign(int align) {
        // For example, 0 gives TOP, 2 gives BOTTOM, and 1 or any other value centres.
        vAlign = align == 0 ? Gravity.TOP : align == 2 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
    }

    /** The caption's colour and font at rest (the shadow and its colour are not drawn). */
    public void setStyleLibelleRepos(int couleur, Object police, int ombre, int couleurOmbre) {
        // The shadow and its colour are accepted but ignored.
        setStyleLibelle(couleur, police);
    }

    public void setStyleLibelleSurvol(int couleur, Object police, int ombre, int couleurOmbre) {
    }

    public void setStyleLibelleEnfonce(int couleur, Object police, int ombre, int couleurOmbre) {
    }

    public void setCadreRepos(CadreDrawer cadre) {
        setCadre(cadre);
    }

    public void setCadreSurvol(CadreDrawer cadre) {
    }

    public void setCadreEnfonce(CadreDrawer cadre) {
        // Refreshes the view because the pressed frame is part of the background built in majVue.
        cadreEnfonce = cadre;
        majVue();
    }

    // set by the generated code; a touch screen shows no hover, and the template's images are drawn by the frames
    public void setImageEtat(int nbEtats) {
    }

    public void setImageFondEtat(int nbEtats) {
    }

    public void setTypeBouton(int type) {
    }

    public void setTypeActionPredefinie(int action) {
    }

    public void setBoutonOnOff(boolean onOff) {
    }

    /** The button's image: the drawable the project registered under that path (its states kept), else none. */
    public void setImage(String image, int a, int b, int c, Object d, Object e, Object f) {
        // An id of 0 means no image is drawn (see habiller).
        idImage = WDProjet.getInstance().getIdRessource(image);
        majVue();
    }

    public void setImageFond9Images(int[] modes, int a, int b, int c, int d) {
    }

    public void setImageFond(String image, int a, int b, int c, int d) {
    }

    @Override
    protected void majVue() {
        // Visibility comes first. The style and background follow on the main thread.
        super.majVue();
        final Button b = (Button) vue;
        // Before the view exists, only the fields change. getVue applies them when it makes the
        // view.
        if (b == null) {
            return;
        }
        surVue(new Runnable() {
            @Override
            public void run() {
                appliquerStyle(b);
                b.setGravity(hAlign | vAlign);
                // Without a rest frame, the button keeps its default background, and the pressed
                // frame is never shown.
                if (cadre != null) {
                    StateListDrawable fond = new StateListDrawable();
                    if (cadreEnfonce != null) {
                        // The pressed state must be added before the empty state set. A
                        // StateListDrawable takes the first match, and the empty set matches every
                        // state.
                        fond.addState(new int[] {android.R.attr.state_pressed}, cadreEnfonce.getDrawable());
                    }
                    fond.addState(new int[0], cadre.getDrawable());
                    b.setBackground(fond);
                }
                // Runs last because, for a button without a caption, its image replaces the frame
                // background set just above.
                habiller(b);
            }
        });
    }

    /** Shows the caption when present and the image on a view of the button: a button without caption is its image. */
    public void habiller(Button b) {
        // The caption text is emptied rather than hidden, so the image alone shows.
        TextUtils.setTexte(b, presenceLibelle ? libelle : "");
        if (idImage != 0) {
            // The drawable is loaded again on every refresh.
            Drawable image = WDAppManager.getResources().getDrawable(idImage, null);
            if (presenceLibelle) {
                // With a caption, the image sits to the caption's left.
                b.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
            } else {
                b.setBackground(image);
            }
        }
    }
}
