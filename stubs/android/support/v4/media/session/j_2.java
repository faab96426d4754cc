// Stand-in for androidx.databinding.ViewDataBinding.IncludedLayouts under the minified name that the
// recovered bindings use; v is setIncludes. It records the includes, which the binding stand-in g_2
// hands on to the real IncludedLayouts.
package android.support.v4.media.session;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public final int bindingCount;
    public final List<Object[]> includes = new ArrayList<>();

    public j_2(int bindingCount) {
        this.bindingCount = bindingCount;
    }

    public void v(int index, String[] layouts, int[] indexes, int[] layoutIds) {
        includes.add(new Object[]{index, layouts, indexes, layoutIds});
    }
}
