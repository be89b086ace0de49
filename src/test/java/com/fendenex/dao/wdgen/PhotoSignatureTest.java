/*
 * Exercises the report's photo and signature fields through the events a user would raise. A tap
 * on an empty thumbnail opens the photo window, whose take button writes a JPEG under the current
 * path and closes the window. A second tap enlarges the photo, and delete, once confirmed, removes
 * the file. A signature stroke flags the signature as changed, the clear button empties it, and
 * saving the report writes the drawn signature as a JPEG named after the record.
 */
package com.fendenex.dao.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.support.CurrentPathFunction;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoSignatureTest {

    @Test
    public void aPhotoIsTakenShownAndDeleted() throws Exception {
        Appli.lancer();
        GWDFFEN_menu$GWDONG_visite v = Appli.fen.mWD_ONG_visite;
        Appli.menu(2);
        // Runs as an event of the thumbnail itself, as a real tap would.
        Appli.evenement(v.mWD_IMG_fiche2, v.mWD_IMG_fiche2::clicSurBoutonGauche);
        GWDFFEN_photo photo = GWDPDAOV2.projectInstance.mWD_FEN_photo;
        assertTrue(photo.isOuverte());
        Appli.clic(photo.mWD_BTN_prendre);
        // The file is the current path plus DAO2/photo2.jpg; the 2 is the thumbnail's number,
        // shown again below as the current photo.
        File fichier = new File(CurrentPathFunction.currentPath().getString() + "/DAO2/photo2.jpg");
        assertJpeg(fichier);
        assertEquals(fichier.getPath(), v.mWD_IMG_fiche2.getString());
        assertTrue(v.mWD_INT_photomodifiee2.getBoolean());
        assertFalse(photo.isOuverte());

        // The thumbnail now holds a photo, so the tap enlarges it instead of opening the photo
        // window.
        Appli.evenement(v.mWD_IMG_fiche2, v.mWD_IMG_fiche2::clicSurBoutonGauche);
        assertEquals(fichier.getPath(), v.mWD_IMG_agrandissement.getString());
        assertEquals(2, v.mWD_LIB_photoencours.getInt());
        Appli.clic(v.mWD_BTN_effacementphoto);
        Appli.repondre(AlertDialog.BUTTON_POSITIVE);
        assertFalse(fichier.exists());
        assertTrue(v.mWD_IMG_fiche2.opEgal(Appli.fen.mWD_IMG_plus));
        assertFalse(v.mWD_BTN_effacementphoto.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
    }

    @Test
    public void aSignatureIsDrawnClearedAndSavedWithTheReport() throws Exception {
        Appli.lancer();
        GWDFFEN_menu$GWDONG_visite v = Appli.fen.mWD_ONG_visite;
        Appli.menu(2);
        Appli.evenement(v, () -> v.mWD_IMG_SIGNATURE1.dessinerTrait(10, 10, 200, 80));
        assertTrue(v.mWD_INT_MAJS1.getBoolean());
        Appli.clic(v.mWD_BTN_effsignature1);
        assertEquals("", v.mWD_IMG_SIGNATURE1.getString());
        Appli.evenement(v, () -> v.mWD_IMG_SIGNATURE1.dessinerTrait(20, 20, 150, 60));
        Appli.clic(v.mWD_BTN_Enregistrement);
        Appli.repondre(AlertDialog.BUTTON_POSITIVE);
        String dossier = CurrentPathFunction.currentPath().getString() + "/DAO2/signatures/";
        // lancer empties sqlite_sequence, so the first record saved gets id 1; only signature 1
        // holds a stroke, so no S2 file is written.
        assertJpeg(new File(dossier + "1-S1.jpg"));
        assertFalse(new File(dossier + "1-S2.jpg").exists());
        assertEquals(4, Appli.fen.getPlan());
    }

    /** Robolectric decodes even a missing file: the file itself must hold a JPEG. */
    private static void assertJpeg(File fichier) throws Exception {
        assertTrue(fichier.getPath(), fichier.exists());
        // The first two bytes FF D8 are the JPEG start-of-image marker; copyOf pads a shorter file
        // with zeros, so such a file fails the assertion rather than throwing.
        byte[] debut = Arrays.copyOf(Files.readAllBytes(fichier.toPath()), 2);
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, debut);
    }
}
