/*
 * Turns a request value into one HttpURLConnection exchange and wraps the result as a
 * WDHTTPReponse. send reads the request's members, or takes the value as a bare URL for a GET,
 * then sets timeouts, method, headers and body, and reads status, headers and body. lire drains a
 * stream, and charset picks the body's decoding from the Content-Type. An I/O or runtime failure
 * along the way becomes a CoreException that names the URL.
 */
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exception.CoreException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Sends an HTTP request (an WDHTTPRequete, or a URL text for a GET) and answers its WDHTTPReponse. HTTPS
 * certificate errors are ignored when the request or the global setting (WDVariableHTTP) says so.
 */
public final class HttpSender {

    private HttpSender() {
    }

    /** Sends the request; a request that gets no answer throws a CoreException. */
    public static WDObjet send(WDObjet requete, boolean synchrone) {
        // checkType gives null when the value is not a WDHTTPRequete, and each later r != null
        // test then falls back to a plain GET of the value's text.
        WDHTTPRequete r = requete.checkType(WDHTTPRequete.class);
        String url = r != null ? r.url.getString() : requete.getString();
        // The root locale makes "get" become "GET" whatever the device language.
        String methode = r != null ? r.methode.getString().toUpperCase(java.util.Locale.ROOT) : "GET";
        try {
            HttpURLConnection cnx = (HttpURLConnection) new URL(url).openConnection();
            // The same delay, in ms, bounds the connection and each read; it is 20000 for a bare
            // URL.
            int delai = r != null ? r.dureeNonReponse.getInt() : 20000;
            cnx.setConnectTimeout(delai);
            cnx.setReadTimeout(delai);
            cnx.setRequestMethod(methode);
            // Either the global setting or the request's own IgnoreErreur, when not 0, turns this
            // on; http connections are left unchanged.
            boolean ignorer = WDVariableHTTP.getIgnoreErreur().getInt() != 0 || (r != null && r.ignoreErreur.getInt() != 0);
            if (ignorer && cnx instanceof HttpsURLConnection) {
                ignorerCertificat((HttpsURLConnection) cnx);
            }
            if (r != null) {
                // Each line is split at its first colon, so "Accept: text/html" sends Accept =
                // text/html; lines with no colon, or that start with one, are skipped.
                for (String ligne : r.entete.getString().split("\r?\n")) {
                    int deuxPoints = ligne.indexOf(':');
                    if (deuxPoints > 0) {
                        cnx.setRequestProperty(ligne.substring(0, deuxPoints).trim(), ligne.substring(deuxPoints + 1).trim());
                    }
                }
            }
            // A body is sent only when Contenu is not empty, encoded as UTF-8. setDoOutput must
            // come before getOutputStream.
            if (r != null && r.contenu.getString().length() > 0) {
                if (r.contentType.getString().length() > 0) {
                    cnx.setRequestProperty("Content-Type", r.contentType.getString());
                }
                cnx.setDoOutput(true);
                try (OutputStream out = cnx.getOutputStream()) {
                    out.write(r.contenu.getString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = cnx.getResponseCode();
            // From status 400 up, getInputStream throws, so the body comes from the error stream
            // instead, which is null when the server sent no body.
            InputStream in = code >= 400 ? cnx.getErrorStream() : cnx.getInputStream();
            StringBuilder entete = new StringBuilder();
            for (Map.Entry<String, List<String>> h : cnx.getHeaderFields().entrySet()) {
                // The null key holds the status line and is left out. Repeated headers share one
                // line, so two Set-Cookie values become "Set-Cookie: a, b".
                if (h.getKey() != null) {
                    entete.append(h.getKey()).append(": ").append(String.join(", ", h.getValue())).append("\r\n");
                }
            }
            String contenu = in != null ? new String(lire(in), charset(cnx.getContentType())) : "";
            cnx.disconnect();
            return new WDHTTPReponse(code, cnx.getResponseMessage() != null ? cnx.getResponseMessage() : "", entete.toString(), contenu);
        } catch (IOException | RuntimeException ex) {
            throw new CoreException("Échec de la requête HTTP " + url + " : " + ex);
        }
    }

    /**
     * Reads in 8 KB chunks until the end of the stream, and try-with-resources closes the stream
     * even on failure.
     */
    private static byte[] lire(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] tampon = new byte[8192];
            for (int n; (n = i.read(tampon)) > 0; ) {
                out.write(tampon, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Takes the charset parameter, matched without regard to case and with quotes removed, from a
     * value such as "text/html; charset=UTF-16". A missing, unknown or malformed name gives UTF-8.
     */
    private static Charset charset(String contentType) {
        if (contentType != null) {
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.regionMatches(true, 0, "charset=", 0, 8)) {
                    try {
                        return Charset.forName(p.substring(8).replace("\"", ""));
                    } catch (RuntimeException ignore) {
                        break;
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    private static void ignorerCertificat(HttpsURLConnection cnx) {
        try {
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[] { new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] c, String t) {
                }

                public void checkServerTrusted(X509Certificate[] c, String t) {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            } }, new SecureRandom());
            cnx.setSSLSocketFactory(ssl.getSocketFactory());
            cnx.setHostnameVerifier((h, s) -> true);
        } catch (java.security.GeneralSecurityException ex) {
            throw new CoreException("Échec de la requête HTTP : " + ex);
        }
    }
}
