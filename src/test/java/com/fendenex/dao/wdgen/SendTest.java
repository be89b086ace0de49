/*
 * Runs the app end to end under Robolectric: a report is saved with two photos, sent from the
 * report list, then mailed to a local EmailServer. The steps share the files in the DAO2 folder
 * under the current path, the window reached through Appli.fen and row 1 of the report list, so
 * they must run in this order. The photos have to exist before the save, and the send must come
 * before the mail. The service address must be committed while the server runs. A second test
 * checks that an empty recipient is refused with a toast.
 */
package com.fendenex.dao.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import fr.pcsoft.wdjava.email.EmailServer;
import fr.pcsoft.wdjava.support.CurrentPathFunction;
import fr.pcsoft.wdjava.support.EmailSupport;
import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendTest {

    @Test
    public void aReportSavedWithTwoPhotosIsZippedMarkedSentAndMailed() throws Exception {
        // Each test starts the app afresh, and everything below reads the window this opens
        // through Appli.fen.
        Appli.lancer();
        String racine = CurrentPathFunction.currentPath().getString() + "/DAO2/";
        // Creates the folder first so that the photo writes do not fail when DAO2 is absent.
        new File(racine).mkdirs();
        byte[] photo1 = {1, 2, 3}, photo2 = {4, 5};
        Files.write(new File(racine + "photo1.jpg").toPath(), photo1);
        Files.write(new File(racine + "photo2.jpg").toPath(), photo2);
        GWDFFEN_menu$GWDONG_visite v = Appli.fen.mWD_ONG_visite;
        // Menu row 2 opens plane 3, the new report ("Constat"), as SlidingMenuTest shows.
        Appli.menu(2);
        // The address typed here is the one expected later as the recipient on the e-mail plane.
        Appli.evenement(() -> v.mWD_SAI_Emel.setValeur("chef@site.fr"));
        Appli.clic(v.mWD_BTN_Enregistrement);
        // Answers the dialog raised by the save button with its positive button.
        Appli.repondre(AlertDialog.BUTTON_POSITIVE);

        // save: the photos filed under the report's id, DAO2 emptied of its files
        assertArrayEquals(photo1, Files.readAllBytes(new File(racine + "photos/1-1.jpg").toPath()));
        assertArrayEquals(photo2, Files.readAllBytes(new File(racine + "photos/1-2.jpg").toPath()));
        // Only as many numbered files as there were photos: the first report's id is 1, so its two
        // photos become 1-1 and 1-2 and there is no 1-3.
        assertFalse(new File(racine + "photos/1-3.jpg").exists());
        // Only files are counted, because the photos subfolder stays inside DAO2; counting every
        // entry would give 1.
        assertEquals(0, new File(racine).listFiles(File::isFile).length);

        // send: CSV, PDF and photos zipped, the row ticked, the e-mail plane with the report's address
        GWDFFEN_menu$GWDZR_Visite liste = Appli.fen.mWD_ZR_Visite;
        // Presses the button on row 1 of the list inside an event on the list itself.
        Appli.evenement(liste, () -> liste.clicBouton(1, liste.mWD_BTN_SansNom7));
        // Plane 5 is the "Email" plane.
        assertEquals(5, Appli.fen.getPlan());
        assertEquals("chef@site.fr", Appli.fen.mWD_SAI_destinataire.getString());
        // Column 1 of row 1 holds the date text that the zip and its entries are named with. For a
        // date D the zip is "1-D.zip".
        String date = liste.getLigne(1)[1].getString();
        File zip = new File(racine + Appli.fen.vWD_Fichiergenere.getString());
        assertEquals("1-" + date + ".zip", zip.getName());
        Set<String> entrees = new TreeSet<>();
        try (ZipFile z = new ZipFile(zip)) {
            // Keeps only the last segment of each entry name, so folders inside the zip do not
            // matter. The TreeSet sorts the names, so the comparison below does not depend on
            // entry order.
            z.stream().forEach(e -> entrees.add(new File(e.getName()).getName()));
        }
        assertEquals("[1-1.jpg, 1-2.jpg, 1-" + date + "-DAO.csv, 1-" + date + "-DAO.pdf]", entrees.toString());
        // Column 2 of row 1 is the "sent" tick.
        assertTrue(liste.getLigne(1)[2].getBoolean());

        // e-mail: the stand-in service stores the zip byte for byte
        File boite = new File(RuntimeEnvironment.getApplication().getFilesDir(), "boite");
        EmailServer serveur = EmailServer.start(boite, 3600);
        try {
            // The send reads the service address from the "parametres" preferences. commit writes
            // it synchronously, before the click reads it.
            RuntimeEnvironment.getApplication().getSharedPreferences("parametres", 0).edit()
                    .putString(EmailSupport.ADRESSE_SERVICE, serveur.getUrl()).commit();
            Appli.clic(Appli.fen.mWD_BTN_envoyer);
        } finally {
            // Stopped in finally, so the server never outlives the test, even when the click
            // throws.
            serveur.stop();
        }
        assertEquals("Message envoyé", ShadowToast.getTextOfLatestToast());
        // The stored copy under boite/1/ must match the generated zip byte for byte.
        assertArrayEquals(Files.readAllBytes(zip.toPath()), Files.readAllBytes(new File(boite, "1/" + zip.getName()).toPath()));
        // After a send the token is no longer empty.
        assertTrue(Appli.fen.vWD_Token.opDiff(""));
    }

    @Test
    public void anEmptyRecipientIsRefusedWithAMessage() throws Exception {
        Appli.lancer();
        Appli.evenement(() -> Appli.fen.mWD_SAI_destinataire.setValeur(""));
        Appli.clic(Appli.fen.mWD_BTN_envoyer);
        // The refusal is reported only through this toast text.
        assertEquals("Indiquez le destinataire du message", ShadowToast.getTextOfLatestToast());
    }
}
