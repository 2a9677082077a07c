package LorroRen;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Command for the setm block.
 * <P>
 * This block assigns values to items.  The contents of this block
 * is multiple lines.  The format of each line is one of:
 * <OL><LI>variableName = value to assign</LI>
 * <LI>variableName = "value to assign"</LI>
 * <LI>variableName = '''value
 *                       to
 *                       assign'''</LI>
 * </OL>
 */
public class SetCommand implements Command
{
    // Class constants
    static final TagSet SET_TAG =
        new TagSet( "setm", "rsb:setm", "api:setm", "arc:setm" );

    // Instance variables
    private String name = null;
    private String item;
    private String namespace;
    private String code;
    private ScriptNode node;

    /**
     * Define this command.  In this method, we remember the
     * name of the tag for this instance and validate the
     * attributes used for this command.
     */
    public SetCommand( ScriptNode node ) throws CommandException
    {
        // Remember the name of the tag for this new command.
        this.node = node;
        // The tag name chosen from SET_TAG becomes the command name used in error messages.
        name = SET_TAG.getTagName( node );

        // Initialize our attributes.
        String item = null;
        String code = this.node.getText(); // Get element body.
        String namespace = null;

        // Go through the attribute list.
        Enumeration attributes = this.node.attributes.elements();
        while( attributes.hasMoreElements() )
        {
            ScriptAttribute attr = (ScriptAttribute)attributes.nextElement();
            String attrName = attr.getName();
            String attrValue = attr.getValue();

            // Only "item" and "ns" are accepted; any other attribute stops construction with an
            // error.
            if( attrName.equals( "item" ) )
            {
                item = attrValue;

            }else if( attrName.equals( "ns" ) )
            {
                namespace = attrValue;
            }
            else
            {
                throw new CommandException(
                        getName(),
                        "Unknown attribute \"" + attrName + "\".",
                        this.node );
            }
        }

        // Save our attributes as member fields
        initFields( item, code, namespace );
    }

    /**
     * Save the attributes from our initializer as member variables.
     */
    private void initFields(
            String namedItem,
            String body,
            String namedNamespace ) throws CommandException
    {
        item = namedItem;
        code = body;
        namespace = namedNamespace;
    }

    /**
     * Executes the set block, reporting it to the tracker.
     *
     * @param tracker tracks the execution of commands.
     */
    @Override
    public void execute( ExecutionTracker tracker ) throws
            XmlStreamException
    {
        // Log our node, and execute!
        tracker.setLocation( node.location );
        // enter and exit always pair up because exit is in finally; fail is reported only for
        // XmlStreamException.
        tracker.enter( this );
        try
        {
            // Execute our set-block.
            executeCode( this, tracker );

        }catch( XmlStreamException ex )
        {
            tracker.fail( this, ex );
            // The same exception is thrown again after being reported, so callers still see the
            // failure.
            throw ex;  // Re-throw our exception.

        }finally
        {
            tracker.exit( this );
        }
    }

    /**
     * Execute a block of set code.
     */
    public static void executeCode( SetCommand command, ExecutionTracker info ) throws
            XmlStreamException
    {
        // Parse our code, and get a collection of sub-commands.
        Vector subCommands = parseCode( command );

        try
        {
            // Now execute them
            for( int k = 0; k < subCommands.size(); k++ )
            {
                SetSubCommand subCommand =
                        (SetSubCommand)subCommands.get( k );
                SetSubCommand.run( subCommand, info );
            }

        }catch( XmlStreamException ex )
        {
            // Any failure in a sub-command is rewrapped with the whole block text; assignments
            // made before it remain.
            throw new CommandException(
                    command.getName(),
                    "Failed to execute set code: \"" + command.code + "\". Error: " + StringUtils.getErrorMessage( ex ),
                    command.node );
        }
    }

    /**
     * Take the source code for this block, and turn it into a collection of
     * commands.
     *
     * @param command The command to parse the code of.
     *
     * @return A collection of SetSubCommand.  If there are no commands,
     *        then the collection is empty.
     */
    private static Vector parseCode( SetCommand command ) throws
            XmlStreamException
    {
        Vector subCommands = new Vector();

        // Go through our code, looping down line by line.  Examples of the
        // different value forms are above in the class comment.
        String sourceCode = command.code;
        String newlineString = "\n";
        // Split on "\n" only, so a "\r" before it stays on the line; the trims below remove it
        // from names and values.
        String [] splitCode = StringUtils.split( sourceCode, newlineString );
        if( splitCode != null )
        {
            for( int k = 0; k < splitCode.length; k++ )
            {
                // Get the next line, and break it apart into its name and
                // value at the equal sign.
                String code = splitCode[k];
                // Blank lines are skipped; whitespace-only lines are not, and fail below for
                // lacking '='.
                if( !StringUtils.isEmpty( code ) )
                {
                    // Search for the equal sign.
                    int equalIndex = code.indexOf( '=' );
                    // Rejects lines with no '=' and lines starting with '=', which would have an
                    // empty name.
                    if( equalIndex <= 0 )
                    {
                        // This is an invalid set block.
                        throw new CommandException(
                                command.getName(),
                                "Invalid set code: \"" + code + "\".",
                                command.node );
                    }

                    // Get the data name, and the value -- whose start tells
                    // us the form used (simple, inline, or multi-line).
                    String dataName = code.substring( 0, equalIndex ).trim();
                    // Only the first '=' splits the line, so later '=' signs stay in the value.
                    // Example: a = b = c gives name "a" and value "b = c".
                    String dataValue =
                            code.substring( equalIndex + 1 ).trim();

                    if( dataValue.startsWith( "'''" ) )
                    {
                        // Multi-line data.  Read lines until the end quotes
                        // are found.  If the code ends and no end is found,
                        // we are auto-ended.
                        dataValue = dataValue.substring( 3 );
                        // Collects following lines until one ends with the closing quotes. Those
                        // lines are taken untrimmed, and k moves past them so they are not parsed
                        // again as assignments.
                        while( !dataValue.endsWith( "'''" ) && k < splitCode.length - 1 )
                        {
                            k++;
                            dataValue += newlineString + splitCode[k];
                        }

                        // Remove trailing quotes, if they exist.
                        if( dataValue.endsWith( "'''" ) )
                        {
                            // A value of just ''' keeps no closing quotes. Its opening quotes were
                            // cut first, leaving an empty value that is still searched for an end.
                            dataValue =
                                    dataValue.substring( 0, dataValue.length() -
                                            3 );
                        }
                    }else if( dataValue.startsWith( "\"" ) )
                    {
                        // Inline data.  We allow the end-quote
                        // to be left off, auto-ending our data.
                        dataValue = dataValue.substring( 1 );
                        // Only one leading and one trailing quote are removed; quotes inside the
                        // value stay.
                        if( dataValue.endsWith( "\"" ) )
                        {
                            dataValue =
                                    dataValue.substring( 0, dataValue.length() - 1
                                    );
                        }
                    }else
                    {
                        // Simple data.  Just do the default.
                    }

                    // Create a new sub-command using our parsed values.
                    SetSubCommand subCommand =
                            new SetSubCommand(
                                    command.getName(),
                                    command.item, dataName, dataValue, command.namespace, null );
                    subCommands.add( subCommand );
                }
            }
        }

        // Return what we've found
        return subCommands;
    }

    /**
     * Get the name of this command.
     */
    public String getName()
    {
        return name;
    }
}
