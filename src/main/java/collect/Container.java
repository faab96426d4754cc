/*
 * Declares a container that yields elements, tests membership, empties and reports emptiness.
 */
package collect;

public interface Container {
    Object take();

    boolean contains(Object element);

    void clear();

    boolean isEmpty();
}
