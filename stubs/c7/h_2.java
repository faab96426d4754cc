// Stand-in for kotlin.jvm.internal.Lambda under the minified name c7.h_2, the base of the recovered
// lambda classes; it only passes the arity on.
package c7;

import kotlin.jvm.internal.Lambda;

public abstract class h_2 extends Lambda<Object> {
    public h_2(int arity) {
        super(arity);
    }
}
