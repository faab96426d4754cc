// Stand-in for kotlin.jvm.internal.Lambda under the name c7.Lambda, the base of the recovered
// settings lambdas; it only passes the arity on.
package c7;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
