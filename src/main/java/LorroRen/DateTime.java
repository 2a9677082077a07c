package LorroRen;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * A point in time, parsed from text or taken from the clock.
 */
public class DateTime {
    /**
     * Error code of a text that does not fit its pattern.
     */
    public static final int PARSE_ERROR = 301;

    private final Instant instant;

    private DateTime(Instant instant) {
        this.instant = instant;
    }

    /**
     * Parses the text with the pattern. In the pattern, fff stands for the
     * milliseconds and Z for the zone, written Z for UTC or as an offset
     * such as +01:00; the rest is as in java.time.
     *
     * @throws XmlStreamException if the text does not fit the pattern.
     */
    public static DateTime parse(String text, String pattern) throws XmlStreamException {
        // Every fff and every Z is replaced, quoted literals included: "HH:mm:ss.fff Z" becomes
        // "HH:mm:ss.SSS XXX", and XXX reads "Z" or "+01:00".
        String javaPattern = pattern.replace("fff", "SSS").replace("Z", "XXX");
        try {
            // An OffsetDateTime needs an offset, so text parsed with a pattern lacking Z gives the
            // parse error.
            return new DateTime(OffsetDateTime.parse(text,
                DateTimeFormatter.ofPattern(javaPattern)).toInstant());
        } catch (DateTimeParseException e) {
            throw new XmlStreamException(PARSE_ERROR,
                "Date \"" + text + "\" does not match pattern \"" + pattern + "\".", text);
        }
    }

    /**
     * @return The current time.
     */
    public static DateTime now() {
        return new DateTime(Instant.now());
    }

    /**
     * @return Seconds since the epoch.
     */
    public long getTimestamp() {
        // Milliseconds are dropped.
        return instant.getEpochSecond();
    }
}
