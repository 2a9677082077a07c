package LorroRen;

import java.util.Vector;

/**
 * A change entry for a named value, kept by ChangeTracker.  Entries link
 * into chains: each later entry is a child of the one before it.
 */
public class ChangeEntry
{
    // Instance variables
    private String name;
    private String value;
    /**
     * Null until init or setOriginalValue sets it.
     */
    private String originalValue = null;
    private boolean active = false;
    private boolean initialized = false;
    private Vector<String> attributeNames = new Vector<>();
    private Vector<String> attributeValues = new Vector<>();
    /**
     * Stays null until the first addChild, so getChildren gives null, not an empty list, for an
     * entry with no children.
     */
    private Vector<ChangeEntry> children = null;
    private ChangeEntry parent = null;

    /**
     * Define an entry with its name and value.
     */
    public ChangeEntry( String name, String value )
    {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the name of the entry.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Returns the current value.
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Sets the current value.
     */
    public void setValue( String value )
    {
        this.value = value;
    }

    /**
     * @return True if the entry has the given name.
     */
    public boolean matches( String name )
    {
        // A null argument gives false.
        return this.name.equals( name );
    }

    /**
     * (Re)initializes the entry: sets its name and active state, and takes
     * its current value as its original value.
     */
    public void init( String name, boolean active )
    {
        this.name = name;
        this.active = active;
        // The original is the value at this call; later setValue calls leave it unchanged until
        // init runs again or setOriginalValue is called.
        originalValue = value;
        initialized = true;
    }

    /**
     * @return True once init has been called.
     */
    public boolean isInitialized()
    {
        return initialized;
    }

    /**
     * Returns the original value.
     */
    public String getOriginalValue()
    {
        return originalValue;
    }

    /**
     * Sets the original value.
     */
    public void setOriginalValue( String originalValue )
    {
        this.originalValue = originalValue;
    }

    /**
     * Clears the active state that init sets.
     */
    public void deactivate()
    {
        active = false;
    }

    /**
     * @return True if the entry is active.
     */
    public boolean isActive()
    {
        return active;
    }

    /**
     * Sets an attribute.  A new name goes after the others; a name already
     * there gets the new value.
     */
    public void setAttribute( String name, String value )
    {
        // Names and values share indexes: a name's value sits at the name's index in the other
        // vector, and a name set again keeps its first position.
        int index = attributeNames.indexOf( name );
        if( index >= 0 )
        {
            attributeValues.set( index, value );
        }else
        {
            attributeNames.add( name );
            attributeValues.add( value );
        }
    }

    /**
     * @return True if any attribute is set.
     */
    public boolean hasAttributes()
    {
        return !attributeNames.isEmpty();
    }

    /**
     * Returns the attribute names, in the order first set.
     */
    public Vector<String> getAttributeNames()
    {
        // This is the entry's own vector, not a copy; changes made through it change the entry.
        return attributeNames;
    }

    /**
     * Returns the attribute values, lined up with the names.
     */
    public Vector<String> getAttributeValues()
    {
        return attributeValues;
    }

    /**
     * Removes all attributes.
     */
    public void clearAttributes()
    {
        attributeNames.clear();
        attributeValues.clear();
    }

    /**
     * Adds a child entry.
     */
    public void addChild( ChangeEntry child )
    {
        if( children == null )
        {
            children = new Vector<>();
        }
        children.add( child );
    }

    /**
     * Returns the child entries, or null before the first child.
     */
    public Vector<ChangeEntry> getChildren()
    {
        return children;
    }

    /**
     * Sets the parent entry.
     */
    public void setParent( ChangeEntry parent )
    {
        this.parent = parent;
    }

    /**
     * Returns the parent entry, or null.
     */
    public ChangeEntry getParent()
    {
        return parent;
    }

    /**
     * Releases the entry: its children are disposed, and its children and
     * attributes dropped.
     */
    public void dispose()
    {
        // Disposes the whole subtree below this entry; afterwards getChildren gives null again.
        if( children != null )
        {
            for( ChangeEntry child : children )
            {
                child.dispose();
            }
            children = null;
        }
        // Name, value, original value and active state are left as they are.
        clearAttributes();
    }
}
