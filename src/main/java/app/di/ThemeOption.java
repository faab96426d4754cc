package app.di;

/**
 * The app themes; incognito always uses BLACK.
 */
public enum ThemeOption {
    LIGHT,
    DARK,
    BLACK
}
