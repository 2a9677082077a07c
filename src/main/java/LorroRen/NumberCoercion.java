package LorroRen;

/**
 * Converts function parameters to numbers.
 */
public class NumberCoercion
{
    /**
     * Parses the text into result[0].
     *
     * @return False if the text is not a number.
     */
    public static boolean toDouble( String text, double[] result )
    {
        if( text == null )
        {
            return false;
        }
        try
        {
            // Leading and trailing blanks are dropped; Java number forms such as "1e3", "NaN" and
            // "Infinity" are accepted.
            result[0] = Double.parseDouble( text.trim() );
            return true;

        }catch( NumberFormatException ex )
        {
            // result[0] is left as it was whenever false is returned.
            return false;
        }
    }

    /**
     * Throws the error for a value of the function that is not a number.
     */
    public static void invalidNumber( String function, String value ) throws XmlStreamException
    {
        throw FunctionErrors.create( function,
                "Invalid number: \"" + value + "\".", new Object[] { value } );
    }
}
