package app.di;

/**
 * Marks the app's components, so that Hilt's EntryPoints accepts them.
 */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponent {
}
