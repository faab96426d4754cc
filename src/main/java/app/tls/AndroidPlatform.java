/*
 * Supplies OkHttp with Android-specific TLS behaviour. The constructor builds an ordered list of
 * the socket adapters that report support on this device. configureTlsExtensions and
 * getSelectedProtocol each use the first adapter in that list that matches the given socket, so
 * the list order sets priority. Cleartext checks go to Android's network security policy.
 * Certificate chain cleaning prefers the Android trust manager extensions and falls back to a
 * basic cleaner.
 */
package app.tls;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidPlatform extends Platform {



    /**
     * Socket adapters that passed isSupported at construction, kept in candidate order. The list
     * may be empty, in which case no socket gets TLS extensions and no protocol is reported.
     */
    public final ArrayList providers;

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname)

    {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
        // The answer comes from the app's network security configuration, so a host blocked there
        // for plain HTTP is refused here too.
        return policy.isCleartextTrafficPermitted(hostname);
    }


    public AndroidPlatform() {
        // On devices below API 29, listOfNotNull drops the first entry and leaves the three
        // deferred adapters. On API 29 or later, the Android 10 adapter is tried first.
        List candidates = kotlin.collections.CollectionsKt.listOfNotNull(new SocketAdapter[]{
                Platform.Companion.isAndroid() && 29 <= Build.VERSION.SDK_INT ? new Android10SocketAdapter() : null,
                new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()),
                new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()),
                new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())});
        ArrayList supported = new ArrayList();
        Iterator iterator = candidates.iterator();

        // Keeps only the socket adapters supported on this device
        while(iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((SocketAdapter)candidate).isSupported()) {
                supported.add(candidate);
            }
        }
        this.providers = supported;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterator iterator = this.providers.iterator();

        Object candidate;
        // Linear search for the first adapter whose matchesSocket accepts this socket; candidate
        // is null when none does.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();

        } while(!((SocketAdapter)candidate).matchesSocket(sslSocket));

        SocketAdapter adapter = (SocketAdapter)candidate;
        // With no matching adapter the socket is left as it is, without the protocol list applied
        // here.
        if (adapter != null) {

            adapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }

    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        Iterator iterator = this.providers.iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();

        } while(!((SocketAdapter)candidate).matchesSocket(sslSocket));
        SocketAdapter adapter = (SocketAdapter)candidate;

        // A null result means either that no adapter matched or that the matching adapter reported
        // no negotiated protocol.
        return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager x509TrustManager) {
        CertificateChainCleaner cleaner = null;
        X509TrustManagerExtensions extensions = null;
        // The X509TrustManagerExtensions constructor rejects trust managers it cannot wrap with
        // IllegalArgumentException. That case is swallowed, so the basic cleaner below is used
        // instead.
        try {
            extensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException ignored) {
        }
        if (extensions != null) {
            cleaner = new AndroidCertificateChainCleaner(x509TrustManager, extensions);
        }

        // The fallback builds its trust root index from the same trust manager.
        return cleaner == null ? new BasicCertificateChainCleaner(this.buildTrustRootIndex(x509TrustManager)) : cleaner;
    }

    /**
     * True only on Android at API level 29 or higher, the same condition that adds the Android 10
     * adapter in the constructor.
     */
    public static final boolean hasPlatformSupport = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;

}
