package LorroRen;

import java.sql.Connection;

/**
 * Wraps a JDBC connection that the caller opened.
 */
public class DbConnection
{
    // Instance variables
    private Connection connection;

    /**
     * Define a wrapper of the given connection.
     */
    public DbConnection( Connection connection )
    {
        // Nothing here opens or closes the connection; its owner keeps it open while tables use
        // it.
        this.connection = connection;
    }

    /**
     * Returns the wrapped connection.
     */
    public Connection getConnection()
    {
        return connection;
    }
}
