// Stand-in for one of androidx.core's ContentInfoCompat builder implementations under the minified
// name s0.h_2; see s0.g_2.
package s0;

import android.content.ClipData;

public final class h_2 extends g_2 {
    public h_2(ClipData clip, int source) {
        super(clip, source);
    }
}
