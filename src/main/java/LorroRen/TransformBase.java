package LorroRen;

/**
 * Base of a stream transform: set up from its settings, then finished
 * with the stream's result.
 */
public abstract class TransformBase
{
    /**
     * Sets the transform up from its settings.
     */
    public abstract void initialize( StreamSource streamSource ) throws XmlStreamException;

    /**
     * Finishes the transform with the stream's result.
     */
    public abstract void finish( StreamContext context ) throws XmlStreamException;

    /**
     * @return True while the transform takes more work.
     */
    public abstract boolean isOpen();
}
