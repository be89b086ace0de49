package fr.pcsoft.wdjava.database.hf;

/** The SQLite index that serves a key item of a data file (FieldDescriptor.index). */
public class FieldIndex {

    public final String nom;

    public FieldIndex(String nom) {
        this.nom = nom;
    }
}
