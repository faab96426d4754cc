/*
 * Exposes the user's settings, kept in one SharedPreferences file, through PreferenceDelegate
 * objects. A static block builds one KProperty per indexed setting, and setting() uses that
 * property's name as the stored key, so each index used in the constructor must have an entry in
 * the static table. The other delegates take literal keys, and their getters pass no property
 * because PreferenceDelegate reads only its own key and default. The typed getters unbox the
 * delegate's value, and every default given is non-null, so a key that was never written yields
 * its default.
 */
package app.settings;

import android.content.SharedPreferences;

import app.di.AccentOption;
import app.di.ThemeOption;

import adblock.UpdateFrequency;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * The user's settings, kept in the default preferences file. Each setting is a delegate whose
 * PROPERTIES entry carries the same index; the stored key is the property's name.
 */
public final class AdBlockSettings {
    public static final Object lock = new Object();
    /**
     * Sized 71 so indices up to 70 fit; only the indices listed in the static block get an entry,
     * the rest stay null, and setting would throw a NullPointerException on them.
     */
    public static final KProperty[] PROPERTIES = new KProperty[71];

    static {
        // Each entry has the form index:name, and the name becomes both the property's name and,
        // through setting, the preference key; for example, 56:tutorialStep is stored under the
        // key tutorialStep.
        String[] names = {
                "0:property0", "1:autoUpdateBlocklists", "3:property3", "5:incognitoCookies",
                "14:property14", "18:property18", "25:property25", "26:property26",
                "37:property37", "38:property38", "40:property40", "56:tutorialStep",
                "60:updateFrequency", "61:updateInterval", "62:modifyFilters", "70:property70"};
        for (String entry : names) {
            String[] parts = entry.split(":");
            // The third argument is a JVM getter signature built from the name, so updateFrequency
            // gives getUpdateFrequency()Ljava/lang/Object;. This class only ever reads getName
            // from it.
            PROPERTIES[Integer.parseInt(parts[0])] = new MutablePropertyReference1Impl(AdBlockSettings.class, parts[1],
                    "get" + Character.toUpperCase(parts[1].charAt(0)) + parts[1].substring(1) + "()Ljava/lang/Object;", 0);
        }
    }

    public final SharedPreferences preferences;
    public final SettingsPreferences settingsPreferences;

    /**
     * These delegates are keyed through PROPERTIES by index, and a field's name does not always
     * match its stored key; for example, property1Delegate is stored as autoUpdateBlocklists.
     */
    public final PreferenceDelegate<Boolean> property0Delegate;
    public final PreferenceDelegate<Boolean> property1Delegate;
    public final PreferenceDelegate<Boolean> property3Delegate;
    public final PreferenceDelegate<Boolean> incognitoCookies;
    public final PreferenceDelegate<Boolean> property14Delegate;
    public final PreferenceDelegate<Boolean> property18Delegate;
    public final PreferenceDelegate<Boolean> property25Delegate;
    public final PreferenceDelegate<Boolean> property26Delegate;
    public final PreferenceDelegate<Boolean> property37Delegate;
    public final PreferenceDelegate<Boolean> property38Delegate;
    public final PreferenceDelegate<Boolean> property40Delegate;
    public final PreferenceDelegate<Integer> tutorialStep;
    public final PreferenceDelegate<UpdateFrequency> updateFrequencyDelegate;
    public final PreferenceDelegate<Integer> updateIntervalDelegate;
    public final PreferenceDelegate<Integer> modifyFiltersDelegate;
    public final PreferenceDelegate<Boolean> property70Delegate;

    /**
     * These delegates use literal keys with no PROPERTIES entry, and their getters pass a null
     * property.
     */
    public final PreferenceDelegate<ThemeOption> themeDelegate;
    public final PreferenceDelegate<AccentOption> accentDelegate;
    public final PreferenceDelegate<String> homepageDelegate;
    public final PreferenceDelegate<Boolean> acceptCookiesDelegate;
    public final PreferenceDelegate<Boolean> adBlockEnabledDelegate;
    public final PreferenceDelegate<Boolean> toolbarsBottomDelegate;
    public final PreferenceDelegate<String> languageDelegate;
    public final PreferenceDelegate<Float> readingTextSizeDelegate;
    public final PreferenceDelegate<String> searchUrlDelegate;

    public AdBlockSettings(SharedPreferences preferences, SettingsPreferences settingsPreferences) {
        this.preferences = preferences;
        this.settingsPreferences = settingsPreferences;
        property0Delegate = setting(0, false);
        property1Delegate = setting(1, false);
        property3Delegate = setting(3, false);
        incognitoCookies = setting(5, false);
        property14Delegate = setting(14, false);
        property18Delegate = setting(18, false);
        property25Delegate = setting(25, false);
        property26Delegate = setting(26, false);
        property37Delegate = setting(37, false);
        property38Delegate = setting(38, false);
        property40Delegate = setting(40, false);
        tutorialStep = setting(56, 0);
        // Stored as the constant's name; if the stored name matches no constant, reads throw.
        updateFrequencyDelegate = setting(60, UpdateFrequency.WIFI_ONLY);
        // Reads as 7 as long as the key updateInterval has never been written.
        updateIntervalDelegate = setting(61, 7);
        modifyFiltersDelegate = setting(62, 0);
        property70Delegate = setting(70, false);
        themeDelegate = new PreferenceDelegate<>(preferences, "theme", ThemeOption.LIGHT);
        accentDelegate = new PreferenceDelegate<>(preferences, "accent", AccentOption.DEFAULT);
        homepageDelegate = new PreferenceDelegate<>(preferences, "homepage", "about:blank");
        acceptCookiesDelegate = new PreferenceDelegate<>(preferences, "acceptCookies", true);
        adBlockEnabledDelegate = new PreferenceDelegate<>(preferences, "adBlockEnabled", true);
        toolbarsBottomDelegate = new PreferenceDelegate<>(preferences, "toolbarsBottom", false);
        languageDelegate = new PreferenceDelegate<>(preferences, "language", "");
        readingTextSizeDelegate = new PreferenceDelegate<>(preferences, "readingTextSize", 2f);
        searchUrlDelegate = new PreferenceDelegate<>(preferences, "searchUrl", "https://www.google.com/search?q=");
    }

    /**
     * Takes the key from PROPERTIES by index, so renaming an entry in the static table changes the
     * stored key, and values saved under the old key are no longer read.
     */
    private <T> PreferenceDelegate<T> setting(int index, T defaultValue) {
        return new PreferenceDelegate<>(preferences, PROPERTIES[index].getName(), defaultValue);
    }

    /**
     * Passes the matching PROPERTIES entry, although the delegate reads only its own key.
     */
    public UpdateFrequency updateFrequency() {
        return updateFrequencyDelegate.getValue(this, PROPERTIES[60]);
    }

    public int updateInterval() {
        return updateIntervalDelegate.getValue(this, PROPERTIES[61]);
    }

    public int modifyFilters() {
        return modifyFiltersDelegate.getValue(this, PROPERTIES[62]);
    }

    public ThemeOption getTheme() {
        return themeDelegate.getValue(this, null);
    }

    public AccentOption getAccent() {
        return accentDelegate.getValue(this, null);
    }

    public String getHomepage() {
        return homepageDelegate.getValue(this, null);
    }

    public boolean acceptCookies() {
        return acceptCookiesDelegate.getValue(this, null);
    }

    public boolean getAdBlockEnabled() {
        return adBlockEnabledDelegate.getValue(this, null);
    }

    public boolean getToolbarsBottom() {
        return toolbarsBottomDelegate.getValue(this, null);
    }

    public String getLanguage() {
        return languageDelegate.getValue(this, null);
    }

    /** The reader's text size step, 0 to 5; the settings slider stores it as a float. */
    public int getReadingTextSize() {
        // Rounds the stored float to the nearest step, so 2.6 reads as 3 and the default 2.0 as 2;
        // nothing here keeps the result within 0 to 5.
        return Math.round(readingTextSizeDelegate.getValue(this, null));
    }

    /**
     * Must be cast to float: the delegate picks the put method from the value's type, and the
     * default makes reads use getFloat, so an Integer written with putInt would make later reads
     * throw.
     */
    public void setReadingTextSize(int size) {
        readingTextSizeDelegate.setValue(this, null, (float) size);
    }

    public String getSearchUrl() {
        return searchUrlDelegate.getValue(this, null);
    }
}
