package fr.pcsoft.wdjava.database.hf;

/** Writes the statement that a field needs beside its table's creation (none for a plain field). */
public final class FieldScriptBuilder {

    public static String buildExtraScript(DatabaseTable table, FieldDescriptor field) {
        return null;
    }
}
