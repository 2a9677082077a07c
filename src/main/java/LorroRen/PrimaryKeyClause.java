package LorroRen;

/**
 * Clause generator that creates a SQL primary key constraint. Any columns
 * without primary key set to true will be ignored.
 * <P>
 * The resulting clause has the form:
 * CONSTRAINT pk_&lt;hash&gt;_&lt;id&gt; PRIMARY KEY(&lt;columns&gt;)
 */
class PrimaryKeyClause extends ClauseBuilder
{
    private IdentifierQuoter quoter;
    private TableInfo table;

    public PrimaryKeyClause(IdentifierQuoter quoter) {
        if (quoter != null) {
            this.quoter = quoter.copy();
        } else {
            this.quoter = IdentifierQuoter.DEFAULT.copy();
        }
    }

    public void setTable(TableInfo table) {
        this.table = table;
    }

    @Override
    public String buildPrimaryKey(ColumnList<ColumnInfo> fields) throws Exception {

        StringBuilder keys = new StringBuilder();
        for (ColumnInfo curField : fields) {
            // Only columns flagged as primary key are listed, in their order within the column
            // list.
            if (curField.primaryKey) {
                if (keys.length() > 0) {
                    keys.append(", ");
                }
                keys.append(quoter.quote(curField.name));
            }
        }

        //Return nothing if there are no primary key columns.
        if (keys.length() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("CONSTRAINT ");

            // Constraint name is pk_ + the first 8 chars of a hash of "table_columns" + "_" + the
            // first 8 chars of a new id. The id part makes the name differ on every call even for
            // the same table.
            // With no table set, the hash input starts with "_" followed by the column list.
            String base = table != null ? table.getName() : "";
            String tname = base + "_" + keys.toString();
            tname = StringUtils.hash(tname);
            tname = tname.substring(0, 8);

            tname += "_" + StringUtils.newId().substring(0, 8);
            sb.append("pk_").append(tname);
            sb.append(" PRIMARY KEY").append("(").append(keys.toString()).
                    append(")");

            return sb.toString();
        }

        // Null, not an empty string, when no column is a primary key.
        return null;

    }
}
