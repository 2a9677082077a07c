/*
 * Builds a primary-key clause from a column list in which two of three columns are marked, checks
 * its text, then has H2 enforce it. This shows the clause is valid SQL and keys on both columns
 * together. A list with no marked column must give null.
 */
package LorroRen;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.Test;

public class PrimaryKeyClauseTest {
    @Test
    public void buildsKeyThatH2Enforces() throws Exception {
        ColumnList<ColumnInfo> columns = new ColumnList<>();
        columns.add(new ColumnInfo("id", true));
        columns.add(new ColumnInfo("name", false));
        columns.add(new ColumnInfo("code", true));
        PrimaryKeyClause builder = new PrimaryKeyClause(null);
        builder.setTable(new TableInfo("people"));
        String clause = builder.buildPrimaryKey(columns);
        // The constraint name is pk_ followed by two groups of eight hex digits, and only id and
        // code go into the key, in list order.
        assertTrue(clause, clause.matches(
            "CONSTRAINT pk_[0-9a-f]{8}_[0-9a-f]{8} PRIMARY KEY\\(\"id\", \"code\"\\)"));

        try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:pk")) {
            Statement st = conn.createStatement();
            st.execute("CREATE TABLE \"people\" (\"id\" INT, \"name\" VARCHAR(20), \"code\" INT, "
                + clause + ")");
            st.execute("INSERT INTO \"people\" VALUES (1, 'a', 1)");
            // A repeated id with a new code is accepted, so the key covers the pair and not id
            // alone.
            st.execute("INSERT INTO \"people\" VALUES (1, 'b', 2)");
            try {
                st.execute("INSERT INTO \"people\" VALUES (1, 'c', 1)");
                fail("duplicate key was taken");
            } catch (SQLException expected) {
            }
        }

        ColumnList<ColumnInfo> plain = new ColumnList<>();
        plain.add(new ColumnInfo("name", false));
        assertNull(builder.buildPrimaryKey(plain));
    }
}
