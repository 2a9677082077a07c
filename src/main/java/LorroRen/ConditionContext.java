package LorroRen;

/**
 * The context that conditions are evaluated in.
 */
class ConditionContext
{
}
