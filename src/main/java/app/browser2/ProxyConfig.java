package app.browser2;

/**
 * The proxy server the pages are loaded through.
 */
public final class ProxyConfig {
    public final String host;
    public final int port;

    public ProxyConfig(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String rule() {
        return host + ":" + port;
    }
}
