package LorroRen;

/**
 * An attribute of a script tag: a name and a value.
 */
public class ScriptAttribute
{
    // Instance variables
    private String name;
    /**
     * There are no setters, so name and value are fixed once built; neither is checked for null.
     */
    private String value;

    /**
     * Define an attribute with its name and value.
     */
    public ScriptAttribute( String name, String value )
    {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the name of the attribute.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Returns the value of the attribute.
     */
    public String getValue()
    {
        return value;
    }
}
