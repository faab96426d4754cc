package binder;

import android.os.IInterface;

/**
 * The binder-backed interface that BinderWrapper serves; asBinder comes from IInterface.
 */
public interface BinderInterface extends IInterface {
}
