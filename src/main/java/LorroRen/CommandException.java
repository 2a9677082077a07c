package LorroRen;

/**
 * The error of a script command; its message names the command and its
 * data is the command's node.
 */
public class CommandException extends XmlStreamException
{
    /**
     * Error code of a command's error.
     */
    public static final int COMMAND_ERROR = 101;

    /**
     * Define the error of the named command at the given node.
     */
    public CommandException( String commandName, String message, ScriptNode node )
    {
        // Message reads "name: message", for example "set: bad value"; the node is kept as error
        // data.
        super( COMMAND_ERROR, commandName + ": " + message, node );
    }
}
