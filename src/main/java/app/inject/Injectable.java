package app.inject;

/**
 * A component that Hilt's entry points accept.
 */
public interface Injectable extends dagger.hilt.internal.GeneratedComponent {
}
