package LorroRen;

import java.util.Vector;

/**
 * A list of columns, in table order.
 */
public class ColumnList<T> extends Vector<T> {
}
