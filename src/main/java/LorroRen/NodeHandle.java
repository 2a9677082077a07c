package LorroRen;

/**
 * A handle of a node, held by Span.
 */
class NodeHandle
{
}
