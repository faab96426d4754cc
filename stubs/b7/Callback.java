// Stand-in for kotlin.jvm.functions.Function1 under the name b7.Callback with which the recovered
// settings lambdas declare it; invoke keeps its name.
package b7;

public interface Callback extends kotlin.jvm.functions.Function1<Object, Object> {
}
