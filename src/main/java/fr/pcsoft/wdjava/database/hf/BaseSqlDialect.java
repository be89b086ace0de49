package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Base of a data source that a link or a list reads (a data file, a query's result): a name and a current record.
 * It is a WDObjet so that code passes it where a file is expected.
 */
public abstract class BaseSqlDialect extends WDObjet {

    /**
     * A data file answers the name it was built with, case and accents kept.
     */
    public abstract String getName();

    /** True when the last read or search found a record. */
    public abstract boolean isFound();

    /** True when the last read went past the first or last record. */
    public abstract boolean isOut();
}
