package LorroRen;

/**
 * The error of the package: a message with an error code and the data
 * that tells more of the error.
 */
public class XmlStreamException extends Exception
{
    // Instance variables
    private int errorCode;
    /**
     * Any object or null: the node for CommandException, the args for FunctionErrors, the text for
     * DateTime, the table name for TableSupport.
     */
    private Object errorData;

    /**
     * Define an error with its code, message and data.
     */
    public XmlStreamException( int errorCode, String message, Object errorData )
    {
        super( message );
        this.errorCode = errorCode;
        this.errorData = errorData;
    }

    /**
     * Returns the error code.
     */
    public int getErrorCode()
    {
        return errorCode;
    }

    /**
     * Returns the data of the error, or null.
     */
    public Object getErrorData()
    {
        return errorData;
    }
}
