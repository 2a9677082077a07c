/*
 * Runs SetCommand on rsb:setm script nodes and checks both what lands in the tracker's named item
 * and how failures are reported. The node helper builds each node from a body and name/value
 * attribute pairs. One tracker is shared by the commands within a test, so the second run writes
 * into the same item the first one filled.
 */
package LorroRen;

import static org.junit.Assert.*;

import java.util.Hashtable;

import org.junit.Test;

public class SetCommandTest
{
    /**
     * d = x = y splits at the first equals sign only, so d gets x = y, and c spans two lines
     * inside triple quotes.
     */
    private static final String BODY = "a = 1\nb = \"two words\"\nc = '''line one\nline two'''\nd = x = y";

    private static ScriptNode node( String body, String... attributes )
    {
        ScriptNode node = new ScriptNode( "rsb:setm", body, "test.rsb:12" );
        // Attributes arrive as name, value pairs, so the varargs array must have an even length.
        for( int k = 0; k < attributes.length; k += 2 )
        {
            node.attributes.add( new ScriptAttribute( attributes[k], attributes[k + 1] ) );
        }
        return node;
    }

    @Test
    public void setsValuesOfEachForm() throws Exception
    {
        ExecutionTracker tracker = new ExecutionTracker();
        new SetCommand( node( BODY, "item", "input" ) ).execute( tracker );
        Hashtable<String, String> input = tracker.getItem( "input" );
        assertEquals( "1", input.get( "a" ) );
        assertEquals( "two words", input.get( "b" ) );
        assertEquals( "line one\nline two", input.get( "c" ) );
        assertEquals( "x = y", input.get( "d" ) );

        // With ns set to x, the same keys are stored as x:key in the item the first run already
        // filled.
        new SetCommand( node( BODY, "item", "input", "ns", "x" ) ).execute( tracker );
        assertEquals( "line one\nline two", input.get( "x:c" ) );
        assertEquals( "x = y", input.get( "x:d" ) );
    }

    @Test
    public void reportsErrors() throws Exception
    {
        ExecutionTracker tracker = new ExecutionTracker();
        try
        {
            new SetCommand( node( "a = 1\nno sign", "item", "input" ) ).execute( tracker );
            fail( "line with no '=' was taken" );
        }catch( CommandException ex )
        {
            assertTrue( ex.getMessage().contains( "Invalid set code" ) );
            // The thrown exception must be the same object the tracker records as its failure, and
            // the node's location string is kept with it.
            assertSame( ex, tracker.getFailure() );
        }
        assertEquals( "test.rsb:12", tracker.getFailureLocation() );
        // The failed run leaves nothing in the tracker's entered list.
        assertTrue( tracker.getEntered().isEmpty() );

        try
        {
            // An unknown attribute is rejected by the constructor, before execute is ever reached.
            new SetCommand( node( BODY, "other", "v" ) );
            fail( "unknown attribute was taken" );
        }catch( CommandException ex )
        {
            assertTrue( ex.getMessage().contains( "Unknown attribute" ) );
        }
    }
}
