/*
 * Builds credentials from expiry strings in one pattern and checks expiry timing, toString masking
 * and role matching. It then covers a null expiry and an expiry string outside the pattern.
 */
package LorroRen;

import static org.junit.Assert.*;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class RoleCredentialsTest {
    private static RoleCredentials expiringIn(long seconds, ZoneOffset zone) throws Exception {
        String expiry = ZonedDateTime.now(zone).plusSeconds(seconds)
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        return new RoleCredentials("arn:role/a", "AKIAEXAMPLE", "secretkey", "tok", expiry);
    }

    @Test
    public void expiryAndMasking() throws Exception {
        RoleCredentials hour = expiringIn(3600, ZoneOffset.UTC);
        assertFalse(hour.isExpiringSoon());
        // 0:59:5x is also accepted because seconds can pass between building the credentials and
        // reading them.
        assertTrue(hour.getExpiresIn(), hour.getExpiresIn().matches("1:00:00|0:59:5\\d"));
        // An expiry sixty seconds away, written with a +01:00 offset, must still parse and count
        // as expiring soon.
        assertTrue(expiringIn(60, ZoneOffset.ofHours(1)).isExpiringSoon());
        // Only the first five characters of the access key stay visible, and the session token is
        // fully masked.
        assertTrue(hour.toString().contains("accessKeyId='AKIAE***'"));
        assertTrue(hour.toString().contains("sessionToken='***'"));
        assertTrue(hour.matchesRoleArn("arn:role/a"));
        assertFalse(hour.matchesRoleArn("arn:role/b"));

        RoleCredentials none = new RoleCredentials("arn:role/a", "k", "s", "t", null);
        // With no expiry, seconds until expiry is 0 and getExpiresIn gives null instead of a
        // formatted time.
        assertEquals(0, none.getSecondsUntilExpiry());
        assertNull(none.getExpiresIn());

        try {
            new RoleCredentials("arn:role/a", "k", "s", "t", "2026-12-12 10:00:00");
            fail("expiry outside the pattern was taken");
        } catch (XmlStreamException expected) {
        }
    }
}
