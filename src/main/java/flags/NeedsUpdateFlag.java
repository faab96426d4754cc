package flags;

/**
 * Whether an edited blocklist has to be fetched again.
 */
public final class NeedsUpdateFlag {
    public boolean value;
}
