// Stand-in for a node type of a library that cannot be identified (minified m6.p_2); the recovered
// ActionFunction only reads its descriptor f.
package m6;

public class p_2 {
    public f_2 f;
}
