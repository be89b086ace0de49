package fr.pcsoft.wdjava.ui.activite;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.picker.MediaPicker;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.theme.ActivityThemes;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity that hosts a window (the generated {@code <window>$WDActiviteFenetre} gives it through getFenetreActivite()). The
 * first one created starts the project: the launcher named by the application's meta-data
 * {@value #META_LANCEUR} runs init() then run() on the runtime's thread. The window shows when it is open: each
 * control's own View at its position and size (dp) in a plain container inside a ScrollView, the title in the
 * action bar, the sliding menu (an internal window) over the left side, opened by the action bar's home button.
 */
public abstract class WDActivite extends Activity {

    /** The application meta-data that names the project's launcher class. */
    public static final String META_LANCEUR = "fr.pcsoft.wdjava.lanceur";

    /**
     * Every activity created and not yet destroyed, in creation order. onDestroy falls back to the
     * last one for courante.
     */
    private static final List<WDActivite> activites = new ArrayList<>();
    private static WDActivite courante;
    /**
     * True from the first onCreate until terminerToutes, so the launcher runs once per start of
     * the project.
     */
    private static boolean projetLance;

    private WDFenetre fenetre;
    private FrameLayout racine;
    private FrameLayout contenu;
    private FrameLayout menu;

    /** The window this activity shows. */
    protected abstract WDFenetre getFenetreActivite();

    /** The activity in front (the last created or resumed), or null. */
    public static Activity getCurrentActivity() {
        return courante;
    }

    /** Finishes every activity of the application; the next activity created starts the project again. */
    public static void terminerToutes() {
        // Iterates a copy, because onDestroy removes entries from activites.
        for (WDActivite activite : new ArrayList<>(activites)) {
            activite.finish();
        }
        projetLance = false;
    }

    @Override
    protected void onCreate(Bundle etat) {
        super.onCreate(etat);
        WDAppManager.init(this);
        activites.add(this);
        courante = this;
        fenetre = getFenetreActivite();
        ActivityThemes.applyTheme(this, fenetre);
        racine = new FrameLayout(this);
        // racine must be the content view before afficherFenetre, which adds its views to it.
        setContentView(racine);
        fenetre.setActivite(this);
        if (fenetre.isOuverte()) {
            afficherFenetre();
        }
        if (!projetLance) {
            // Set before posting, so a second activity created before the launcher runs does not
            // start the project again.
            projetLance = true;
            // getLanceur runs here on the main thread, so a missing or wrong launcher class makes
            // onCreate fail. init and run go to the runtime's thread, in that order.
            final WDAbstractLanceur lanceur = getLanceur();
            EventThread.post(() -> {
                lanceur.init();
                lanceur.run();
            });
        }
    }

    /** The project's launcher, of the class named by the application's meta-data {@value #META_LANCEUR}. */
    protected WDAbstractLanceur getLanceur() {
        try {
            // Missing meta-data or a missing class name ends as a NullPointerException. A class
            // without an accessible no-argument constructor fails newInstance. Every such failure
            // becomes a WDException carrying the cause's text.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return (WDAbstractLanceur) Class.forName(info.metaData.getString(META_LANCEUR)).newInstance();
        } catch (Exception e) {
            throw new WDException(e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        courante = this;
    }

    /** A picked picture (gallery) goes to the waiting picker. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MediaPicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        activites.remove(this);
        // The window may already belong to a newer activity, so only this activity's own link is
        // cleared.
        if (fenetre.getActivite() == this) {
            fenetre.setActivite(null);
        }
        if (courante == this) {
            // Falls back to the most recently created activity still alive, or null when none is
            // left.
            courante = activites.isEmpty() ? null : activites.get(activites.size() - 1);
        }
        super.onDestroy();
    }

    public WDFenetre getFenetre() {
        return fenetre;
    }

    /** Lays out the open window's controls (main thread); the menu as well when the window has one. */
    public void afficherFenetre() {
        // Runs once per activity: a second call keeps the views already placed.
        if (contenu != null) {
            return;
        }
        setTitle(fenetre.getTitre());
        ScrollView defilement = new ScrollView(this);
        contenu = new FrameLayout(this);
        defilement.addView(contenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        racine.addView(defilement, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        placer(contenu, fenetre.getChamps());
        WDFenetreInterne menuCoulissant = fenetre.getMenuCoulissant();
        if (menuCoulissant != null) {
            // Added to racine after the ScrollView, so it is drawn over the content on the left
            // side.
            menu = new FrameLayout(this);
            menu.setBackgroundColor(Color.WHITE);
            // Clickable, so touches on the menu do not reach the controls under it.
            menu.setClickable(true);
            placer(menu, menuCoulissant.getChamps());
            racine.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
            ActionBar barre = getActionBar();
            if (barre != null) {
                barre.setDisplayHomeAsUpEnabled(true);
            }
            majMenuCoulissant();
        }
    }

    /** Puts each control's View at its position and size (dp); a size of 0 fits the content. */
    private void placer(FrameLayout parent, List<WDChamp> champs) {
        // Works on a copy of the window's list, so changes to that list during layout do not
        // disturb the loop.
        for (WDChamp champ : new ArrayList<>(champs)) {
            View vue = champ.getVue(this);
            if (vue == null) {
                continue;
            }
            // A View can have only one parent. addView would throw IllegalStateException for a
            // view still attached elsewhere, such as another activity's container.
            if (vue.getParent() != null) {
                ((ViewGroup) vue.getParent()).removeView(vue);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(champ.getLargeur()), dp(champ.getHauteur()));
            lp.leftMargin = Math.round(dip(champ.getX()));
            lp.topMargin = Math.round(dip(champ.getY()));
            parent.addView(vue, lp);
        }
    }

    /**
     * For example, 100 dp at density 2 gives 200 px. A size of 0 or below gives WRAP_CONTENT.
     */
    private int dp(int taille) {
        return taille > 0 ? Math.round(dip(taille)) : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private float dip(int valeur) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valeur, getResources().getDisplayMetrics());
    }

    /** Shows or hides the sliding menu as the window says (main thread). */
    public void majMenuCoulissant() {
        if (menu != null) {
            menu.setVisibility(fenetre.isMenuCoulissantVisible() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the menu only when the window has one. Otherwise the default
        // handling runs.
        if (item.getItemId() == android.R.id.home && fenetre.getMenuCoulissant() != null) {
            fenetre.setSlidingMenuVisible(0, !fenetre.isMenuCoulissantVisible());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
