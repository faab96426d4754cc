// Stand-in for androidx.databinding.DataBinderMapper under the minified name b_2 and member names
// with which the recovered com.talrefen.adblockplusvpn.DataBinderMapperImpl implements it: a =
// collectDependencies, b and c = getDataBinder for one root or several (the binding component
// dropped); it hands the real mapper's calls on to them.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class b_2 extends DataBinderMapper {
    public abstract List<DataBinderMapper> a();

    public abstract g_2 b(View view, int layoutId);

    public abstract g_2 c(View[] views, int layoutId);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return b(view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return c(views, layoutId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(a());
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
