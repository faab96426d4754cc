package app.browser;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Sizes a shown dialog to the screen: its full width on a phone, at most 600dp wide on larger
 * screens.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void setUpDialog(MaterialAlertDialogBuilder builder, String contextName, AlertDialog dialog,
            String dialogName, AlertDialog shown) {
        Window window = shown.getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = builder.getContext().getResources().getDisplayMetrics();
        int maxWidth = (int) (600 * metrics.density);
        window.setLayout(Math.min(metrics.widthPixels, maxWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
