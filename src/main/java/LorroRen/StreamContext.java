package LorroRen;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the result that a stream produced: its rows, each a set of
 * attribute name -> value.
 */
public class StreamContext
{
    // Instance variables
    private Vector<Hashtable<String, String>> result;

    /**
     * Define a context holding the given result rows.
     */
    public StreamContext( Vector<Hashtable<String, String>> result )
    {
        // The vector itself is kept, not a copy, so getResult gives the same object and changes
        // show on both sides.
        this.result = result;
    }

    /**
     * Returns the result rows.
     */
    public Vector<Hashtable<String, String>> getResult()
    {
        return result;
    }
}
