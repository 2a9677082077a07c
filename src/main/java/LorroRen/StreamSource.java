package LorroRen;

import java.util.Hashtable;

/**
 * Holds the settings of a stream transform.
 */
public class StreamSource implements ExtendedSource
{
    // Instance variables
    private Hashtable<String, Object> settings = new Hashtable<>();

    /**
     * Sets the named setting.
     */
    public void set( String name, Object value )
    {
        // Setting a name again replaces its value; Hashtable throws NullPointerException on a null
        // name or value.
        settings.put( name, value );
    }

    @Override
    public String getString( String name )
    {
        Object value = settings.get( name );
        // The text is the stored object's toString.
        return value == null ? null : value.toString();
    }

    @Override
    public Object getObject( String name )
    {
        return settings.get( name );
    }
}
