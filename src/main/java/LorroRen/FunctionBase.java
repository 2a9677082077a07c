package LorroRen;

/**
 * Base class of the script functions.
 */
public abstract class FunctionBase
{
}
