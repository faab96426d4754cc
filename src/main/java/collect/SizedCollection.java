/*
 * Extends the container contract with an element count reported by size.
 */
package collect;

public interface SizedCollection extends Container {
    int size();
}
