/*
 * Transform that looks up a named table from the stream's connection when initialized and writes
 * the context result into that table on finish. After a successful finish it reports itself
 * closed.
 */
package LorroRen;

public class TableWriter extends TransformBase
{
    protected Table table;
    protected boolean finished = false;
    private boolean alwaysOpen = false;
    protected String tableName;

    @Override
    public void initialize( StreamSource streamSource ) throws XmlStreamException
    {
        // initialize must run before finish, because finish writes into the table set here.
        tableName = streamSource.getString( "transform:tableName" );

        // Get a reference to the table.
        // The connection object must be a DbConnection, or this cast throws ClassCastException.
        table = TableSupport.getTable( (DbConnection)streamSource.getObject( "connection" ),
                tableName );
    }

    @Override
    public void finish( StreamContext context ) throws XmlStreamException
    {
        // finished is set only after writeTable returns, so if writing throws, isOpen still
        // reports true.
        TableSupport.writeTable( context.getResult(), table, "other:internalname" );
        finished = true;
    }

    @Override
    public boolean isOpen()
    {
        if( alwaysOpen )
        {
            return true;
        }
        return !finished;
    }
}
