package LorroRen;

/**
 * The result of evaluating a condition.
 */
enum ConditionResult
{
    /**
     * The condition holds.
     */
    YES
}
