package LorroRen;

/**
 * A script function: evaluates its parameters to a value.
 */
public interface ScriptFunction
{
    /**
     * Evaluates the function on the given parameter values.
     */
    String evaluate( String[] values ) throws XmlStreamException;
}
