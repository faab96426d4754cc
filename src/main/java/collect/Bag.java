/*
 * Marks a sized container that can also be disposed as an RxJava Disposable.
 */
package collect;

public interface Bag extends SizedCollection, io.reactivex.rxjava3.disposables.Disposable {
}
