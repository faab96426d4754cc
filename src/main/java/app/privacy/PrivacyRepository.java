package app.privacy;

/**
 * The browsing data that the privacy settings clear.
 */
public interface PrivacyRepository {
}
