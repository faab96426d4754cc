package com.talrefen.adblockplusvpn.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view of one tab.
 */
public class WebViewEx extends WebView {
    public WebViewEx(Context context) {
        super(context);
    }
}
