package LorroRen;

/**
 * Describes a database table by its name.
 */
public class TableInfo {
    /**
     * Set once at construction; there is no setter.
     */
    private final String name;

    public TableInfo(String name) {
        this.name = name;
    }

    /**
     * @return The table's name
     */
    public String getName() {
        return name;
    }
}
