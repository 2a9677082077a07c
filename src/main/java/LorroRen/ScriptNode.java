package LorroRen;

import java.util.Vector;

/**
 * A script tag as its caller hands it in: its name, attributes, body and
 * the location where it stands in its script.
 */
public class ScriptNode
{
    /**
     * The attributes of the tag, in script order.
     */
    public Vector<ScriptAttribute> attributes = new Vector<>();
    /**
     * Where the tag stands in its script, for example "name.rsb:12".
     */
    public String location;

    // Instance variables
    private String tagName;
    /**
     * Tag name and body are fixed once built, while attributes and location are public and may be
     * changed by any caller.
     */
    private String text;

    /**
     * Define a tag with its name, body and location.
     */
    public ScriptNode( String tagName, String text, String location )
    {
        this.tagName = tagName;
        this.text = text;
        // CommandException keeps the node as error data, so this location travels with the error.
        this.location = location;
    }

    /**
     * Returns the name of the tag.
     */
    public String getTagName()
    {
        return tagName;
    }

    /**
     * Returns the body of the tag.
     */
    public String getText()
    {
        return text;
    }
}
