package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Base of the generic JDBC driver: the driver design of BaseSqlDialect under the generic driver's names
 * (buildColumnType is buildKeyDefinition, countRows is queryColumnValue...), the identifier quote of the server,
 * and no extra constraint by default.
 */
public abstract class JdbcDialectBase extends BaseSqlDialect {

    /** The server's identifier quote ("" when there is none or no connection). */
    protected String getIdentifierSeparator() {
        try {
            // JDBC answers a blank when the server has no identifier quote, so a blank becomes "".
            String q = connection == null ? null : connection.getMetaData().getIdentifierQuoteString();
            return q == null || q.trim().length() == 0 ? "" : q;
        } catch (SQLException e) {
            // If the metadata cannot be read, names go unquoted.
            return "";
        }
    }

    /** The SQL type of an engine type code; the words are each driver's (none here). */
    public String getTypeName(int type) {
        // "" by default. A driver that writes SQL types overrides this.
        return "";
    }

    /** The statement that adds a field's constraint after the table is made; none by default. */
    protected String buildConstraintSql(DatabaseTable table, FieldDescriptor field) {
        // null means no statement is added after the table is made.
        return null;
    }

    @Override
    public String prefixName(String name) {
        // Names are left unchanged by default.
        return name;
    }

    @Override
    public boolean isPrimaryKeySupported() {
        // False by default, so no primary key is declared.
        return false;
    }

    /**
     * Final bridges: a driver overrides only the generic names, so both names always do the same
     * thing. The arguments pass through in their order.
     */
    @Override
    public final String buildKeyDefinition(String idxName, String table, String field, String sortOrder, int size) {
        return buildColumnType(idxName, table, field, sortOrder, size);
    }

    @Override
    public final String buildSizedDefinition(String idxName, String table, String field, String sortOrder, long size, long primarySize) {
        return buildSizedColumnType(idxName, table, field, sortOrder, size, primarySize);
    }

    @Override
    public final boolean isAutoIncrement2(DatabaseTable table, FieldDescriptor field) {
        return isAutoIncrement(table, field);
    }

    @Override
    public final String[] buildCreateTable(DatabaseTable table) {
        return buildCreateTableSql(table);
    }

    @Override
    public final long queryColumnValue(DatabaseTable table, FieldDescriptor field) {
        return countRows(table, field);
    }

    /**
     * column is the position in the result set's row.
     */
    protected abstract Object readTimestamp(FieldDescriptor field, ResultSet rs, int column) throws SQLException;

    public abstract String quoteIdentifier(String name);

    public abstract String buildRenameSql(String oldName, String newName);

    public abstract String buildColumnType(String limit, String offset, String typeName, String filePath, int size);

    public abstract String buildSizedColumnType(String limit, String offset, String typeName, String filePath, long size, long minSize);

    public abstract boolean isAutoIncrement(DatabaseTable table, FieldDescriptor field);

    public abstract String[] buildCreateTableSql(DatabaseTable table);

    public abstract long countRows(DatabaseTable table, FieldDescriptor field);

    public abstract int getMaxLength();

    public abstract Object getDefaultValue();

    public abstract boolean isReadOnly();

    public abstract boolean hasDefault();

    public abstract QueryParser createQueryParser();
}
