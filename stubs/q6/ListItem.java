// Stand-in for kotlin.Pair under the name q6.ListItem that the settings dialogs build their
// choices with; it is the same pair as q6.c_2.
package q6;

public final class ListItem extends c_2 {
    public ListItem(Object first, Object second) {
        super(first, second);
    }
}
