package collect;

public interface Searchable extends k5.c_2 {
    /**
     * Adds an element test on top of the inherited contract.
     */
    boolean accepts(Object element);
}
