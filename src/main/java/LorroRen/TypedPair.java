/*
 * An ObjectPair whose type is set to 5 when it is constructed.
 */
package LorroRen;

public class TypedPair extends ObjectPair
{
    public TypedPair( Object key, Object value )
    {
        super( key, value );
        setType( 5 );
    }

}
