/*
 * Checks the Conscrypt library version and whether OkHttp's Conscrypt platform is usable.
 */
package app.tls;

import org.conscrypt.Conscrypt;

public  abstract  class ConscryptSupport {

    /**
     * Accepts version 2.1.0 or later. 3.0.0 passes on major, 2.2.0 on minor and 2.1.0 on patch,
     * while 2.0.9 fails because minor 0 is below 1.
     */
    public static boolean isConscryptSupported()
    {
        boolean supported = false;
        Conscrypt.Version version = Conscrypt.version();
        if(version.major() != 2) {
            if (version.major() > 2) {
                supported = true;
            }

        } else if(version.minor() != 1) {
            if (version.minor() > 1) {
                supported = true;
            }

        } else if (version.patch() >= 0) {
            supported = true;
        }
         return supported;
    }

    public static boolean isPlatformSupported() {
        return okhttp3.internal.platform.ConscryptPlatform.Companion.isSupported();
    }
}
