// Stand-in for androidx.core's ContentInfoCompat builder under the minified name s0.g_2 (c is
// setLinkUri, a is build); it hands on to ContentInfoCompat.Builder.
package s0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public class g_2 {
    private final ContentInfoCompat.Builder builder;

    public g_2(ClipData clip, int source) {
        builder = new ContentInfoCompat.Builder(clip, source);
    }

    public void c(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    public ContentInfoCompat a() {
        return builder.build();
    }
}
