// Stand-in for androidx.databinding.ViewDataBinding under the minified name g_2 and member names with
// which the recovered bindings in app/databinding call it; every member hands on to the real
// ViewDataBinding: the constructor (its arguments in R8's order), j0/i0 = mapBindings, c0 =
// executeBindings, f0 = hasPendingBindings, h0 = invalidateAll, k0 = requestRebind, d0 = running a
// nested binding's pending bindings, r0 = the binding that contains this one.
// The nested ViewDataBinding serves the bindings that name the real class but use these statics
// and this constructor order; a binding may override the real names or these.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

public abstract class g_2 extends androidx.databinding.ViewDataBinding {
    public g_2 r0;

    public g_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    // A binding overrides either these names or the real ones; each side hands on to the other.
    public void c0() {
        executeBindings();
    }

    public boolean f0() {
        return hasPendingBindings();
    }

    public void h0() {
        invalidateAll();
    }

    public static Object[] j0(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public static void i0(View root, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object[] mapped = mapBindings(null, new View[]{root}, bindings.length,
                includes, viewsWithIds);
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] == null) {
                bindings[i] = mapped[i];
            }
        }
    }

    public final void k0() {
        requestRebind();
    }

    public final void d0() {
        executeBindingsOn(this);
    }

    @Override
    protected void requestRebind() {
        if (r0 != null) {
            r0.requestRebind();
        } else {
            super.requestRebind();
        }
    }

    @Override
    protected void executeBindings() {
        c0();
    }

    @Override
    public boolean hasPendingBindings() {
        return f0();
    }

    @Override
    public void invalidateAll() {
        h0();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public abstract static class ViewDataBinding extends g_2 {
        public ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
            super(localFieldCount, root, bindingComponent);
        }
    }
}
