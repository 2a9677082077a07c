package LorroRen;

/**
 * A script command that runs on an execution tracker.
 */
public interface Command
{
    /**
     * Executes the command, reporting it to the tracker.
     */
    void execute( ExecutionTracker tracker ) throws XmlStreamException;
}
