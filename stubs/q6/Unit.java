// Stand-in for kotlin.Unit under the name q6.Unit that the recovered settings lambdas return; its
// INSTANCE is kotlin's.
package q6;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
