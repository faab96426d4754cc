// Stand-in for a node or descriptor type of a library that cannot be identified (minified m6.f_2);
// the recovered ActionFunction only tests values against it.
package m6;

public class f_2 {
}
