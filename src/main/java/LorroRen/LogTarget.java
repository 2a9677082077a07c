package LorroRen;

/**
 * A target that log output is written to.
 */
interface LogTarget
{
}
