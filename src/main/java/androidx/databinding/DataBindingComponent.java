package androidx.databinding;

/**
 * The app's binding component; the app's layouts use no binding adapters that need one.
 */
public interface DataBindingComponent {
}
