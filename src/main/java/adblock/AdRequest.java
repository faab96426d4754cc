package adblock;

import android.net.Uri;

import java.util.List;

/**
 * A request a page makes, as the blocking rules see it: its address, the host of the page that
 * makes it, its content type bits and whether it goes to another site than the page.
 */
public final class AdRequest {
    public static final int TYPE_ALL = 65535;

    public final Uri url;
    public final String documentHost;
    public final int contentType;
    public final boolean thirdParty;
    public final List<String> ancestorHosts;

    public AdRequest(Uri url, String documentHost, int contentType, int thirdParty, Object unused1, Object unused2,
            List<String> ancestorHosts, int defaults) {
        this.url = url;
        this.documentHost = documentHost == null ? "" : documentHost;
        this.contentType = contentType;
        this.thirdParty = thirdParty != 0;
        this.ancestorHosts = ancestorHosts;
    }
}
