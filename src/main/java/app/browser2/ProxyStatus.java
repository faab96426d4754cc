package app.browser2;

/**
 * A state of the proxy connection: state is the state's ordinal plus one (0 for none) and the
 * message says what happened.
 */
public final class ProxyStatus {
    public static final int CONNECTED = 1;
    public static final int CONNECTING = 2;
    public static final int DISCONNECTED = 3;

    public final int state;
    public final String message;

    public ProxyStatus(int state, String message) {
        this.state = state;
        this.message = message;
    }
}
