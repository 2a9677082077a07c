package LorroRen;

/**
 * A table of a database connection.
 */
public class Table extends TableInfo
{
    // Instance variables
    private DbConnection connection;

    /**
     * Define the named table of the given connection.
     */
    public Table( DbConnection connection, String name )
    {
        super( name );
        // The connection is not checked for null; getConnection returns it as given.
        this.connection = connection;
    }

    /**
     * Returns the connection that holds the table.
     */
    public DbConnection getConnection()
    {
        return connection;
    }
}
