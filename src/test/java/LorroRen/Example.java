/*
 * Each block builds its objects from scratch, calls them once and prints the outcome, sharing
 * nothing with the other blocks. The longer chains are a setm script node run under an
 * ExecutionTracker and read back from a named item, and rows handed to a TableWriter through a
 * StreamSource and StreamContext, then queried back from an in-memory H2 table.
 */
package LorroRen;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A short example: does the caller's part once for each public class and
 * prints what comes back.  Not a test.
 */
public class Example
{
    public static void main( String[] args ) throws Exception
    {
        System.out.println( "ABS(-4.25) = " + new AbsFunction().evaluate( new String[] { "-4.25" } ) );

        ScriptNode node = new ScriptNode( "rsb:setm",
                "city = Oslo\ngreeting = \"good day\"\nnote = '''first\nsecond'''", "example.rsb:1" );
        // The item attribute names the tracker item that receives the parsed values, read back
        // below under the same name.
        node.attributes.add( new ScriptAttribute( "item", "input" ) );
        ExecutionTracker tracker = new ExecutionTracker();
        new SetCommand( node ).execute( tracker );
        System.out.println( "setm item input: " + tracker.getItem( "input" ) );

        ChangeTracker changes = new ChangeTracker( true );
        changes.appendValue( "color", "red" );
        changes.appendValue( "size", "L" );
        // color is appended three times and size once, so the printed states show how repeated
        // keys are recorded.
        changes.appendValue( "color", "blue" );
        changes.appendValue( "color", "green" );
        System.out.println( "change states: " + changes.getStates() );

        // The pattern with milliseconds and a zone offset is the one RoleCredentials parses. One
        // hour ahead keeps the credentials out of the expiring-soon case.
        String expiry = ZonedDateTime.now( ZoneOffset.UTC ).plusHours( 1 )
                .format( DateTimeFormatter.ofPattern( "yyyy-MM-dd'T'HH:mm:ss.SSSXXX" ) );
        RoleCredentials credentials = new RoleCredentials( "arn:example:role/reader",
                "AKIDEXAMPLE", "wJalrXUtnFEMI", "sessiontoken123", expiry );
        System.out.println( credentials );
        System.out.println( "expiring soon: " + credentials.isExpiringSoon()
                + ", expires in " + credentials.getExpiresIn() );

        try( Connection conn = DriverManager.getConnection( "jdbc:h2:mem:example" ) )
        {
            // Quoted lower-case names stop H2 from upper-casing them, so they match the table name
            // and row keys given to the writer.
            conn.createStatement().execute( "CREATE TABLE \"fruit\" (\"name\" VARCHAR(20), \"qty\" INT)" );
            StreamSource source = new StreamSource();
            source.set( "transform:tableName", "fruit" );
            // The writer finds its target table and connection under these two keys, which must be
            // set before initialize.
            source.set( "connection", new DbConnection( conn ) );
            Vector<Hashtable<String, String>> rows = new Vector<>();
            for( String[] fruit : new String[][] { { "apple", "3" }, { "pear", "5" } } )
            {
                Hashtable<String, String> row = new Hashtable<>();
                row.put( "name", fruit[0] );
                // Every row value is a string, including qty, which is read back below with getInt
                // from the INT column.
                row.put( "qty", fruit[1] );
                rows.add( row );
            }
            TableWriter writer = new TableWriter();
            writer.initialize( source );
            // finish receives the collected rows and writes them into the table.
            writer.finish( new StreamContext( rows ) );
            ResultSet rs = conn.createStatement().executeQuery( "SELECT * FROM \"fruit\"" );
            while( rs.next() )
            {
                System.out.println( "fruit row: " + rs.getString( 1 ) + ", " + rs.getInt( 2 ) );
            }
        }

        TypedPair pair = new TypedPair( "key", 42 );
        System.out.println( "pair: " + pair.getKey() + " = " + pair.getValue() + ", type " + pair.getType() );
    }
}
