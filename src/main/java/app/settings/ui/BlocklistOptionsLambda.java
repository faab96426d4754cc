/*
 * One-argument callback whose behaviour is fixed by index. Index 0 takes a Boolean from the
 * automatic update toggle, saves it and starts an update when it is switched on. Every other index
 * takes a SummaryUpdater and opens a single-choice dialog: index 1 for update frequency, index 2
 * for update interval, and any other index for the modify-filters mode. A choice in each dialog
 * goes to a ChoiceSelectedLambda with index 0, 1 or 2. That lambda saves the value and refreshes
 * the preference summary through the same SummaryUpdater.
 */
package app.settings.ui;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.SummaryUpdater;

import java.util.ArrayList;

import app.browser.DialogHelper;
import app.tls.FaviconRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import adblock.UpdateFrequency;
import kotlin.reflect.KProperty;
import androidx.appcompat.view.ContextThemeWrapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.settings.AdBlockSettings;

public final class BlocklistOptionsLambda extends Lambda implements Function1 {

    public final AdBlockSettingsFragment fragment;

    public BlocklistOptionsLambda(AdBlockSettingsFragment adBlockSettingsFragment, int i) {
        super(1);
        this.index = i;
        this.fragment = adBlockSettingsFragment;
    }

    /**
     * Set once in the constructor and read by both invoke and showDialog to pick a branch.
     */
    public final int index;

    /**
     * Reached only from invoke when the index is not 0, so only the branches for 1, 2 and the
     * default run here.
     */
    public final void showDialog(SummaryUpdater summaryUpdater) {
        AdBlockSettingsFragment fragment = this.fragment;
        switch (this.index) {
            case 1: {
                Intrinsics.checkNotNullParameter(summaryUpdater, "summaryUpdater");
                FragmentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached; then no dialog is shown
                // and the summary is left as it is.
                if (activity != null) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle(R.string.blocklist_update);
                    // Builds one (value, label) pair for each UpdateFrequency constant, in
                    // declaration order, so the list always matches the enum.
                    UpdateFrequency[] values = UpdateFrequency.values();
                    ArrayList arrayList = new ArrayList(values.length);
                    for (UpdateFrequency frequency : values) {
                        int i = AdBlockSettingsFragment.ID;
                        arrayList.add(new Pair(frequency, fragment.updateFrequencyLabel(frequency)));
                    }
                    // The stored frequency is passed in as the current choice; a pick is handled
                    // by ChoiceSelectedLambda index 0.
                    FaviconRepository.setSingleChoiceItems(builder, arrayList, fragment.userSettings().updateFrequency(), new ChoiceSelectedLambda(fragment, summaryUpdater, 0));
                    // The OK button has no listener and only dismisses the dialog; the value was
                    // already saved when it was picked.
                    builder.setPositiveButton(fragment.getResources().getString(R.string.action_ok), null);
                    AlertDialog dialog = builder.show();
                    DialogHelper.setUpDialog(builder, "context", dialog, "it", dialog);
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(summaryUpdater, "summaryUpdater");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    // The custom title TextView is built on this themed context so it takes the
                    // Material3 dialog style instead of the activity theme.
                    ContextThemeWrapper themedContext = new ContextThemeWrapper(builder.getContext(), R.style.MaterialAlertDialog_Material3);
                    TextView textView = new TextView(themedContext);
                    // The padding values are in pixels, because setPadding takes pixels, so the
                    // spacing changes with screen density.
                    textView.setPadding(40, 30, 40, 10);
                    textView.setText(R.string.blocklist_update_description);
                    textView.setTextSize(18.0f);
                    builder.setCustomTitle(textView);
                    // Stored values 1, 7 and 30 go with the daily, weekly and monthly labels;
                    // updateInterval must hold one of these for a row to show as selected.
                    Pair[] items = new Pair[3];
                    items[0] = new Pair(1, fragment.getResources().getString(R.string.block_remote_frequency_daily));
                    items[1] = new Pair(7, fragment.getResources().getString(R.string.block_remote_frequency_weekly));
                    items[2] = new Pair(30, fragment.getResources().getString(R.string.block_remote_frequency_monthly));
                    FaviconRepository.setSingleChoiceItems(builder, CollectionsKt.listOf(items), fragment.userSettings().updateInterval(), new ChoiceSelectedLambda(fragment, summaryUpdater, 1));
                    builder.setPositiveButton(R.string.action_ok, null);
                    // Mode 2 lands in the default branch of AdBlockOptionClickListener, which
                    // calls updateBlockLists(null, true).
                    builder.setNeutralButton(R.string.blocklist_update_now, new AdBlockOptionClickListener(fragment, 2));
                    AlertDialog dialog = builder.show();
                    DialogHelper.setUpDialog(builder, "context", dialog, "it", dialog);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(summaryUpdater, "summaryUpdater");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    ContextThemeWrapper themedContext = new ContextThemeWrapper(builder.getContext(), R.style.MaterialAlertDialog_Material3);
                    TextView textView = new TextView(themedContext);
                    textView.setPadding(40, 30, 40, 10);
                    textView.setText(R.string.use_modify_filters_warning);
                    textView.setTextSize(18.0f);
                    builder.setCustomTitle(textView);
                    // Values 0, 1 and 2 are the stored modify-filters settings for disabled, not
                    // for main frame, and enabled.
                    Pair[] items = new Pair[3];
                    items[0] = new Pair(0, fragment.getResources().getString(R.string.disable));
                    items[1] = new Pair(1, fragment.getResources().getString(R.string.modify_filters_not_for_main_frame));
                    items[2] = new Pair(2, fragment.getResources().getString(R.string.enable));
                    // Index 2 reaches the default branch of ChoiceSelectedLambda.onValueChosen,
                    // which writes modifyFilters.
                    FaviconRepository.setSingleChoiceItems(builder, CollectionsKt.listOf(items), fragment.userSettings().modifyFilters(), new ChoiceSelectedLambda(fragment, summaryUpdater, 2));
                    builder.setPositiveButton(R.string.action_ok, null);
                    AlertDialog dialog = builder.show();
                    DialogHelper.setUpDialog(builder, "context", dialog, "it", dialog);
                }
                return;
            }
        }
    }

    /**
     * Casts p0 to the type its index expects, Boolean for 0 and SummaryUpdater otherwise; a value
     * of the wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p0) {
        switch (this.index) {
            case 0: {
                boolean booleanValue = (Boolean) p0;
                AdBlockSettingsFragment fragment = this.fragment;
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                // The delegate is given the property metadata at the same position, 1, that it
                // stands for in AdBlockSettings.PROPERTIES.
                settings.property1Delegate.setValue(settings, properties[1], (Boolean) booleanValue);
                // Switching the toggle off only saves it; an update starts only when it is
                // switched on.
                if (booleanValue) {
                    fragment.updateBlockLists(null, false);
                    fragment.updateRequested = true;
                }
                return Unit.INSTANCE;
            }
            default:
                showDialog((SummaryUpdater) p0);
                return Unit.INSTANCE;
        }
    }
}
