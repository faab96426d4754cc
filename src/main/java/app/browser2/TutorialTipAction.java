/*
 * Kotlin no-argument function that the browser activity can invoke. Kind 0 may show a one-time
 * tutorial view over the window, and any other kind reopens the overflow menu. Tutorial progress
 * is kept in the AdBlockSettings tutorialStep property. The view appears only at step 0 with
 * exactly one tab and one web view, and the step is then set to 87, so later invocations do
 * nothing.
 */
package app.browser2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

import app.databinding.ToolbarBindingBase;
import app.settings.AdBlockSettings;

public final class TutorialTipAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final WebBrowserActivity browser;

    public TutorialTipAction(WebBrowserActivity browser, int kind) {
        super(0);
        this.kind = kind;
        this.browser = browser;
    }

    public final void showTutorial() {
        switch (kind) {
            case 0:
                AdBlockSettings adBlockSettings = browser.settings;
                adBlockSettings.getClass();
                kotlin.reflect.KProperty[] properties = AdBlockSettings.PROPERTIES;
                // Index 56 of PROPERTIES is the delegated property behind tutorialStep; the same
                // index is used for every read and write here.
                kotlin.reflect.KProperty property = properties[56];
                if (((Number)adBlockSettings.tutorialStep.getValue(adBlockSettings, property)).intValue() != 87) {
                    AdBlockSettings adBlockSettings2 = browser.settings;
                    adBlockSettings2.getClass();
                    kotlin.reflect.KProperty property2 = properties[56];
                    // Shown only at step 0, and only when the browser holds exactly one tab and
                    // exactly one web view.
                    if (((Number)adBlockSettings2.tutorialStep.getValue(adBlockSettings2, property2)).intValue() == 0 &&
                            browser.tabsManager().tabList.size() == 1 &&
                            browser.tabsManager().webViews.size() == 1) {
                        String string = browser.getString(R.string.tutor_ab);
                        String string2 = browser.getString(R.string.tutor_cd);
                        ToolbarBindingBase toolbarBinding = browser.toolbarBinding();
                        x8.c_2 tutorial = new x8.c_2(browser, toolbarBinding.vpnButton);
                        tutorial.K = 1;
                        tutorial.L = 3;
                        tutorial.M = 1;
                        float density = browser.getResources().getDisplayMetrics().density;
                        tutorial.setTitle(string);
                        if (string2 != null) {
                            tutorial.setContentText(string2);
                        }

                        tutorial.setTitleTextSize(14);
                        // -1 for both dimensions is MATCH_PARENT, so the added view spans the
                        // whole decor view.
                        tutorial.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                        tutorial.setClickable(false);
                        View decorView = ((Activity)tutorial.getContext()).getWindow().getDecorView();
                        ((ViewGroup)decorView).addView(tutorial);
                        // Fades in from fully transparent to opaque over 400 ms and keeps the
                        // final opacity.
                        Animation tutorialAnimation = new AlphaAnimation(0.0F, 1.0F);
                        tutorialAnimation.setDuration(400);
                        tutorialAnimation.setFillAfter(true);
                        tutorial.startAnimation(tutorialAnimation);
                    }

                    kotlin.reflect.KProperty property3 = properties[56];
                    // Set to 87 even when the conditions above failed, so the first invocation
                    // consumes any step other than 87.
                    adBlockSettings2.tutorialStep.setValue(adBlockSettings2, property3, 87);
                }
                break;
            default:
                // Dismissing first means the menu is shown afresh whether or not it was already
                // open.
                browser.overflowMenu().dismiss();
                browser.overflowMenu().show();
        }
    }

    @Override
    public final Object invoke() {
        // Both branches call showTutorial, which switches on kind itself; Unit is returned as the
        // Function0 result.
        switch (kind) {
            case 0:
                showTutorial();
                break;
            default:
                showTutorial();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
