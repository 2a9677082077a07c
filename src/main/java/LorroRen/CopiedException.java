/*
 * Copies another XmlStreamException's error code, message and error data into a new exception.
 */
package LorroRen;

class CopiedException extends XmlStreamException
{

    public CopiedException(XmlStreamException ex) {
        super(ex.getErrorCode(),
                ex.getMessage(), ex.getErrorData());
    }

}
