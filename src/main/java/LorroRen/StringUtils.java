package LorroRen;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * String helpers used across the package.
 */
public class StringUtils
{
    /**
     * @return True if the text is null or empty.
     */
    public static boolean isEmpty( String text )
    {
        return text == null || text.length() == 0;
    }

    /**
     * @return True if both texts are equal or both are null.
     */
    public static boolean isEqual( String first, String second )
    {
        return first == null ? second == null : first.equals( second );
    }

    /**
     * Splits the text at each separator, keeping blank pieces.
     *
     * @return The pieces, or null if the text is null.
     */
    public static String[] split( String text, String separator )
    {
        if( text == null )
        {
            return null;
        }
        // The separator is taken literally, not as a regex, and limit -1 keeps trailing pieces:
        // "a,,b," split at "," gives "a", "", "b", "". Empty text gives one empty piece.
        return text.split( Pattern.quote( separator ), -1 );
    }

    /**
     * @return The SHA-256 digest of the text's UTF-8 bytes, in hex.
     */
    public static String hash( String text )
    {
        try
        {
            // A null text throws NullPointerException.
            byte[] digest = MessageDigest.getInstance( "SHA-256" ).digest(
                    text.getBytes( StandardCharsets.UTF_8 ) );
            StringBuilder hex = new StringBuilder();
            for( byte b : digest )
            {
                // Each byte gives two hex digits, negative bytes as unsigned, so the result is 64
                // characters.
                hex.append( String.format( "%02x", b ) );
            }
            return hex.toString();

        }catch( NoSuchAlgorithmException ex )
        {
            // Every Java platform has SHA-256.
            throw new IllegalStateException( ex );
        }
    }

    /**
     * @return A new unique id of 32 hex characters.
     */
    public static String newId()
    {
        // The 36 characters of the UUID text, less four hyphens.
        return UUID.randomUUID().toString().replace( "-", "" );
    }

    /**
     * Formats a number of seconds as hours, minutes and seconds, for
     * example 3723 gives "1:02:03".
     */
    public static String formatDuration( long seconds )
    {
        String sign = seconds < 0 ? "-" : "";
        long abs = Math.abs( seconds );
        // Hours are neither padded nor capped: 90000 gives "25:00:00", and -61 gives "-0:01:01".
        return String.format( "%s%d:%02d:%02d", sign, abs / 3600, abs % 3600 / 60, abs % 60 );
    }

    /**
     * @return The message of the exception.
     */
    public static String getErrorMessage( Exception ex )
    {
        return ex.getMessage();
    }
}
