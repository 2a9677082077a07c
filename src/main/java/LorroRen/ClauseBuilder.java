package LorroRen;

/**
 * Builds a clause of a table's SQL definition.
 */
abstract class ClauseBuilder {
    /**
     * @return The primary key clause of the columns, or null if none is a
     * primary key
     */
    public abstract String buildPrimaryKey(ColumnList<ColumnInfo> fields) throws Exception;
}
