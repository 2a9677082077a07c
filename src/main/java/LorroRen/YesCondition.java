/*
 * Condition whose evaluateYes always returns YES and whose applyDefault leaves the result
 * unchanged.
 */
package LorroRen;

/**
 * Condition that always evaluates to YES.
 */
final class YesCondition extends Condition
{
    public YesCondition (String name)
    {
        super (name);
    }

    @Override
    public void applyDefault (ConditionContext context,
                                    ConditionResult result)
    {
        return;
    }

    @Override
    public ConditionResult evaluateYes (ConditionContext context)
    {
        return ConditionResult.YES;
    }

    @Override
    public Object clone ()
    {
        // Returns this same instance rather than a copy, so a clone is identical to the original.
        return this;
    }
}
