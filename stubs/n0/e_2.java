// Stand-in for androidx.core.os.CancellationSignal.OnCancelListener under the minified name n0.e_2
// (a is onCancel), which a recovered library lambda in ActionDispatcher implements.
package n0;

public interface e_2 {
    void a();
}
