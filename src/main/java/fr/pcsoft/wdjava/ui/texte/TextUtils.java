package fr.pcsoft.wdjava.ui.texte;

import android.widget.TextView;

/** Text helpers for views. */
public final class TextUtils {

    private TextUtils() {
    }

    /** Shows the text in the view unless it already shows it (null shows nothing). */
    public static void setTexte(TextView vue, String texte) {
        String t = texte != null ? texte : "";
        // Comparing first avoids a needless setText, which would lay out again and notify text
        // watchers.
        if (!t.contentEquals(vue.getText())) {
            vue.setText(t);
        }
    }
}
