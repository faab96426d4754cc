// Stand-in for io.reactivex.rxjava3.functions.Action under the minified name p5.a_2 that
// ActionDispatcher implements; run keeps its name.
package p5;

public interface a_2 extends io.reactivex.rxjava3.functions.Action {
    @Override
    void run();
}
