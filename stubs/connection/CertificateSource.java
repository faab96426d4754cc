// Stand-in for OkHttp's handshake certificate lambda under the name connection.CertificateSource,
// whose certificate provider a recovered library lambda in SettingsTask (the last kind) reads.
package connection;

import kotlin.jvm.functions.Function0;

public final class CertificateSource {
    public final Function0<?> certificateProvider;

    public CertificateSource(Function0<?> certificateProvider) {
        this.certificateProvider = certificateProvider;
    }
}
