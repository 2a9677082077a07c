/*
 * Checks that AbsFunction returns the absolute value as double text and names the function and bad
 * value in its errors.
 */
package LorroRen;

import static org.junit.Assert.*;

import org.junit.Test;

public class AbsFunctionTest
{
    /**
     * Returns the error message, or null when evaluate succeeds.
     */
    private static String error( String... values )
    {
        try
        {
            new AbsFunction().evaluate( values );
            return null;
        }catch( XmlStreamException ex )
        {
            return ex.getMessage();
        }
    }

    @Test
    public void evaluatesAndRejects() throws Exception
    {
        assertEquals( "2.5", new AbsFunction().evaluate( new String[] { "-2.5" } ) );
        // Whole numbers come back as double text: 7 gives 7.0.
        assertEquals( "7.0", new AbsFunction().evaluate( new String[] { "7" } ) );
        assertTrue( error().contains( "one parameter" ) );
        assertTrue( error( "1", "2" ).contains( "one parameter" ) );
        String invalid = error( "abc" );
        // Passing invalid as the assertion message shows the actual text on failure.
        assertTrue( invalid, invalid.contains( "ABS" ) && invalid.contains( "abc" ) );
    }
}
