package LorroRen;

/**
 * Describes a table column: its name and whether it is part of the
 * primary key.
 */
public class ColumnInfo {
    public String name;
    /**
     * Public and changeable by any caller; the primary key clause is built from the columns with
     * this set.
     */
    public boolean primaryKey;

    public ColumnInfo(String name, boolean primaryKey) {
        this.name = name;
        this.primaryKey = primaryKey;
    }
}
