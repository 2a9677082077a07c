package LorroRen;

/**
 * Builds the errors that script functions throw.
 */
public class FunctionErrors
{
    /**
     * Error code of a script function's error.
     */
    public static final int FUNCTION_ERROR = 201;

    /**
     * Returns the error to throw, its message naming the function.
     *
     * @param function The function's name.
     * @param message What went wrong.
     * @param args The values in question, kept as the error's data.
     */
    public static XmlStreamException create( String function, String message, Object[] args )
    {
        // Returned, not thrown: the caller throws it. The message reads, for example, "ABS:
        // Invalid number: "abc"."; the data is the args array.
        return new XmlStreamException( FUNCTION_ERROR, function + ": " + message, args );
    }
}
