// Stand-in: replaces the public reverse-geocoding address service, which cannot be reached from here.
package fr.pcsoft.wdjava.geo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the reverse-geocoding service: an HTTP server on 127.0.0.1 (a free port) that answers
 * GET ?lon=..&lat=..[&limit=n] with a GeoJSON FeatureCollection of the nearest addresses of its data file
 * (lines "lon;lat;housenumber;street;postcode;citycode;city"), nearest first, with their distance in metres.
 * A missing or bad coordinate answers 400 with a JSON error.
 */
public final class ServeurGeocodageInverse {

    private final HttpServer serveur;
    private final List<String[]> adresses = new ArrayList<String[]>();

    private ServeurGeocodageInverse(InputStream donnees) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(donnees, StandardCharsets.UTF_8));
        for (String ligne; (ligne = in.readLine()) != null; ) {
            if (!ligne.trim().isEmpty() && !ligne.startsWith("#")) {
                adresses.add(ligne.split(";", -1));
            }
        }
        serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serveur.createContext("/", this::repondre);
        serveur.start();
    }

    public static ServeurGeocodageInverse demarrer(InputStream donnees) throws IOException {
        return new ServeurGeocodageInverse(donnees);
    }

    /** The service's address, to put in the app's setting. */
    public String getAdresse() {
        return "http://127.0.0.1:" + serveur.getAddress().getPort() + "/reverse/";
    }

    public void arreter() {
        serveur.stop(0);
    }

    private void repondre(HttpExchange echange) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        String q = echange.getRequestURI().getRawQuery();
        for (String paire : q == null ? new String[0] : q.split("&")) {
            int i = paire.indexOf('=');
            if (i > 0) {
                p.put(paire.substring(0, i), URLDecoder.decode(paire.substring(i + 1), "UTF-8"));
            }
        }
        int code = 200;
        String corps;
        try {
            double lon = Double.parseDouble(p.get("lon"));
            double lat = Double.parseDouble(p.get("lat"));
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
                throw new NumberFormatException();
            }
            int limite = p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : 1;
            corps = collection(lon, lat, limite);
        } catch (RuntimeException e) {
            code = 400;
            corps = "{\"code\":400,\"message\":\"lon/lat must be float numbers\"}";
        }
        byte[] octets = corps.getBytes(StandardCharsets.UTF_8);
        echange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        echange.sendResponseHeaders(code, octets.length);
        try (OutputStream out = echange.getResponseBody()) {
            out.write(octets);
        }
    }

    private String collection(final double lon, final double lat, int limite) {
        List<String[]> tri = new ArrayList<String[]>(adresses);
        tri.sort((a, b) -> Double.compare(distance(lon, lat, a), distance(lon, lat, b)));
        StringBuilder f = new StringBuilder();
        for (int i = 0; i < Math.min(limite, tri.size()); i++) {
            String[] a = tri.get(i);
            String label = a[2] + " " + a[3] + " " + a[4] + " " + a[6];
            // In this stub every feature gets a fixed score of 1 and an id built from the city
            // code and its rank in the list, unlike the public service, which reports its own
            // relevance score and its own address id.
            f.append(i > 0 ? "," : "").append("{\"type\":\"Feature\",\"geometry\":{\"type\":\"Point\",\"coordinates\":[")
                    .append(a[0]).append(',').append(a[1]).append("]},\"properties\":{\"label\":").append(texte(label))
                    .append(",\"score\":1,\"housenumber\":").append(texte(a[2])).append(",\"id\":").append(texte(a[5] + "_" + i))
                    .append(",\"name\":").append(texte(a[2] + " " + a[3])).append(",\"postcode\":").append(texte(a[4]))
                    .append(",\"citycode\":").append(texte(a[5])).append(",\"city\":").append(texte(a[6]))
                    .append(",\"type\":\"housenumber\",\"street\":").append(texte(a[3]))
                    .append(",\"distance\":").append(Math.round(distance(lon, lat, a))).append("}}");
        }
        return "{\"type\":\"FeatureCollection\",\"version\":\"draft\",\"features\":[" + f
                + "],\"attribution\":\"stand-in\",\"licence\":\"ETALAB-2.0\",\"limit\":" + limite + "}";
    }

    /** Great-circle distance in metres between the point and the address. */
    private static double distance(double lon, double lat, String[] a) {
        double lat2 = Math.toRadians(Double.parseDouble(a[1])), lat1 = Math.toRadians(lat);
        double dLat = lat2 - lat1, dLon = Math.toRadians(Double.parseDouble(a[0]) - lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String texte(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20) {
                b.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.append('"').toString();
    }
}
