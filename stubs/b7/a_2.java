// Stand-in for kotlin.jvm.functions.Function0 under the minified name b7.a_2; c is invoke, which it
// hands on.
package b7;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
