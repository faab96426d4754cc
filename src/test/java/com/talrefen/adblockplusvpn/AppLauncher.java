package com.talrefen.adblockplusvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command of the README, not part of the tests: starts the app in Robolectric from the
 * manifest's launcher intent, follows the activities it opens, lets the main looper run and prints
 * the visible views of the screen with their texts. -Dsuggestions=URL points the address bar's
 * suggestions at a server, such as the stand-in in stubs/suggest.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        App app = (App) RuntimeEnvironment.getApplication();
        String server = System.getProperty("suggestions");
        if (server != null) {
            app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                    .putString("suggestion_server", server).commit();
            System.out.println("suggestions from " + server);
        }
        // The manifest's startup provider, which a device creates before the app runs.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                app.getPackageName() + ".androidx-startup");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            System.out.println("start " + intent.getComponent().getClassName());
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hint = view instanceof TextView && ((TextView) view).getHint() != null
                ? " hint=\"" + ((TextView) view).getHint() + "\"" : "";
        String tip = view.getTooltipText() != null ? " tooltip=\"" + view.getTooltipText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + hint + tip);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
