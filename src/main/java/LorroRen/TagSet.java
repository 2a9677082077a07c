package LorroRen;

import java.util.Arrays;
import java.util.List;

/**
 * The tag names under which one command is written.
 */
public class TagSet
{
    // Instance variables
    private List<String> names;

    /**
     * Define the set of the given tag names.
     */
    public TagSet( String... names )
    {
        // A fixed-size view over the names given; duplicates are allowed.
        this.names = Arrays.asList( names );
    }

    /**
     * @return The node's tag name if it is in this set, else null.
     */
    public String getTagName( ScriptNode node )
    {
        String tagName = node.getTagName();
        // The match is exact and case-sensitive.
        return names.contains( tagName ) ? tagName : null;
    }
}
