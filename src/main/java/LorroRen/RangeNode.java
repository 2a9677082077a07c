package LorroRen;

/**
 * The node of a range, held by Span.
 */
class RangeNode
{
}
