package app.di;

/**
 * The accent colours the user can pick.
 */
public enum AccentOption {
    DEFAULT,
    BLUE,
    GREEN
}
