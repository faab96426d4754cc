// Stand-in for kotlin.jvm.functions.Function0 under the name b7.Function0 with which a recovered
// settings lambda declares it; invoke keeps its name.
package b7;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
