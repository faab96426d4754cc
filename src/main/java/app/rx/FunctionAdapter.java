package app.rx;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Lets a Kotlin function serve as an Rx mapping step or success consumer; every index calls it
 * the same way.
 */
public final class FunctionAdapter implements Function<Object, Object>, Consumer<Object> {
    public final int index;
    public final Function1 function;

    public FunctionAdapter(int index, Function1 function) {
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
