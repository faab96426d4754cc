package app.tls;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import app.tls.l_2;
import app.tls.n_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Platform hooks backed by the socket adapters that reported themselves supported on this device.
 */
public final class AndroidPlatform extends n_2 {



    public final ArrayList providers;

    @Override
    public final boolean h(String hostname)

    {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
        // The answer comes from the app's network security policy for this host.
        return policy.isCleartextTrafficPermitted(hostname);
    }


    public AndroidPlatform() {
        // The list order matters, because d and f use the first adapter that claims a socket. The
        // first entry exists only when a.a_2.v() holds and the API level is 29 or higher.
        List candidates = i7.f_2.I0(new g8.l_2[]{
                a.a_2.v() && 29 <= Build.VERSION.SDK_INT ? new g8.a_2() : null,
                new g8.k_2(g8.e_2.f),
                new g8.k_2(g8.i_2.b.g()),
                new g8.k_2(g8.g_2.b.g())});
        ArrayList supported = new ArrayList();
        Iterator iterator = candidates.iterator();

        // Keeps only the socket adapters supported on this device
        while(iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((g8.l_2)candidate).isSupported()) {
                supported.add(candidate);
            }
        }
        this.providers = supported;
    }

    @Override
    public final void d(SSLSocket sslSocket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterator iterator = this.providers.iterator();

        Object candidate;
        // Stops at the first adapter whose a(sslSocket) is true. Later matches are ignored.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();

        } while(!((g8.l_2)candidate).a(sslSocket));

        g8.l_2 adapter = (g8.l_2)candidate;
        // When no adapter matches, the socket is left as it is, with no error.
        if (adapter != null) {

            adapter.c(sslSocket, hostname, protocols);
        }

    }

    @Override
    public final String f(SSLSocket sslSocket) {
        Iterator iterator = this.providers.iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();

        } while(!((g8.l_2)candidate).a(sslSocket));
        g8.l_2 adapter = (g8.l_2)candidate;

        // Null when no adapter claims the socket.
        return adapter != null ? adapter.b(sslSocket) : null;
    }

    @Override
    public final l_2 b(X509TrustManager x509TrustManager) {
        l_2 cleaner = null;
        X509TrustManagerExtensions extensions = null;
        // The constructor throws IllegalArgumentException for a trust manager it cannot wrap. In
        // that case the fallback j8.a_2 built from c(...) is used.
        try {
            extensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException ignored) {
        }
        if (extensions != null) {
            cleaner = new g8.b_2(x509TrustManager, extensions);
        }

        return cleaner == null ? new j8.a_2(this.c(x509TrustManager)) : cleaner;
    }

    /**
     * Same condition that adds the first candidate in the constructor.
     */
    public static final boolean hasPlatformSupport = a.a_2.v() && Build.VERSION.SDK_INT >= 29;

}
