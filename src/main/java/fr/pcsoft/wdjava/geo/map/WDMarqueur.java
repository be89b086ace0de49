package fr.pcsoft.wdjava.geo.map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

/**
 * A [Marqueur] of a map control: its identifier (given when added), its position, its name, and whether the
 * user may drag it (Déplaçable). Members: Position, Latitude, Longitude, Nom, Deplacable.
 */
public class WDMarqueur extends WDObjet {

    public String identifiant = "";
    public final WDGeoPosition position;
    public final WDChaine nom = new WDChaine();
    /**
     * A marker can be dragged unless this is set to false.
     */
    public final WDBooleen deplacable = new WDBooleen(true);

    public WDMarqueur() {
        // A marker with no position: Latitude and Longitude read as 0 and Valide reads as false.
        this(new WDGeoPosition(null));
    }

    public WDMarqueur(WDGeoPosition position) {
        this.position = position;
    }

    @Override
    public WDObjet getMembre(String nom) {
        if (nom.equalsIgnoreCase("Position")) {
            return position;
        } else if (nom.equalsIgnoreCase("Nom")) {
            return this.nom;
        } else if (nom.equalsIgnoreCase("Deplacable") || nom.equalsIgnoreCase("Déplaçable")) {
            return deplacable;
        }
        // Other names (Latitude, Longitude, Altitude, Valide) are answered by the position;
        // unknown names give null.
        return position.getMembre(nom);
    }

    @Override
    public String getString() {
        // A marker writes as its identifier, which stays empty until set.
        return identifiant;
    }
}
