package LorroRen;

/**
 * A source of named settings.
 */
public interface Source
{
    /**
     * Returns the named setting as text, or null if it is not set.
     */
    String getString( String name );

    /**
     * Returns the named setting, or null if it is not set.
     */
    Object getObject( String name );
}
