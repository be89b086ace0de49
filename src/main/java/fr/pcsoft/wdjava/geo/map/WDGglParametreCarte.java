package fr.pcsoft.wdjava.geo.map;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.List;

/** The parameters of a map image: the markers drawn on it besides the centre's (member Marqueur, added to). */
public class WDGglParametreCarte extends WDObjet {

    /**
     * Markers are drawn in list order; an empty list leaves only the centre marker.
     */
    public final List<WDMarqueur> marqueurs = new ArrayList<WDMarqueur>();
}
