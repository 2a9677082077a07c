package LorroRen;

/**
 * Immutable value object holding temporary credentials for an assumed role.
 */
public class RoleCredentials {
    private final String roleArn;
    private final String accessKeyId;
    private final String secretAccessKey;
    private final String sessionToken;
    private final String expiration;
    private final long expiresAtSeconds;

    public RoleCredentials(String roleArn, String accessKeyId, String secretAccessKey, 
                           String sessionToken, String expiration) throws XmlStreamException {
        this.roleArn = roleArn;
        this.accessKeyId = accessKeyId;
        this.secretAccessKey = secretAccessKey;
        this.sessionToken = sessionToken;
        this.expiration = expiration;
        
        // -1 marks "no expiry known"; the expiry getters test for it.
        if (StringUtils.isEmpty(expiration)) {
            this.expiresAtSeconds = -1;
        } else {
            // The expiry string must match this pattern or parsing throws from the constructor.
            this.expiresAtSeconds = DateTime.parse(expiration, 
                "yyyy-MM-dd'T'HH:mm:ss.fffZ").getTimestamp();
        }
    }

    /**
     * @return The assumed role ARN associated with these credentials
     */
    public String getRoleArn() {
        return roleArn;
    }

    /**
     * @return The access key ID
     */
    public String getAccessKeyId() {
        return accessKeyId;
    }

    /**
     * @return The secret access key
     */
    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    /**
     * @return The session token for temporary credentials
     */
    public String getSessionToken() {
        return sessionToken;
    }

    /**
     * @return The credential expiration timestamp as given
     */
    public String getExpiration() {
        return expiration;
    }

    /**
     * @return A safe string representation for logging/debugging.
     * Secrets are masked - only the first 5 characters are shown.
     */
    @Override
    public String toString() {
        String maskedAccessKey = maskSecret(accessKeyId);
        String maskedSecretKey = maskSecret(secretAccessKey);
        String maskedSessionToken = maskSecret(sessionToken);

        return "RoleCredentials{" +
                "roleArn='" + roleArn + '\'' +
                ", accessKeyId='" + maskedAccessKey + '\'' +
                ", secretAccessKey='" + maskedSecretKey + '\'' +
                ", sessionToken='" + maskedSessionToken + '\'' +
                ", expiresAt='" + expiration + '\'' +
                ", expiresAtTimestamp='" + expiresAtSeconds + '\'' +
                '}';
    }

    private static String maskSecret(String secret) {
        if (secret == null) return "null";
        // Secrets of 5 chars or fewer are fully hidden, so a short secret is never shown whole.
        if (secret.length() <= 5) return "***";
        return secret.substring(0, 5) + "***";
    }

    /**
     * Check if this credentials instance matches the given role ARN.
     *
     * @param otherRoleArn The role ARN to compare against
     * @return true if the role ARNs match
     */
    public boolean matchesRoleArn(String otherRoleArn) {
        return StringUtils.isEqual(roleArn, otherRoleArn);
    }

    /**
     * @return true if the time left until expiry is less than 120.
     */
    public boolean isExpiringSoon() {
        // Without an expiration the value below is 0, so the credentials count as expiring soon.
        return getSecondsUntilExpiry() < 120;
    }

    /**
     * @return Time left until the credentials expire,
     * or 0 if no expiration timestamp is available.
     */
    public long getSecondsUntilExpiry() {
        // Returns 0 when no expiration was given.
        if (expiresAtSeconds == -1) return 0;
        DateTime now = DateTime.now();
        return expiresAtSeconds - now.getTimestamp();
    }

    /**
     * @return Formatted time until expiry, or null if not available
     */
    public String getExpiresIn() {
        // Null rather than a duration when no expiration was given.
        if (expiresAtSeconds == -1) return null;
        return StringUtils.formatDuration(getSecondsUntilExpiry());
    }
}
