// Stand-in for androidx.fragment's package-private SpecialEffectsController.Operation under its
// minified name, whose cancel (a) a recovered library lambda in ActionDispatcher calls.
package androidx.fragment.app;

public abstract class q1_2 {
    public abstract void a();
}
