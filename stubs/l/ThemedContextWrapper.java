// Stand-in for androidx.appcompat.view.ContextThemeWrapper under the name l.ThemedContextWrapper
// that the blocklist dialogs theme their titles with; it is the real wrapper.
package l;

import android.content.Context;

public class ThemedContextWrapper extends androidx.appcompat.view.ContextThemeWrapper {
    public ThemedContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
