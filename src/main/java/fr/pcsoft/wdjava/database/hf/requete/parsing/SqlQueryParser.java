package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.DatabaseDialect;

/** The query reader of a SQL driver: the text goes to the server as written. */
public class SqlQueryParser implements QueryParser {

    /**
     * The dialect of the driver this reader belongs to.
     */
    private final DatabaseDialect dialect;

    public SqlQueryParser(DatabaseDialect dialect) {
        this.dialect = dialect;
    }
}
