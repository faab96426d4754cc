/*
 * Adapts a raw IBinder to BinderInterface by returning the wrapped binder unchanged from asBinder.
 */
package binder;

import android.os.IBinder;

public final class BinderWrapper implements BinderInterface {

    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override // binder.BinderInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
