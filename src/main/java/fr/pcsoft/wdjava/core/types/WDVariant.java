package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A variant: it holds a value of any type and answers as that value. A simple value is copied in,
 * a structure, array or dynamic structure is held as it is. A new variant is null.
 */
public class WDVariant extends WDObjet {

    private WDObjet valeur = WDObjet.NULL;

    @Override
    public WDObjet getValeur() {
        return valeur;
    }

    @Override
    public void setValeur(WDObjet o) {
        WDObjet v = o.getValeur();
        // Simple values are copied so that later changes to the source do not show through the
        // variant. Structures and arrays are shared.
        valeur = v instanceof WDValue ? copie(v) : v;
    }

    private static WDObjet copie(WDObjet v) {
        if (v.isValeurNull()) {
            return WDObjet.NULL;
        }
        if (v instanceof WDBooleen) {
            return new WDBooleen(v.getBoolean());
        }
        if (v instanceof WDEntier4) {
            return new WDEntier4(v.getInt());
        }
        if (v instanceof WDEntier8) {
            return new WDEntier8(v.getLong());
        }
        if (v instanceof WDNombre) {
            return v instanceof WDNumerique ? new WDNumerique(v.getDouble()) : new WDReel(v.getDouble());
        }
        // Subclasses are tested before their parents: WDDateHeure before WDDate, and the integer
        // types and WDNumerique before the general number.
        if (v instanceof WDDateHeure) {
            return new WDDateHeure(v.getString());
        }
        if (v instanceof WDDate) {
            return new WDDate(v.getString());
        }
        if (v instanceof WDHeure) {
            return new WDHeure(v.getString());
        }
        if (v instanceof WDDuree) {
            return new WDDuree(v.getLong());
        }
        // Any other simple value, texts included, becomes a Unicode text.
        return new WDChaineU(v.getString());
    }
}
