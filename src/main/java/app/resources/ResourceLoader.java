package app.resources;

/**
 * Where the blocking engine's rules are stored.
 */
public interface ResourceLoader {
}
