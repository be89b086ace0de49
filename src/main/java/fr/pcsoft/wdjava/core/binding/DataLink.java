package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDValue;

/** A link between a control and a data item: reads and writes the item's value. */
public interface DataLink {

    /** The value of a link whose item cannot be found (distinct from any item's value; null, empty). */
    WDObjet UNRESOLVED_VALUE = new WDValue() {
        // Answers true so null checks treat it as empty, while a comparison by identity still
        // tells it apart from any item's value.
        @Override
        public boolean isValeurNull() {
            return true;
        }
    };

    void reset();

    void setValue(WDObjet valeur);

    void setEnabled(boolean actif);

    boolean isEnabled();

    boolean matchesTable(String nomTable);

    void getValueInto(WDObjet contenu);

    String getDisplayName();

    WDObjet getValue();
}
