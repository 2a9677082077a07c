package LorroRen;

/**
 * Holds a start and end index together with the node of the range.
 */
class Span
{
    /**
     * -1 marks an index not yet set; the constructor overwrites both.
     */
    public int start = -1;
    public int end = -1;
    public RangeNode node = null;
    public NodeHandle handle = null;
    /**
     * Each span gets its own fresh node here, while node is the one passed in.
     */
    public RangeNode pending = new RangeNode();
    
    public Span( int startingIndex, int endingIndex, RangeNode rangeNode )
    {
        start = startingIndex;
        end = endingIndex;
        node = rangeNode;
    }
}
