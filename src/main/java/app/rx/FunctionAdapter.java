package app.rx;

import b7.l_2;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Lets a Kotlin function serve as an Rx mapping step or success consumer; every index calls it
 * the same way.
 */
public final class FunctionAdapter implements Function<Object, Object>, Consumer<Object> {
    public final int index;
    public final l_2 function;

    public FunctionAdapter(int index, l_2 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        return function.invoke(value);
    }

    @Override
    public void accept(Object value) {
        function.invoke(value);
    }
}
