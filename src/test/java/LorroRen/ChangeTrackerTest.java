/*
 * Drives ChangeTracker through its public calls and checks the ChangeEntry chains it builds. The
 * tests cover per-name state counts, a single chain of first children, child trackers counting
 * into their parent, and what reset and clearAll keep.
 */
package LorroRen;

import static org.junit.Assert.*;

import org.junit.Test;

public class ChangeTrackerTest
{
    @Test
    public void appendsIntoChainAndRaisesRepeats() throws Exception
    {
        ChangeTracker tracker = new ChangeTracker( true );
        tracker.appendValue( "a", "1" );
        tracker.appendValue( "b", "2" );
        tracker.appendValue( "a", "3" );
        tracker.appendValue( "a", "4" );
        // Three appends of a are expected to leave its state at 2, and one append of b at 1.
        assertEquals( 2, (int)tracker.getStates().get( "a" ) );
        assertEquals( 1, (int)tracker.getStates().get( "b" ) );
        // All four appends share one top-level entry; the rest follow as a chain of first
        // children.
        assertEquals( 1, tracker.getEntryCount() );

        ChangeEntry first = tracker.getEntry( 0 );
        ChangeEntry second = first.getChildren().get( 0 );
        ChangeEntry third = second.getChildren().get( 0 );
        ChangeEntry fourth = third.getChildren().get( 0 );
        assertSame( third, fourth.getParent() );
        // The first and third entries both read the latest value 4, while each original value
        // keeps what its own append brought: 1, 2, 3.
        assertEquals( "4", first.getValue() );
        assertEquals( "4", third.getValue() );
        assertEquals( "1", first.getOriginalValue() );
        assertEquals( "2", second.getOriginalValue() );
        assertEquals( "3", third.getOriginalValue() );
        assertTrue( first.isInitialized() && first.isActive() );

        ChangeTracker parent = new ChangeTracker( true );
        parent.appendValue( "x", "p" );
        ChangeTracker child = parent.addChild( "c", "default" );
        child.appendValue( "x", "1" );
        child.appendValue( "x", "2" );
        // The child's appends of x count in the parent's states together with the parent's own x.
        assertEquals( 2, (int)parent.getStates().get( "x" ) );
        ChangeEntry childFirst = child.getEntry( 0 );
        assertTrue( childFirst.isInitialized() );
        // Once a child tracker exists, entries are initialized but not active, in both child and
        // parent.
        assertFalse( childFirst.isActive() );
        assertTrue( parent.getEntry( 0 ).isInitialized() );
        assertFalse( parent.getEntry( 0 ).isActive() );
    }

    @Test
    public void updatesAndDropsLatest() throws Exception
    {
        ChangeTracker parent = new ChangeTracker( true );
        ChangeTracker child = parent.addChild( "c", "default" );
        // With no appends yet, the attribute lands on the first entry.
        child.updateLatest( "k", "v0" );
        assertEquals( "v0", child.getFirstEntry().getAttributeValues().get( 0 ) );

        child.appendValue( "a", "1" );
        child.appendValue( "b", "2" );
        child.updateLatest( "k", "v1" );
        child.updateLatest( "k", "v2" );
        ChangeEntry first = child.getEntry( 0 );
        ChangeEntry second = first.getChildren().get( 0 );
        assertEquals( "v2", first.getAttributeValues().get( 0 ) );
        // Two updates of k leave v2 on the first entry and exactly one attribute on the second.
        assertEquals( 1, second.getAttributeNames().size() );

        // The given value becomes the original of both chained entries, and the first is
        // deactivated.
        child.dropLatest( "k", "orig" );
        assertEquals( "orig", second.getOriginalValue() );
        assertEquals( "orig", first.getOriginalValue() );
        assertFalse( first.isActive() );
        // After the drop, a new update lands on the first entry, not the second.
        child.updateLatest( "m", "w" );
        assertEquals( 1, second.getAttributeNames().size() );
        assertTrue( first.getAttributeNames().contains( "m" ) );
    }

    @Test
    public void resetKeepsStatesAndClearAllDropsThem() throws Exception
    {
        ChangeTracker tracker = new ChangeTracker( true );
        tracker.addChild( "c", "default" );
        tracker.appendValue( "a", "1" );
        tracker.appendValue( "a", "2" );
        ChangeEntry first = tracker.getEntry( 0 );
        first.setAttribute( "k", "v" );
        // Entries are disposed, losing children and attributes, but the state count of 2 survives.
        tracker.reset();
        assertFalse( tracker.hasChildren() );
        assertEquals( 0, tracker.getEntryCount() );
        assertNull( first.getChildren() );
        assertFalse( first.hasAttributes() );
        assertEquals( 2, (int)tracker.getStates().get( "a" ) );

        tracker.appendValue( "a", "3" );
        // Unlike reset, clearAll empties the states.
        tracker.clearAll();
        assertTrue( tracker.getStates().isEmpty() );
    }
}
