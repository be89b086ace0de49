// Stand-in for the e-mail sending service (the real one cannot be reached here): a small working replacement
// on the JDK HTTP server, bound to 127.0.0.1 on a free port, started by the tests that need it.
package fr.pcsoft.wdjava.email;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * STAND-IN for the e-mail sending service that the app posts its messages to (the real one cannot be reached here).
 * A small HTTP server on 127.0.0.1 and a free port, started by the tests that need it:
 * POST /token answers {"access_token", "token_type":"Bearer", "expires_in" (s), "expiration" (YYYYMMDDHHMMSS)};
 * POST /send with "Authorization: Bearer &lt;token&gt;" and a JSON body shaped like the app's GWDCcontenu (issuer,
 * reply_to, recipients[], subject, category, message_body, signature, attachments[{data (base64), filename,
 * content-type}]) stores the message in folder/&lt;n&gt;/message.json and each attachment, decoded, in folder/&lt;n&gt;/;
 * it answers 401 for a missing, unknown or expired token and 400 for a body without recipient.
 */
public final class EmailServer {

    private final HttpServer serveur;
    private final File dossier;
    private final long dureeToken;
    private final Map<String, Long> tokens = new ConcurrentHashMap<String, Long>();
    private final AtomicInteger messages = new AtomicInteger();

    private EmailServer(File dossier, long dureeTokenSecondes) throws IOException {
        this.dossier = dossier;
        this.dureeToken = dureeTokenSecondes;
        serveur = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serveur.createContext("/token", this::token);
        serveur.createContext("/send", this::send);
        serveur.start();
    }

    /** Starts a server storing its messages in the folder; its tokens last the given number of seconds. */
    public static EmailServer start(File dossier, long dureeTokenSecondes) throws IOException {
        return new EmailServer(dossier, dureeTokenSecondes);
    }

    /** The base address, e.g. http://127.0.0.1:41234 */
    public String getUrl() {
        return "http://127.0.0.1:" + serveur.getAddress().getPort();
    }

    public void stop() {
        serveur.stop(0);
    }

    private void token(HttpExchange echange) throws IOException {
        if (!"POST".equals(echange.getRequestMethod())) {
            repondre(echange, 405, erreur("POST only"));
            return;
        }
        lire(echange.getRequestBody());
        String token = UUID.randomUUID().toString();
        long fin = System.currentTimeMillis() + dureeToken * 1000;
        tokens.put(token, fin);
        try {
            repondre(echange, 200, new JSONObject().put("access_token", token).put("token_type", "Bearer")
                    .put("expires_in", dureeToken)
                    .put("expiration", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(fin))).toString());
        } catch (JSONException e) {
            repondre(echange, 500, erreur(e.getMessage()));
        }
    }

    private void send(HttpExchange echange) throws IOException {
        if (!"POST".equals(echange.getRequestMethod())) {
            repondre(echange, 405, erreur("POST only"));
            return;
        }
        String autorisation = echange.getRequestHeaders().getFirst("Authorization");
        Long fin = autorisation != null && autorisation.startsWith("Bearer ")
                ? tokens.get(autorisation.substring(7).trim()) : null;
        byte[] corps = lire(echange.getRequestBody());
        if (fin == null || fin < System.currentTimeMillis()) {
            repondre(echange, 401, erreur("invalid or expired token"));
            return;
        }
        try {
            JSONObject message = new JSONObject(new String(corps, StandardCharsets.UTF_8));
            JSONArray destinataires = message.optJSONArray("recipients");
            if (destinataires == null || destinataires.length() == 0 || destinataires.optString(0).trim().isEmpty()) {
                repondre(echange, 400, erreur("no recipient"));
                return;
            }
            int numero = messages.incrementAndGet();
            File rep = new File(dossier, String.valueOf(numero));
            rep.mkdirs();
            Files.write(new File(rep, "message.json").toPath(), corps);
            JSONArray pieces = message.optJSONArray("attachments");
            for (int i = 0; pieces != null && i < pieces.length(); i++) {
                JSONObject piece = pieces.getJSONObject(i);
                String nom = new File(piece.optString("filename", "attachment" + (i + 1))).getName();
                Files.write(new File(rep, nom).toPath(), Base64.getMimeDecoder().decode(piece.getString("data")));
            }
            repondre(echange, 200, new JSONObject().put("id", numero).put("status", "sent").toString());
        } catch (JSONException | IllegalArgumentException e) {
            repondre(echange, 400, erreur(e.getMessage()));
        }
    }

    private static String erreur(String message) {
        return "{\"error\":" + JSONObject.quote(String.valueOf(message)) + "}";
    }

    private static byte[] lire(InputStream flux) throws IOException {
        ByteArrayOutputStream octets = new ByteArrayOutputStream();
        byte[] tampon = new byte[8192];
        for (int n; (n = flux.read(tampon)) > 0; ) {
            octets.write(tampon, 0, n);
        }
        return octets.toByteArray();
    }

    private static void repondre(HttpExchange echange, int statut, String json) throws IOException {
        byte[] octets = json.getBytes(StandardCharsets.UTF_8);
        echange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        echange.sendResponseHeaders(statut, octets.length);
        try (OutputStream sortie = echange.getResponseBody()) {
            sortie.write(octets);
        }
    }
}
