package com.talrefen.adblockplusvpn;

import android.view.View;
import android.view.ViewGroup;

import com.talrefen.adblockplusvpn.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.di.ApplicationComponent;
import app.settings.AdBlockSettings;

/** What the tests share: the app's component, its settings, the browser screen, waiting. */
public final class TestSupport {
    private TestSupport() {
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    public static ApplicationComponent component() {
        return (ApplicationComponent) app().generatedComponent();
    }

    public static AdBlockSettings settings() {
        return (AdBlockSettings) component().adBlockSettings.get();
    }

    /** The browser screen as the launcher's splash opens it, with the main looper run. */
    public static MainActivity browser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The view of the type at the index, counted in the tree's order from the view. */
    public static <T extends View> T find(View view, Class<T> type, int index) {
        List<View> found = new ArrayList<>();
        collect(view, type, found);
        return type.cast(found.get(index));
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Runs the main looper until the value, which background work produces, is there. */
    public static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 500; i++) {
            // The main looper's clock moves on with the wait, for work that it delays.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no value");
    }
}
