/*
 * Builds SQL INSERT statements from result rows, where each row maps attribute names to values,
 * and runs them on a JDBC connection. getTable pairs a connection with a table name. writeTable
 * uses that pair to run one parameterized insert per row, quoting the table and column names and
 * binding each value as a string.
 */
package LorroRen;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Reads tables from connections and writes rows into them.
 */
public class TableSupport
{
    /**
     * Error code of a failed table write.
     */
    public static final int TABLE_ERROR = 401;

    /**
     * Returns the named table of the connection.
     */
    public static Table getTable( DbConnection connection, String name )
    {
        // No query is run here: the Table only pairs the connection with the name.
        return new Table( connection, name );
    }

    /**
     * Inserts each row into the table, each attribute into the column of
     * the same name, except the attribute named leftOut.
     */
    public static void writeTable( Vector<Hashtable<String, String>> rows, Table table,
            String leftOut ) throws XmlStreamException
    {
        // Double-quotes names and doubles any quote inside them, so a column a"b becomes "a""b".
        IdentifierQuoter quoter = IdentifierQuoter.DEFAULT;
        try
        {
            for( Hashtable<String, String> row : rows )
            {
                StringBuilder columns = new StringBuilder();
                StringBuilder marks = new StringBuilder();
                Vector<String> values = new Vector<>();
                // Hashtable order is unspecified, but columns and values are filled in the same
                // pass, so they stay lined up.
                for( Map.Entry<String, String> attr : row.entrySet() )
                {
                    if( attr.getKey().equals( leftOut ) )
                    {
                        continue;
                    }
                    // The separator depends on columns already added, not on the entry's position,
                    // so a skipped first entry leaves no leading comma.
                    if( values.size() > 0 )
                    {
                        columns.append( ", " );
                        marks.append( ", " );
                    }
                    columns.append( quoter.quote( attr.getKey() ) );
                    marks.append( "?" );
                    values.add( attr.getValue() );
                }

                // For example, the row {id=1, name=x} with leftOut "id" gives INSERT INTO "t"
                // ("name") VALUES (?), with x bound to the mark.
                String sql = "INSERT INTO " + quoter.quote( table.getName() ) +
                        " (" + columns + ") VALUES (" + marks + ")";
                // Each row prepares its own statement, and try-with-resources closes it even when
                // the insert throws.
                try( PreparedStatement stmt =
                        table.getConnection().getConnection().prepareStatement( sql ) )
                {
                    for( int k = 0; k < values.size(); k++ )
                    {
                        // JDBC parameters are numbered from 1.
                        stmt.setString( k + 1, values.get( k ) );
                    }
                    stmt.executeUpdate();
                }
            }

        }catch( SQLException ex )
        {
            // The first failing row stops the loop; the table name becomes the error data.
            throw new XmlStreamException( TABLE_ERROR,
                    "Failed to write table \"" + table.getName() + "\": " + ex.getMessage(),
                    table.getName() );
        }
    }
}
