package LorroRen;

/**
 * One line of a setm block: sets one attribute of an item.
 */
public class SetSubCommand
{
    // Instance variables
    private String item;
    private String name;
    private String value;
    private String namespace;

    /**
     * Define the assignment of value to attribute name of the item.
     *
     * @param commandName The name of the command that holds this line; not
     *        used here.
     * @param item The item to set, or null for the default item.
     * @param name The attribute name.
     * @param value The value to assign.
     * @param namespace The attribute's namespace, or null for none.
     * @param extra Passed null by SetCommand; not used.
     */
    public SetSubCommand( String commandName, String item, String name,
            String value, String namespace, Object extra )
    {
        // The command name and extra are not kept.
        this.item = item;
        this.name = name;
        this.value = value;
        this.namespace = namespace;
    }

    /**
     * Sets the attribute, written namespace:name when a namespace is
     * given, on the tracker's item.
     */
    public static void run( SetSubCommand subCommand, ExecutionTracker tracker ) throws
            XmlStreamException
    {
        String attrName = subCommand.name;
        // A null or empty namespace leaves the plain name; namespace "ns" and name "x" give
        // "ns:x".
        if( !StringUtils.isEmpty( subCommand.namespace ) )
        {
            attrName = subCommand.namespace + ":" + attrName;
        }
        // A null item means the default item. An existing attribute of the same name is
        // overwritten. Hashtable takes no nulls, so a null value, or a null name without a
        // namespace, throws NullPointerException.
        tracker.getItem( subCommand.item ).put( attrName, subCommand.value );
    }
}
