/*
 * Writes string rows through a TableWriter into an in-memory H2 table, then checks the stored
 * values, the writer's open state, and the failure on a missing table. The writer helper puts the
 * table name and wrapped connection into a StreamSource and then calls initialize. That is why
 * isOpen is already true before finish.
 */
package LorroRen;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class TableWriterTest
{
    private static Hashtable<String, String> row( String id, String name )
    {
        Hashtable<String, String> row = new Hashtable<>();
        row.put( "id", id );
        row.put( "name", name );
        // Each row also carries a key in another namespace that the table has no column for, and
        // the write must still succeed.
        row.put( "other:internalname", "skip" );
        return row;
    }

    private static TableWriter writer( Connection conn, String table ) throws Exception
    {
        StreamSource source = new StreamSource();
        source.set( "transform:tableName", table );
        source.set( "connection", new DbConnection( conn ) );
        TableWriter writer = new TableWriter();
        writer.initialize( source );
        return writer;
    }

    @Test
    public void writesRowsAndFailsOnMissingTable() throws Exception
    {
        try( Connection conn = DriverManager.getConnection( "jdbc:h2:mem:writer" ) )
        {
            conn.createStatement().execute( "CREATE TABLE \"people\" (\"id\" INT, \"name\" VARCHAR(20))" );
            Vector<Hashtable<String, String>> rows = new Vector<>();
            rows.add( row( "1", "Ann" ) );
            rows.add( row( "2", "Bob" ) );

            TableWriter writer = writer( conn, "people" );
            assertTrue( writer.isOpen() );
            writer.finish( new StreamContext( rows ) );
            // A successful finish leaves the writer closed.
            assertFalse( writer.isOpen() );
            // ORDER BY id fixes the order, so the checks below don't rely on rows coming back in
            // insert order.
            ResultSet rs = conn.createStatement().executeQuery(
                    "SELECT \"id\", \"name\" FROM \"people\" ORDER BY \"id\"" );
            assertTrue( rs.next() );
            assertEquals( "Ann", rs.getString( 2 ) );
            assertTrue( rs.next() );
            assertEquals( "Bob", rs.getString( 2 ) );
            assertFalse( rs.next() );

            // Same connection as before; only the table name now points at a table that doesn't
            // exist.
            TableWriter missing = writer( conn, "nobody" );
            try
            {
                missing.finish( new StreamContext( rows ) );
                fail( "write into a missing table was taken" );
            }catch( XmlStreamException expected )
            {
            }
            // After the failed finish the writer is still open, unlike after the successful one.
            assertTrue( missing.isOpen() );
        }
    }
}
