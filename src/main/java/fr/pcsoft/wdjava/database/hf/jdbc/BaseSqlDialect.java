package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Base of the SQL drivers: the JDBC connection, the last server error (native number and text), the execution of a
 * statement with bound parameters and the literal form of a value. Each driver writes its own SQL words.
 */
public abstract class BaseSqlDialect {

    /**
     * Null until connect succeeds. A failed connect leaves the previous value in place.
     */
    protected Connection connection;
    protected int errorCode;
    protected String errorMessage;

    /**
     * Opens the connection: the address is a JDBC URL, or a host[:port] joined to the database name.
     */
    public boolean connect(String name, String address, String dbName, String user, String password) {
        String url = address.startsWith("jdbc:") ? address : "jdbc:mariadb://" + address + "/" + dbName;
        try {
            connection = DriverManager.getConnection(url, user, password);
            return true;
        } catch (SQLException e) {
            setError(e);
            return false;
        }
    }

    /** Runs a statement with its values bound as parameters; false (with the server's error kept) on failure. */
    public boolean executeUpdate(String sql, Object[] values) {
        // The statement is closed on success and on failure alike. Parameters are 1-based, and a
        // null values array binds none.
        try (PreparedStatement stmt = connection.prepareStatement(sql)) {
            for (int i = 0; values != null && i < values.length; i++) {
                stmt.setObject(i + 1, values[i]);
            }
            stmt.execute();
            return true;
        } catch (SQLException e) {
            setError(e);
            return false;
        }
    }

    /**
     * A successful call never clears these, so they hold the last failure until the next one.
     */
    private void setError(SQLException e) {
        errorCode = e.getErrorCode();
        errorMessage = e.getLocalizedMessage();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** The server's error number turned into the engine's code; a driver maps the numbers it knows. */
    public int mapErrorCode() {
        // By default the server's number is answered unchanged.
        return errorCode;
    }

    /** A value as a SQL literal (a default value in a table's description): numbers as they are, text quoted. */
    public String formatValue(FieldDescriptor field, Object value, int options) {
        if (value instanceof Number || value instanceof Boolean) {
            // A Boolean becomes 1 or 0. A number keeps its text form, so 2.5 gives 2.5.
            return String.valueOf(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value);
        }
        // Quotes are doubled: O'Brien gives 'O''Brien'.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /** True when the name is usable as a column with this size. */
    public boolean qualifyWithSize(String name, int size) {
        // The size is not checked here. Any non-empty name qualifies.
        return name != null && name.length() > 0;
    }

    /** The driver's name as it stands in a connection description. */
    public abstract String getDriverName();

    public abstract String prefixName(String name);

    public abstract String buildKeyDefinition(String idxName, String table, String field, String sortOrder, int size);

    public abstract String buildSizedDefinition(String idxName, String table, String field, String sortOrder, long size, long primarySize);

    public abstract boolean isAutoIncrement2(DatabaseTable table, FieldDescriptor field);

    public abstract String[] buildCreateTable(DatabaseTable table);

    public abstract long queryColumnValue(DatabaseTable table, FieldDescriptor field);

    public abstract boolean isPrimaryKeySupported();
}
