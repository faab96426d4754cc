package app.browser2;

import androidx.webkit.ProxyController;
import androidx.webkit.WebViewFeature;

/**
 * UI steps the proxy state posts; index 3 (disconnected) takes the pages off the proxy.
 */
public final class ToolbarBinding implements Runnable {
    public final int index;

    public ToolbarBinding(int index) {
        this.index = index;
    }

    @Override
    public void run() {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            ProxyController.getInstance().clearProxyOverride(Runnable::run, () -> { });
        }
    }
}
