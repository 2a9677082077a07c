package LorroRen;

/**
 * ABS function: returns the absolute value of its single parameter.
 *
 * @see FunctionBase
 */
public class AbsFunction extends FunctionBase
        implements ScriptFunction
{
    @Override
    public String evaluate( String[] values ) throws XmlStreamException
    {
        // Exactly one argument is required; zero or several raise an error.
        if( values.length != 1 )
        {
            throw FunctionErrors.create( "ABS",
                      "You must set one parameter.", new Object[0] );
        }

        // Do required conversion.  Find the double value queried.  If the
        // value is not a valid double, it is reported as such.
        double[] coercedValues = new double[1];
        // The parsed number is returned in the array's first slot.
        if( !NumberCoercion.toDouble( values[0], coercedValues ) )
        {
            NumberCoercion.invalidNumber(
                "ABS", values[0] );
        }

        // Get the absolute value
        double absValue = Math.abs( coercedValues[0] );
        // Uses Java's double text form, so 5 gives "5.0".
        return "" + absValue;
    }
}
