package app.time;

/**
 * The clock of the application component.
 */
public final class DefaultTimeProvider extends TimeProvider {
}
