// Stand-in for the R8-merged androidx.core class under the minified name i_2: as
// GestureDetectorCompat, which BrowserTouchListener feeds, D is onTouchEvent, which it hands on to
// the real detector; as InputContentInfoCompat, m is its implementation.
package android.support.v4.media.session;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

public class i_2 {
    public Object m;
    private final GestureDetectorCompat detector;

    public i_2(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetectorCompat(context, listener);
    }

    public final boolean D(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
