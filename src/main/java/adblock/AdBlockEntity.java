package adblock;

/**
 * One blocklist: where it comes from (an address, or a document the user chose), its title,
 * whether it is in use and when it was last updated.
 */
public final class AdBlockEntity {
    public int id;
    public String url;
    public String title;
    public boolean enabled;
    public long lastUpdate;
    public String lastModified;

    public AdBlockEntity(int id, String url, String title, boolean enabled, long lastUpdate, String lastModified) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.enabled = enabled;
        this.lastUpdate = lastUpdate;
        this.lastModified = lastModified;
    }

    /**
     * A new blocklist from its id and source; the fields whose bit is set in defaults (all but
     * the source here) take their defaults: no title, in use, never updated.
     */
    public AdBlockEntity(int id, String url, Object title, Object unused, int defaults) {
        this(id, url, (defaults & 4) != 0 || title == null ? "" : (String) title, true, 0L, null);
    }
}
