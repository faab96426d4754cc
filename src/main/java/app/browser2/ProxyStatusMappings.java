package app.browser2;

/**
 * What the browser does for each proxy state, by the state's ordinal: apply the proxy (1), log the
 * message (2) or update the toolbar (3).
 */
public final class ProxyStatusMappings {
    public static final int[] STATE_ORDINALS = {1, 2, 3};

    private ProxyStatusMappings() {
    }
}
