// Stand-in for kotlin.Pair under the minified name q6.c_2 whose fields the recovered code reads
// directly (l is first, m is second); kotlin.Pair is final, so this holds the two values itself.
package q6;

public class c_2 {
    public final Object l;
    public final Object m;

    public c_2(Object first, Object second) {
        this.l = first;
        this.m = second;
    }

    public final Object getFirst() {
        return l;
    }

    public final Object getSecond() {
        return m;
    }
}
