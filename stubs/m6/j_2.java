// Stand-in for a node or descriptor type of a library that cannot be identified (minified m6.j_2);
// the recovered ActionFunction only tests values against it.
package m6;

public class j_2 extends f_2 {
}
