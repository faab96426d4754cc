/*
 * Robolectric tests of app start-up. They follow the launcher intent through the splash screen to
 * the browser, and write settings through AdBlockSettings delegates that a new instance over the
 * same shared preferences file reads back. They also cover the open counter with its review
 * prompt, and the process lifecycle observer that the startup provider installs. Objects kept on
 * the application are compared by identity with those the dependency component provides.
 */
package com.talrefen.adblockplusvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.talrefen.adblockplusvpn.activity.MainActivity;
import com.talrefen.adblockplusvpn.activity.SplashActivity;

import static com.talrefen.adblockplusvpn.TestSupport.await;
import static com.talrefen.adblockplusvpn.TestSupport.component;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.settings.SettingsPreferences;
import appstate.AppViewModel;
import appstate.ReviewPrompter;
import adblock.UpdateFrequency;
import timber.log.Timber;
import app.settings.AdBlockSettings;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenBrowser() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The application's fields and the component's stores must be the same objects, so code
        // that reaches either one sees one state.
        assertSame(component().developerSettingsStore.get(), app.developerSettings);
        assertSame(component().portraitSettingsStore.get(), app.portraitSettings);
        assertSame(component().landscapeSettingsStore.get(), app.landscapeSettings);
        assertSame(component().backupManager.get(), app.backupManager);
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(
                SplashActivity.class, launch).setup().get();
        // During setup the splash screen starts the browser and finishes itself, so no waiting is
        // needed.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void settingsPersistAcrossRestart() {
        App app = (App) RuntimeEnvironment.getApplication();
        AdBlockSettings settings = (AdBlockSettings) component().adBlockSettings.get();
        assertSame(settings, component().adBlockSettingsProvider.get());
        // Each delegate is written with its own entry of PROPERTIES as the property, used at the
        // index given.
        settings.property1Delegate.setValue(settings, AdBlockSettings.PROPERTIES[1], true);
        settings.incognitoCookies.setValue(settings, AdBlockSettings.PROPERTIES[5], true);
        settings.tutorialStep.setValue(settings, AdBlockSettings.PROPERTIES[56], 87);
        settings.updateFrequencyDelegate.setValue(settings, AdBlockSettings.PROPERTIES[60], UpdateFrequency.ALWAYS);
        settings.property37Delegate.setValue(settings, AdBlockSettings.PROPERTIES[37], true);

        // The default preferences file is named after the package with a _preferences suffix; a
        // second AdBlockSettings over it reads the values as a new start would.
        SharedPreferences file = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        AdBlockSettings restarted = new AdBlockSettings(file, (SettingsPreferences) component().settingsPreferences.get());
        assertTrue(restarted.property1Delegate.getValue(restarted, AdBlockSettings.PROPERTIES[1]));
        assertTrue(restarted.incognitoCookies.getValue(restarted, AdBlockSettings.PROPERTIES[5]));
        assertEquals(87, (int) restarted.tutorialStep.getValue(restarted, AdBlockSettings.PROPERTIES[56]));
        assertEquals(UpdateFrequency.ALWAYS, restarted.updateFrequency());
        assertTrue(restarted.property37Delegate.getValue(restarted, AdBlockSettings.PROPERTIES[37]));
        // A value that was never written reads false.
        assertFalse(restarted.property38Delegate.getValue(restarted, AdBlockSettings.PROPERTIES[38]));
        assertSame(file, component().defaultPreferences.get());
    }

    @Test
    public void eachOpenRaisesTheCountAndTheThresholdAsksForReview() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count arrives asynchronously, so the test waits for a value; only at least 1 is
        // asserted for the first open, and the second open must add exactly one.
        int count = await(() -> first.appViewModel.openCount.getValue());
        assertTrue(count >= 1);
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(count + 1, (int) await(() -> second.appViewModel.openCount.getValue()));

        // The real review service of the store package: a request shows in its log.
        long requests = reviewRequests();
        // With a threshold of 5, a count of 4 makes no request and a count of 5 makes exactly one.
        new ReviewPrompter(5, second).onChanged(4);
        assertEquals(requests, reviewRequests());
        new ReviewPrompter(5, second).onChanged(5);
        assertEquals(requests + 1, reviewRequests());
    }

    private static long reviewRequests() {
        // Counts Robolectric log entries whose message contains requestInAppReview; comparing
        // counts before and after a call shows the requests that call made.
        return ShadowLog.getLogs().stream().filter(item -> item.msg.contains("requestInAppReview")).count();
    }

    @Test
    public void appFollowsTheProcessLifecycle() {
        List<String> logged = new ArrayList<>();
        // A Timber tree that collects messages is planted so the observer's log line can be
        // checked, and uprootAll removes it at the end.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        });
        // The startup provider of the manifest, which a device creates before the app runs.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.talrefen.adblockplusvpn.androidx-startup");
        // Starting an activity moves the process lifecycle to at least STARTED, which the observer
        // logs as onMoveToForeground.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        assertTrue(logged.contains("onMoveToForeground"));
        Timber.uprootAll();
    }
}
