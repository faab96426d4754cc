package app.tls;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.TooltipCompat;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.talrefen.adblockplusvpn.App;
import com.talrefen.adblockplusvpn.R;

import app.browser2.DialogClickListener;
import app.di.ApplicationComponent;
import app.favicon.FaviconEntry;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import app.settings.AdBlockSettings;

/**
 * Static helpers that the screens share.
 */
public final class FaviconRepository {
    private FaviconRepository() {
    }

    /** Sets a view's tooltip text. */
    public static void setTooltipText(View view, String text) {
        TooltipCompat.setTooltipText(view, text);
    }

    /** The user's settings, from the application component. */
    public static AdBlockSettings preferences(Context context) {
        App app = (App) context.getApplicationContext();
        return (AdBlockSettings) ((ApplicationComponent) app.generatedComponent()).adBlockSettings.get();
    }

    /** A language tag such as "de" or "pt-BR"; an empty one is the device's locale. */
    public static Locale parseLocale(String value) {
        return value == null || value.isEmpty() ? Locale.getDefault() : Locale.forLanguageTag(value);
    }

    public static void applyLocale(Activity activity, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The locale the app shows its texts in. */
    public static Locale preferredLocale(Application application) {
        return parseLocale(preferences(application).getLanguage());
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        Toast.makeText(context, R.string.message_text_copied, Toast.LENGTH_SHORT).show();
    }

    public static Toast makeToast(Context context, String text, int durationMs, int gravity) {
        Toast toast = Toast.makeText(context, text, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        return toast;
    }

    public static void showMessage(Activity activity, String text, int gravity) {
        makeToast(activity, text, 4000, gravity).show();
    }

    public static String getPath(Uri uri) {
        return uri.getPath();
    }

    /** The site of an address, or null when it has no host. */
    public static FaviconEntry toFaviconEntry(Uri uri) {
        String host = uri.getHost();
        return host == null || host.isEmpty() ? null : new FaviconEntry(host);
    }

    /**
     * Offers the second values of the pairs as single choices, the one whose first value equals
     * selected checked; a click hands the chosen first value to onChosen.
     */
    public static void setSingleChoiceItems(AlertDialog.Builder builder, List<kotlin.Pair> items, Object selected,
            Function1<Object, ?> onChosen) {
        CharSequence[] labels = new CharSequence[items.size()];
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            labels[i] = (CharSequence) items.get(i).getSecond();
            if (items.get(i).getFirst().equals(selected)) {
                checked = i;
            }
        }
        builder.setSingleChoiceItems(labels, checked, new DialogClickListener(3, onChosen, items));
    }

    /** The saved-state view model of a view model store owner. */
    public static SavedStateHandlesVM create(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory())
                .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
    }
}
