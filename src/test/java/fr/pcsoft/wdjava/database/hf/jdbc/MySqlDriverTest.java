/*
 * Runs MySqlDriver and JdbcDialect against a live server. Each test connects with fixed
 * credentials and sends its statements through executeUpdate. It then compares the server's raw
 * error number from getErrorCode with the runtime code that mapErrorCode derives from it.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;

import java.sql.Connection;

import org.junit.Test;

/**
 * The SQL drivers against the MariaDB server of this machine (.ci/run starts it; database wdtest, user wd/wd on
 * 127.0.0.1, or the host given by -Dwd.sql.host). Their SQL words are hidden strings and stay blank: the test sends
 * its own statements through the drivers' execute path.
 */
public class MySqlDriverTest {

    /**
     * Host and port default to the local server and can be overridden with the wd.sql.host system
     * property.
     */
    private static final String HOST = System.getProperty("wd.sql.host", "127.0.0.1:3306");

    private static MySqlDriver mysql() {
        MySqlDriver d = new MySqlDriver();
        // The driver's error message is the assertion text, so a failed connection reports the
        // server's reason.
        assertTrue(d.getErrorMessage(), d.connect("wd", HOST, "wdtest", "wd", "wd"));
        return d;
    }

    @Test
    public void mapsTheServerErrorNumbers() {
        MySqlDriver d = mysql();
        assertTrue(d.executeUpdate("DROP TABLE IF EXISTS t_err", null));
        assertTrue(d.executeUpdate("CREATE TABLE t_err (id INT PRIMARY KEY, nom VARCHAR(20))", null));
        assertTrue(d.executeUpdate("INSERT INTO t_err VALUES (?, ?)", new Object[] {1, "a"}));
        // Inserting key 1 a second time breaks the primary key: server error 1062 maps to runtime
        // code 1.
        assertFalse(d.executeUpdate("INSERT INTO t_err VALUES (?, ?)", new Object[] {1, "b"}));
        assertEquals(1062, d.getErrorCode());
        assertEquals(1, d.mapErrorCode());
        // A missing table maps to 70018, an unknown column to 3 and a syntax error to 99.
        assertFalse(d.executeUpdate("SELECT * FROM t_absente", null));
        assertEquals(70018, d.mapErrorCode());
        assertFalse(d.executeUpdate("SELECT inconnue FROM t_err", null));
        assertEquals(3, d.mapErrorCode());
        assertFalse(d.executeUpdate("SELEC 1", null));
        assertEquals(99, d.mapErrorCode());
    }

    @Test
    public void countWithBlankSqlWordsReportsTheServerError() {
        MySqlDriver d = mysql();
        // The table and its one field exist only in memory. queryColumnValue builds its statement
        // with empty SQL keywords, so the server rejects it as a syntax error: 1064, mapped to 99,
        // and the method returns -1.
        DatabaseTable t = new DatabaseTable(null, "t_err");
        FieldDescriptor id = t.ajouterRubrique("id", "auto");
        assertEquals(-1, d.queryColumnValue(t, id));
        assertEquals(1064, d.getErrorCode());
        assertEquals(99, d.mapErrorCode());
    }

    @Test
    public void badLoginFailsAndJdbcDialectReadsUncommitted() throws Exception {
        MySqlDriver bad = new MySqlDriver();
        // A wrong password makes connect return false and leaves the server's access-denied number
        // 1045.
        assertFalse(bad.connect("wd", HOST, "wdtest", "wd", "faux"));
        assertEquals(1045, bad.getErrorCode());
        // JdbcDialect connects with the same arguments. Its connection is expected at
        // read-uncommitted isolation, and it quotes identifiers with backticks.
        JdbcDialect j = new JdbcDialect();
        assertTrue(j.connect("wd", HOST, "wdtest", "wd", "wd"));
        assertEquals(Connection.TRANSACTION_READ_UNCOMMITTED, j.connection.getTransactionIsolation());
        assertEquals("`", j.getIdentifierSeparator());
    }
}
