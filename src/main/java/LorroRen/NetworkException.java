package LorroRen;

/**
 * The error of a network or file operation, with its error code.
 */
public class NetworkException extends XmlStreamException
{
    /**
     * Define an error with its code and message.
     */
    public NetworkException(int code, String message)
    {
        // The error data is always null.
        super(code, message, null);
    }

    /**
     * @return the text of the error.
     */
    public static String describe(Exception e)
    {
        // May be null when the exception has no message.
        return StringUtils.getErrorMessage(e);
    }
}
