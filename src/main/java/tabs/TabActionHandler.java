package tabs;

/**
 * Runs the tab action named by a clicked button's id.
 */
public interface TabActionHandler {
    void onTabAction(int viewId);
}
