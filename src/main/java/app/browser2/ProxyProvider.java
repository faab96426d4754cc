/*
 * Keeps the current proxy server and tells every registered observer about each state change, in
 * order. connect() reads the server from the preferences and only sets config when both host and
 * port are usable. disconnect() clears config. isConnected() and getConfig() then both read that
 * one field.
 */
package app.browser2;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The proxy connection behind the toolbar's proxy button: connecting reports CONNECTING, then
 * CONNECTED with the server set in the preferences (proxy_host, proxy_port); disconnecting reports
 * DISCONNECTED. Without a server set, connecting stays disconnected.
 */
public final class ProxyProvider {
    public final SharedPreferences preferences;
    /**
     * publish walks a copy of this list, so an observer that calls observe during a notification
     * does not disturb the loop.
     */
    private final List<Function1<ProxyStatus, ?>> observers = new ArrayList<>();
    /**
     * This is null while disconnected, and non-null exactly when isConnected() is true.
     */
    private ProxyConfig config;

    public ProxyProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void observe(Function1<ProxyStatus, ?> observer) {
        observers.add(observer);
    }

    public ProxyConfig getConfig() {
        return config;
    }

    public boolean isConnected() {
        return config != null;
    }

    public void connect() {
        String host = preferences.getString("proxy_host", "");
        int port = preferences.getInt("proxy_port", 0);
        // CONNECTING is always sent before the check. With nothing set, its message is ":0",
        // because the defaults are an empty host and port 0.
        publish(new ProxyStatus(ProxyStatus.CONNECTING, host + ":" + port));
        // A negative port is refused as well as 0. After CONNECTING, the DISCONNECTED notice is
        // then the last one sent.
        if (host.isEmpty() || port <= 0) {
            publish(new ProxyStatus(ProxyStatus.DISCONNECTED, "no proxy server"));
            return;
        }
        config = new ProxyConfig(host, port);
        publish(new ProxyStatus(ProxyStatus.CONNECTED, config.rule()));
    }

    public void disconnect() {
        config = null;
        publish(new ProxyStatus(ProxyStatus.DISCONNECTED, null));
    }

    private void publish(ProxyStatus status) {
        for (Function1<ProxyStatus, ?> observer : new ArrayList<>(observers)) {
            observer.invoke(status);
        }
    }
}
