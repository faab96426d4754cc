// Stand-in for androidx.core's InputContentInfoCompat implementation under the minified name
// v0.f_2 (g requestPermission, c unwrap, d content URI, h link URI), read by a recovered library
// lambda in ActionDispatcher.
package v0;

import android.content.ClipDescription;
import android.net.Uri;

public interface f_2 {
    void g();

    Object c();

    ClipDescription getDescription();

    Uri d();

    Uri h();
}
