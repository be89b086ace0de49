package fr.pcsoft.wdjava.database.hf.requete;

import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;

import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

/**
 * An SQL statement on the analysis' database whose values are bound parameters ('?').
 */
public class Query {

    /**
     * Kept as given and compiled again at each run.
     */
    private final String sql;

    public Query(String sql) {
        this.sql = sql;
    }

    /** Runs the statement with the values bound in order; answers the number of records changed. */
    public int executer(Object[] valeurs) {
        WDHF_Contexte ctx = WDHF_Contexte.getInstance();
        // Cleared first, so a failure reported below comes from this run.
        ctx.effacerErreur();
        try {
            SQLiteStatement st = ctx.getDatabase().compileStatement(sql);
            try {
                // Every value is bound as text and null binds SQL NULL. Parameter indices are
                // 1-based.
                for (int i = 0; i < valeurs.length; i++) {
                    if (valeurs[i] == null) {
                        st.bindNull(i + 1);
                    } else {
                        st.bindString(i + 1, valeurs[i].toString());
                    }
                }
                return st.executeUpdateDelete();
            } finally {
                // Closed even when the run fails.
                st.close();
            }
        } catch (SQLException e) {
            // A SQLite failure is thrown as the context's access error.
            throw ctx.erreur(DatabaseTable.ERREUR_ACCES, e.getMessage());
        }
    }
}
