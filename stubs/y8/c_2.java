// Stand-in for timber.log.Timber under the minified name y8.c_2; a is its Forest, the logger that
// every call goes to.
package y8;

public final class c_2 {
    public static final a_2 a = new a_2();

    private c_2() {
    }
}
