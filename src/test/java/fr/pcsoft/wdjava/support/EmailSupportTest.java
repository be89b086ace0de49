/*
 * Checks the e-mail service end to end against a local EmailServer whose mailbox is the "boite"
 * folder in the app's files directory. The server's URL is written into the "parametres"
 * preferences, read back through EmailSupport.getAdresseService, and used first to get a bearer
 * token and then to post one JSON message with a base64 zip attachment. The send is tried three
 * times: through HttpSender with no Authorization header, then through a plain HttpURLConnection
 * with a wrong token and with the right one. Only the last send may leave a file in the mailbox,
 * and its bytes must equal the zip that was built.
 */
package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.email.EmailServer;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import fr.pcsoft.wdjava.net.http.HttpSender;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The e-mail service at the address of the setting: a token, a zip stored byte for byte, a bad token refused. */
@RunWith(RobolectricTestRunner.class)
public class EmailSupportTest {

    @Test
    public void storesSentZipAndRefusesBadToken() throws Exception {
        // The runtime is initialised with the Robolectric application before any of its HTTP or
        // settings code runs.
        Application app = RuntimeEnvironment.getApplication();
        WDAppManager.init(app);
        File boite = new File(app.getFilesDir(), "boite");
        // The server starts before the setting is written because its URL is only known once it
        // runs; the finally block stops it even when an assertion fails.
        EmailServer serveur = EmailServer.start(boite, 3600);
        try {
            // Mode 0 is Context.MODE_PRIVATE, and commit writes synchronously, so the address is
            // already stored when getAdresseService reads it.
            app.getSharedPreferences("parametres", 0).edit()
                    .putString(EmailSupport.ADRESSE_SERVICE, serveur.getUrl() + "/").commit();
            String adresse = EmailSupport.getAdresseService();
            // The token request sends an empty JSON object; the HTTP status is read from the
            // codeetat member of the returned object.
            WDObjet reponse = HttpSender.send(requete(adresse + "/token", "{}"), true);
            assertEquals(200, reponse.getMembre("codeetat").getInt());
            // The response body is parsed as JSON and only its access_token field is kept.
            String token = new JSONObject(reponse.getString()).getString("access_token");

            // Closing the ZipOutputStream in try-with-resources writes the central directory, so
            // toByteArray returns a complete archive.
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(zip)) {
                z.putNextEntry(new ZipEntry("constat.csv"));
                for (int i = 0; i < 3000; i++) {
                    // write(int) keeps only the low byte of i * 7, so the 3000 bytes repeat every
                    // 256 values of i; for example i = 40 gives 280 and the byte 24.
                    z.write(i * 7);
                }
            }
            // The attachment's filename decides the name of the stored file checked below, and its
            // data is the base64 of the zip bytes.
            String json = new JSONObject().put("issuer", "dao@site.fr").put("recipients", new JSONArray().put("a@b.fr"))
                    .put("subject", "Constat 12").put("attachments", new JSONArray().put(new JSONObject()
                            .put("data", Base64.getEncoder().encodeToString(zip.toByteArray()))
                            .put("filename", "C12.zip").put("content-type", "application/zip"))).toString();

            // without a token the service refuses; a wrong token, then the right one, go with a plain client.
            assertEquals(401, HttpSender.send(requete(adresse + "/send", json), true).getMembre("codeetat").getInt());
            // Appending one character gives a token that differs from the issued one, and the
            // service must answer 401.
            assertEquals(401, poster(adresse + "/send", json, "Bearer " + token + "x"));
            // Neither refused send has created the mailbox folder.
            assertFalse(boite.exists());
            assertEquals(200, poster(adresse + "/send", json, "Bearer " + token));
            // The accepted message is expected in subfolder "1" under its attachment's filename,
            // byte for byte.
            assertArrayEquals(zip.toByteArray(), Files.readAllBytes(new File(boite, "1/C12.zip").toPath()));
        } finally {
            serveur.stop();
        }
    }

    /**
     * Builds a JSON POST through the runtime's request object; it sets no header member, so every
     * request made with it carries no token.
     */
    private static WDHTTPRequete requete(String url, String contenu) {
        WDHTTPRequete r = new WDHTTPRequete();
        r.getMembre("url").setValeur(url);
        r.getMembre("methode").setValeur("POST");
        r.getMembre("contenttype").setValeur("application/json");
        r.getMembre("contenu").setValeur(contenu);
        return r;
    }

    /**
     * Sends through a plain HttpURLConnection so the Authorization header can be set directly.
     * setDoOutput is required before getOutputStream, and the stream is closed before
     * getResponseCode, which returns 401 as a number rather than throwing.
     */
    private static int poster(String url, String json, String autorisation) throws Exception {
        HttpURLConnection cnx = (HttpURLConnection) new URL(url).openConnection();
        cnx.setRequestMethod("POST");
        cnx.setRequestProperty("Authorization", autorisation);
        cnx.setDoOutput(true);
        try (OutputStream out = cnx.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        int code = cnx.getResponseCode();
        cnx.disconnect();
        return code;
    }
}
