package app.adblock;

/**
 * The app's module object; kind tells the merged roles apart (the backup screen's blocklist
 * dialog helper is kind 4).
 */
public final class AppModule {
    public final int kind;

    public AppModule(int kind) {
        this.kind = kind;
    }
}
