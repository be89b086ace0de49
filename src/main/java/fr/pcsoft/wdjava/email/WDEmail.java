package fr.pcsoft.wdjava.email;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.List;

/** An e-mail message (the Email type): recipients, copies, subject and body. */
public class WDEmail extends WDObjet {

    public final List<String> destinataires = new ArrayList<String>();
    public final List<String> copies = new ArrayList<String>();
    public String sujet = "";
    public String message = "";

    /** Empties the message. */
    void raz() {
        // The lists are final, so they are emptied in place and whoever holds them sees them
        // emptied.
        destinataires.clear();
        copies.clear();
        sujet = "";
        message = "";
    }
}
