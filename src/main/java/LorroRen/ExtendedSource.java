/*
 * Declares a Source subtype that adds no members of its own.
 */
package LorroRen;

public interface ExtendedSource extends Source
{

}
