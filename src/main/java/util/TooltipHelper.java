package util;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/**
 * Sets a view's tooltip from a string resource.
 */
public final class TooltipHelper {
    private TooltipHelper() {
    }

    public static void setTooltip(View target, int stringRes, View resSource) {
        TooltipCompat.setTooltipText(target, resSource.getResources().getString(stringRes));
    }
}
