package adblock;

/**
 * When remote blocklists are updated: never, on Wi-Fi only, or on any connection.
 */
public enum UpdateFrequency {
    NONE,
    WIFI_ONLY,
    ALWAYS
}
