/*
 * Builds the launcher activity under Robolectric, then polls the main looper until the runtime's
 * event thread is idle and the activity's window is open, and stops early when an alert dialog
 * shows. After one last idle, it reads the window's name, title, plane and shown controls through
 * the runtime's own getters. It then renders the decor view off screen into a bitmap saved as a
 * PNG. The order matters: wait, then print, then lay out and draw, because the controls and their
 * values only settle while the looper runs.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README "Start"): runs the app's launcher activity from the manifest's launch intent, prints
 * the window's title, plane and shown controls with their values, and writes a screenshot to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class comes from the manifest through the package manager. asSubclass
        // throws ClassCastException when it is not an Activity, and the cast on the next line also
        // needs it to be a WDActivite.
        Class<? extends Activity> lanceur = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        WDActivite activite = (WDActivite) Robolectric.buildActivity(lanceur, intent).setup().get();
        // There are at most 500 rounds of about 10 ms each, roughly five seconds of sleeping,
        // after which it goes on in whatever state the app has reached.
        for (int i = 0; i < 500 && !(EventThread.isIdle() && activite.getFenetre().isOuverte()); i++) {
            ShadowLooper.idleMainLooper();
            // A showing dialog would keep the window from opening, so the loop prints the shown
            // dialogs and stops waiting.
            if (ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing()) {
                System.out.println("Dialogue : " + ShadowAlertDialog.getShownDialogs());
                break;
            }
            Thread.sleep(10);
        }
        // Runs whatever the last round left posted on the main looper.
        ShadowLooper.idleMainLooper();
        WDFenetre fenetre = activite.getFenetre();
        System.out.println("Fenêtre " + fenetre.getName() + " : « " + activite.getTitle() + " », plan " + fenetre.getPlan());
        for (WDChamp champ : fenetre.getChamps()) {
            if (champ.isAffiche()) {
                System.out.println("  " + champ.getName() + " = " + champ.getString());
            }
        }
        View vue = activite.getWindow().getDecorView();
        // Measured and laid out at exactly 480 by 800, the bitmap's size, so the window fills the
        // capture.
        vue.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        vue.layout(0, 0, 480, 800);
        Bitmap image = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        vue.draw(new Canvas(image));
        new File("target").mkdirs();
        // The stream is closed even when compress throws; if the folder could not be made, opening
        // the stream throws here.
        try (OutputStream sortie = new FileOutputStream("target/launch.png")) {
            image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
        }
        System.out.println("Capture : target/launch.png");
    }
}
