package core;

/**
 * One download to probe and enqueue: its address, cookie and user agent, the system request and
 * the download manager that takes it.
 */
public final class DownloadTask {
    public final Object url;
    public final Object cookie;
    public final Object userAgent;
    public final Object request;
    public final Object manager;

    public DownloadTask(String url, String cookie, String userAgent, Object request, Object manager) {
        this.url = url;
        this.cookie = cookie;
        this.userAgent = userAgent;
        this.request = request;
        this.manager = manager;
    }
}
