/*
 * Exposes string getters implemented in the "native-lib" library. At class load it picks which of
 * two native endpoint strings becomes apiUrl, based on WebView PROXY_OVERRIDE support.
 */
package com.talrefen.adblockplusvpn.activity;

import androidx.webkit.WebViewFeature;

public final class Firebase {

    public static final Firebase instance = new Firebase();

    public static final String apiUrl;

    static {
        // This must run before any native method below is called, or those calls throw
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
        // The native library provides both endpoints; the choice depends on PROXY_OVERRIDE support.
        apiUrl = WebViewFeature.isFeatureSupported("PROXY_OVERRIDE") ? instance.apiSSL() : instance.apiHTTP();
    }

    public final native String apiHTTP();
    public final native String apiSSL();
    public final native String native_();
    public final native String interstitial();
    public final native String banner();
    public final native String openads();

}
