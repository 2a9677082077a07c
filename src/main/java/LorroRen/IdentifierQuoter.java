package LorroRen;

/**
 * Quotes SQL identifiers such as table and column names.
 */
public class IdentifierQuoter {
    /**
     * Quotes with double quotes.
     */
    public static final IdentifierQuoter DEFAULT = new IdentifierQuoter("\"");

    private final String quote;

    public IdentifierQuoter(String quote) {
        this.quote = quote;
    }

    /**
     * @return A quoter that quotes as this one does
     */
    public IdentifierQuoter copy() {
        return new IdentifierQuoter(quote);
    }

    /**
     * @return The name in quotes, each quote inside it doubled
     */
    public String quote(String name) {
        // With the default quote, the name a"b becomes "a""b", so the name cannot end the quoted
        // text early.
        return quote + name.replace(quote, quote + quote) + quote;
    }
}
