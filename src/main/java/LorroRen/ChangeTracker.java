package LorroRen;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Records change entries for named values in a tree of trackers.  Each name
 * has a state (0, 1 or 2), kept in a table that is shared with the child
 * trackers.
 */
public class ChangeTracker
{
    // Instance variables
    private String label = "";
    /**
     * Null for a root tracker; addChild sets it on each child it creates.
     */
    private ChangeTracker parent = null;
    /**
     * Stays null until the first addChild, so hasChildren reports whether any child was ever added
     * since the last reset.
     */
    private Vector<ChangeTracker> children = null;
    /**
     * Current state per name: 0, 1 or 2. Trackers made by addChild hold the same table object, so
     * a state change in any of them is seen by all.
     */
    private Hashtable<String, Integer> states = new Hashtable<>();
    /**
     * Per-tracker record of the highest state already acted on for each name. appendValue compares
     * it with the shared table to decide whether a name is new here or repeated.
     */
    private Hashtable<String, Integer> committedStates = new Hashtable<>();
    /**
     * Only the first appended entry goes in this list; later ones hang below the previous entry as
     * ChangeEntry children.
     */
    private Vector<ChangeEntry> entries = null;
    private ChangeEntry firstEntry = null;
    /**
     * Newest appended entry. appendValue, updateLatest and dropLatest work from here up the
     * ChangeEntry parent chain.
     */
    private ChangeEntry lastEntry = null;
    private boolean active = true;

    /**
     * Define a new object with the given active state.
     */
    public ChangeTracker( boolean active )
    {
        this( active, null );
    }

    /**
     * Define a new object with the given active state, sharing the given
     * state table if one is passed.
     */
    private ChangeTracker( boolean active, Hashtable<String, Integer> initialStates )
    {
        // Passing null keeps the fresh table from the field initializer, so a public-constructed
        // tracker never shares its states.
        this.active = active;
        if( initialStates != null )
        {
            this.states = initialStates;
        }
    }

    /**
     * Returns the parent tracker.
     */
    public ChangeTracker getParent()
    {
        return parent;
    }

    /**
     * Sets the parent tracker.
     */
    public void setParent( ChangeTracker parent )
    {
        this.parent = parent;
    }

    /**
     * @return True if child trackers have been added.
     */
    public boolean hasChildren()
    {
        return children != null;
    }

    /**
     * Creates and returns a child tracker whose first entry holds the
     * given name and default value.
     */
    public ChangeTracker addChild( String name, String defaultValue )
    {
        // Create the child.  Note that the child shares this tracker's
        // state table.
        ChangeTracker child = new ChangeTracker( active, states );
        // The first entry is only stored here. It is not added to the entry list, and appendValue
        // does not link to it.
        child.firstEntry = new ChangeEntry( name, defaultValue );
        child.setLabel( name );
        child.setParent( this );

        if( children == null )
        {
            children = new Vector<>();
        }
        children.add( child );

        return child;
    }

    /**
     * Returns all children for this item
     */
    public Vector<ChangeTracker> getChildren()
    {
        return children;
    }

    /**
     * Returns the label for this value
     */
    public String getLabel()
    {
        return label;
    }

    /**
     * Sets the label for this value
     */
    public void setLabel( String label )
    {
        this.label = label;
    }

    /**
     * Returns the state per name.  This table is shared with the child
     * trackers.
     */
    public Hashtable<String, Integer> getStates()
    {
        return states;
    }

    public int getEntryCount()
    {
        // 0 before the first append or after reset, because the list is then null.
        return entries == null ? 0 : entries.size();
    }

    public ChangeEntry getFirstEntry()
    {
        return firstEntry;
    }

    /**
     * Returns all entries in this tracker
     */
    public Vector<ChangeEntry> getEntries()
    {
        return entries;
    }

    /**
     * Gets the zero-based entry with the given item number.
     */
    public ChangeEntry getEntry( int itemNum ) throws XmlStreamException
    {
        // Throws NullPointerException while nothing has been appended, as the list is still null.
        return entries.get( itemNum );
    }

    /**
     * Appends a new entry for the name.  Depending on the recorded states,
     * the name is raised to state 2, in which case the new entry is
     * initialized right away.
     */
    public void appendValue( String name, String newValue ) throws XmlStreamException
    {
        // Make sure we know what the current state is.
        int newState;

        int currState;
        // A name seen for the first time is recorded at state 0 in the shared table, so sibling
        // trackers see it as well.
        if( states.containsKey( name ) )
        {
            currState = states.get( name );
        }else
        {
            currState = 0;
            states.put( name, 0 );
        }

        // Acts when this tracker has not seen the name, or another tracker sharing the table has
        // raised its state. Example: committed 0 and shared 1 takes this branch and records 1.
        if( !committedStates.containsKey( name ) || currState > committedStates.get( name ) )
        {
            // Have not recorded this state yet.
            committedStates.put( name, currState );
            newState = currState;

        }else if( committedStates.get( name ) == 0 )
        {
            // Re-initialize an earlier entry for this name, here and in
            // the parent.
            if( updateExisting( entries, name ) )
            {
                // The parent's entry list is searched too, because the child shares the parent's
                // state table and the name may have been appended there.
                ChangeTracker parentTracker = getParent();
                if( parentTracker != null )
                {
                    updateExisting( parentTracker.getEntries(), name );
                }

                // A name that repeats after an entry of its own is raised to state 2 in both
                // tables, and the new entry is initialized below.
                newState = 2;
                states.put( name, newState );
                committedStates.put( name, newState );

            }else
            {
                newState = currState;
            }
        }else
        {
            // A name at state 1 or 2 is raised to 2 only if nothing has been appended yet or it
            // repeats the name just appended.
            if( this.lastEntry == null || this.lastEntry.matches( name ) )
            {
                newState = 2;
                states.put( name, newState );
                committedStates.put( name, newState );

            }else
            {
                newState = currState;
            }
        }

        // A previous entry still at state 0 moves to state 1 once a
        // later entry follows it.
        if( this.lastEntry != null )
        {
            // Uses this tracker's committed table, so only a previous name that this tracker
            // committed at 0 is moved to 1.
            Integer lastStateObj = committedStates.get( this.lastEntry.getName() );
            if( lastStateObj != null && lastStateObj == 0 )
            {
                states.put( this.lastEntry.getName(), 1 );
                committedStates.put( this.lastEntry.getName(), 1 );
            }
        }

        // Append the entry to our list.  First create it, and
        // populate it with our data.
        ChangeEntry changesItem = new ChangeEntry( name, newValue );
        // Only state-2 entries are initialized when created; the others wait until a later entry
        // follows them.
        if( newState == 2 )
        {
            changesItem.init( name, active );
            changesItem.setValue( newValue );
        }

        if( this.lastEntry == null )
        {
            // This is the first entry in our list.
            if( entries == null )
            {
                entries = new Vector<>();
            }

            entries.add( changesItem );
            this.lastEntry = changesItem;

        }else
        {
            // Join the items together.
            this.lastEntry.addChild( changesItem );
            changesItem.setParent( this.lastEntry );

            // Initialize the previous entry from its own values, keeping
            // its attributes.
            if( !this.lastEntry.isInitialized() )
            {
                this.lastEntry.init( this.lastEntry.getName(), active );
                this.lastEntry.setValue( this.lastEntry.getValue() );
                if( this.lastEntry.hasAttributes() )
                {
                    // The attribute names and values are copied to arrays before clearing, then
                    // set again on the freshly initialized entry. The two lists are assumed to
                    // line up index by index.
                    String[] subNames =
                        this.lastEntry.getAttributeNames().toArray( new String[0] );
                    String[] subValues =
                        this.lastEntry.getAttributeValues().toArray( new String[0] );
                    this.lastEntry.clearAttributes();
                    for( int k = 0; k < subNames.length; k++ )
                    {
                        this.lastEntry.setAttribute( subNames[k], subValues[k] );
                    }
                }
            }

            // Set the new value on the previous entry and all of its
            // ancestors.
            this.lastEntry.setValue( newValue );

            // Every ancestor entry receives the newest value, not only the direct previous entry.
            ChangeEntry nextItem = this.lastEntry.getParent();
            while( nextItem != null )
            {
                nextItem.setValue( newValue );
                nextItem = nextItem.getParent();
            }
            // The new entry becomes the latest, so the next append nests below it.
            this.lastEntry = changesItem;
        }
    }

    /**
     * Sets an attribute on the latest entry and all of its ancestors.  If
     * nothing has been appended yet, the attribute is set on the first
     * entry, if there is one.
     */
    public void updateLatest( String name, String value ) throws XmlStreamException
    {
        // Before any append, attributes go to the first entry from addChild. A root tracker has
        // none, so the call does nothing there.
        if( lastEntry == null )
        {
            if( firstEntry != null )
            {
                firstEntry.setAttribute( name, value );
            }
        }else
        {
            lastEntry.setAttribute( name, value );
            ChangeEntry nextItem = lastEntry.getParent();
            while( nextItem != null )
            {
                nextItem.setAttribute( name, value );
                nextItem = nextItem.getParent();
            }
        }
    }

    /**
     * Sets the original value on the latest entry, sets it and deactivates
     * each of its ancestors, then steps back to the parent entry.
     */
    public void dropLatest( String name, String value ) throws XmlStreamException
    {
        if( lastEntry == null )
        {
            // If there is no entry, then we're done.
            return;
        }
        // The latest entry itself is not deactivated, only its ancestors are.
        lastEntry.setOriginalValue( value );
        ChangeEntry nextItem = lastEntry.getParent();
        while( nextItem != null )
        {
            nextItem.setOriginalValue( value );
            nextItem.deactivate();
            nextItem = nextItem.getParent();
        }
        // Steps back one level, so repeated calls unwind toward the root. The step is made to a
        // ChangeEntry parent, not a tracker parent.
        lastEntry = lastEntry.getParent();
    }

    /**
     * Removes all tracking info from this value.  The parent link is
     * dropped, all children are reset and removed, and all entries are
     * disposed.  The state table is kept.
     */
    public void reset() throws XmlStreamException
    {
        parent = null;
        // The shared states table is left alone, so other trackers sharing it keep their states;
        // clearAll is the call that empties it.
        committedStates.clear();
        lastEntry = null;
        if( children != null )
        {
            for( ChangeTracker child: children )
            {
                // Children are reset depth-first before the list is dropped, so their entries are
                // disposed too.
                child.reset();
            }
            children.clear();
            children = null;
        }
        if( entries != null )
        {
            for( ChangeEntry entry: entries )
            {
                entry.dispose();
            }
            entries.clear();
            entries = null;
        }
    }

    /**
     * Resets this object and also clears the state table.
     */
    public void clearAll() throws XmlStreamException
    {
        // The states table is cleared after reset, which also empties it for every tracker sharing
        // it.
        reset();
        states.clear();
    }

    /**
     * Internal helper method that handles recursion for
     * finding an existing entry for a name.  A found entry is
     * re-initialized and deactivated.
     *
     * @param entries A collection of entries to search.
     * @param name The entry to search for.
     *
     * @return True if an existing item was found.
     */
    private boolean updateExisting(
        Vector<ChangeEntry> entries, String name )
        throws XmlStreamException
    {
        ChangeEntry subEntry;

        if( entries == null )
        {
            return false;
        }

        // Search backwards, from the newest entries to the oldest.
        int k = entries.size() - 1;
        // Searches newest first, so a name that appears more than once is matched at its most
        // recent entry.
        for( ; k >= 0; k-- )
        {
            subEntry = entries.get( k );
            if( subEntry.getName().equals( name ) )
            {
                // Re-initialize the entry with the current active state,
                // keeping its original value and attributes.
                String prevValue = subEntry.getOriginalValue();
                subEntry.init( name, active );
                subEntry.setValue( subEntry.getValue() );
                // init may overwrite the original value, so it is saved first and restored here.
                subEntry.setOriginalValue( prevValue );

                if( subEntry.hasAttributes() )
                {
                    String[] subNames =
                        subEntry.getAttributeNames().
                        toArray( new String[0] );
                    String[] subValues =
                        subEntry.getAttributeValues().
                        toArray( new String[0] );
                    subEntry.clearAttributes();
                    for( int subK = 0; subK < subNames.length; subK++ )
                    {
                        subEntry.setAttribute( subNames[subK], subValues[subK] );
                    }
                }

                // This is the item we were looking for
                subEntry.deactivate();
                return true;

            }else if( name.startsWith( subEntry.getName() ) )
            {
                // The search descends into the first entry whose name is a prefix of the wanted
                // name and returns that result; older siblings are not searched after this.
                return updateExisting( subEntry.getChildren(), name );
            }
        }

        // Value was not found
        return false;
    }
}
