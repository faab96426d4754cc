package app.tooltip;

/**
 * The menus' name for the tooltip helper; it hands on to util.TooltipHelper.
 */
public final class TooltipHelper {
    private TooltipHelper() {
    }

    public static void h(android.view.View target, int stringRes, android.view.View resSource) {
        util.TooltipHelper.setTooltip(target, stringRes, resSource);
    }
}
