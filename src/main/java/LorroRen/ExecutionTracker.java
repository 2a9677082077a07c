package LorroRen;

import java.util.Hashtable;
import java.util.Vector;

/**
 * What a script runs in: its items, each a named set of attribute
 * name -> value, and the commands running.
 */
public class ExecutionTracker
{
    /**
     * Name of the item that commands with no item write to.
     */
    public static final String DEFAULT_ITEM = "";

    // Instance variables
    private Hashtable<String, Hashtable<String, String>> items = new Hashtable<>();
    /**
     * Commands in the order they entered; the same command may appear more than once.
     */
    private Vector<Command> entered = new Vector<>();
    private String location = null;
    private XmlStreamException failure = null;
    private String failureLocation = null;

    /**
     * Returns the item of the given name, made when it does not exist yet.
     * A null name gives the default item.
     */
    public Hashtable<String, String> getItem( String name )
    {
        // A Hashtable takes no null keys, so null maps to the default item; null and "" reach the
        // same item.
        String key = name == null ? DEFAULT_ITEM : name;
        Hashtable<String, String> item = items.get( key );
        if( item == null )
        {
            item = new Hashtable<>();
            // Stored so that later calls return this same table and writes to it persist.
            items.put( key, item );
        }
        return item;
    }

    /**
     * Sets the script location of the command about to run.
     */
    public void setLocation( String location )
    {
        this.location = location;
    }

    /**
     * Records that the command has started.
     */
    public void enter( Command command )
    {
        entered.add( command );
    }

    /**
     * Records that the command has ended.
     */
    public void exit( Command command )
    {
        // Removes the first equal entry only; exiting a command that was never entered changes
        // nothing.
        entered.remove( command );
    }

    /**
     * Records the command's error, at the location last set.
     */
    public void fail( Command command, XmlStreamException ex )
    {
        // Only the last error is kept; the command is not recorded, and the location is null if
        // none was set.
        failure = ex;
        failureLocation = location;
    }

    /**
     * Returns the commands entered and not yet exited, oldest first.
     */
    public Vector<Command> getEntered()
    {
        // The live vector, not a copy.
        return entered;
    }

    /**
     * Returns the last error recorded by fail, or null.
     */
    public XmlStreamException getFailure()
    {
        return failure;
    }

    /**
     * Returns the location at which the last error was recorded, or null.
     */
    public String getFailureLocation()
    {
        return failureLocation;
    }
}
