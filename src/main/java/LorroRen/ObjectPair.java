package LorroRen;

/**
 * A key and a value, with a type number.
 */
public class ObjectPair
{
    // Instance variables
    private Object key;
    /**
     * Key and value have no setters, so they are fixed once built; either may be null.
     */
    private Object value;
    /**
     * 0 until setType is called; no range is checked.
     */
    private int type = 0;

    /**
     * Define a pair of the key and value.
     */
    public ObjectPair( Object key, Object value )
    {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns the key.
     */
    public Object getKey()
    {
        return key;
    }

    /**
     * Returns the value.
     */
    public Object getValue()
    {
        return value;
    }

    /**
     * Sets the type number.
     */
    public void setType( int type )
    {
        this.type = type;
    }

    /**
     * Returns the type number.
     */
    public int getType()
    {
        return type;
    }
}
