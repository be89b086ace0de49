package com.fendenex.dao.wdgen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Runs the app from its launcher activity for the tests: events on the runtime's thread, dialogs answered. */
final class Appli {

    /**
     * Static, so the window and activity of a previous test are still here when the next one
     * starts.
     */
    static GWDFFEN_menu fen;
    static WDActivite activite;

    /** Builds the launcher activity from the manifest's launch intent (no visit saved yet) and waits for FEN_menu. */
    static WDActivite lancer() throws Exception {
        // A non-null fen means an earlier test in this JVM already launched the app.
        if (fen != null) {
            // the runtime's statics (its open database) outlive a test: empty the visits the previous test saved
            WDHF_Contexte.getInstance().getDatabase().delete("constat", null, null);
            // Emptying sqlite_sequence restarts the AUTOINCREMENT counters, so the next saved
            // visit gets id 1 again, which PhotoSignatureTest expects in "1-S1.jpg".
            WDHF_Contexte.getInstance().getDatabase().delete("sqlite_sequence", null, null);
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> lanceur = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activite = (WDActivite) Robolectric.buildActivity(lanceur, intent).setup().get();
        fen = GWDPDAOV2.projectInstance.mWD_FEN_menu;
        // At most 1000 rounds of attendre while FEN_menu is not open.
        for (int i = 0; i < 1000 && !fen.isOuverte(); i++) {
            attendre();
        }
        attendre();
        return activite;
    }

    /** Idles the main looper until the runtime's thread is idle or a dialog shows. */
    static void attendre() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            // Idle counts only from the second round, after one 5 ms sleep, so a just-posted event
            // has time to start.
            if (dialogue() != null || (EventThread.isIdle() && i > 0)) {
                break;
            }
            // This bounds the wait to about 1000 × 5 ms = 5 s, plus the idling.
            Thread.sleep(5);
        }
        // A final idle runs what the thread posted last.
        ShadowLooper.idleMainLooper();
    }

    static AlertDialog dialogue() {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Only a showing dialog counts; a dismissed latest dialog counts as none.
        return d != null && d.isShowing() ? d : null;
    }

    /** Runs code as an event of the control (its window is the current one), then waits. */
    static void evenement(UiElement source, Runnable code) throws InterruptedException {
        // The code runs on the runtime's event thread, not on the test thread.
        EventThread.post(source, code);
        attendre();
    }

    static void evenement(Runnable code) throws InterruptedException {
        evenement(fen, code);
    }

    /** A tap on the button. */
    static void clic(WDBouton bouton) throws InterruptedException {
        evenement(bouton, bouton::clicSurBoutonGauche);
    }

    /** Answers the dialog shown with its button (AlertDialog.BUTTON_POSITIVE: yes). */
    static void repondre(int bouton) throws InterruptedException {
        // A dialog must be showing; otherwise dialogue() is null.
        dialogue().getButton(bouton).performClick();
        attendre();
    }

    /** Chooses row n of the sliding menu. */
    static void menu(int n) throws InterruptedException {
        // The menu belongs to the internal window FI_menu, not to FEN_menu.
        GWDFIFI_menu$GWDZM_menu zm = GWDPDAOV2.projectInstance.mWD_FI_menu.mWD_ZM_menu;
        evenement(zm, () -> zm.clicLigne(n));
    }

    /** The window's title as shown. */
    static String titre() {
        return activite.getTitle().toString();
    }
}
