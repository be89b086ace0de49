package fr.pcsoft.wdjava.database.hf.requete;

/** A data source that is a query's result: it can be run again (DatabaseTable.isRequete() is true for it). */
public interface HFQuery {

    /** True when the query's parameters changed since it last ran. */
    boolean isReexecutionNeeded();

    /** Runs the query again; false when it fails. */
    boolean execute(String nom, int mode, Object parametres, boolean attendre);
}
