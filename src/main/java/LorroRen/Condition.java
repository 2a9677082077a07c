package LorroRen;

/**
 * A named condition, evaluated in a context.
 */
abstract class Condition
{
    /**
     * The condition's name.
     */
    protected final String name;

    /**
     * Define a condition with its name.
     */
    public Condition (String name)
    {
        // Fixed at construction; subclasses read the name but cannot reassign it, and it is not
        // checked for null.
        this.name = name;
    }

    /**
     * Applies the condition's default to the result.
     */
    public abstract void applyDefault (ConditionContext context,
                                       ConditionResult result);

    /**
     * Evaluates the condition in the context.
     */
    public abstract ConditionResult evaluateYes (ConditionContext context);
}
