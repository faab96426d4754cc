/*
 * Applies the user's theme and accent before any view is built, and rebuilds the screen when
 * either has changed. onCreate stores both choices, sets the base theme and layers the accent
 * style over it, and only then calls the superclass. onResume compares the stored choices with the
 * current ones.
 */
package com.talrefen.adblockplusvpn.activity;

import android.os.Bundle;

import com.talrefen.adblockplusvpn.R;

import app.di.AccentOption;
import app.di.ThemeOption;

/**
 * A screen in the user's theme and accent colour.
 */
public abstract class ThemedActivity extends LocaleAwareActivity {
    public ThemeOption themeOption;
    public AccentOption accentOption;

    public ThemeOption getThemeOption() {
        return settings.getTheme();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        themeOption = getThemeOption();
        accentOption = settings.getAccent();
        // Any theme other than BLACK or DARK gets the light base; any accent other than BLUE or
        // GREEN gets the default accent.
        setTheme(themeOption == ThemeOption.BLACK ? R.style.Theme_Browser_Black
                : themeOption == ThemeOption.DARK ? R.style.Theme_Browser_Dark : R.style.Theme_Browser);
        getTheme().applyStyle(accentOption == AccentOption.BLUE ? R.style.Accent_Blue
                : accentOption == AccentOption.GREEN ? R.style.Accent_Green : R.style.Accent_Default, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A theme or accent chosen on another screen since this one was built.
        if (getThemeOption() != themeOption || settings.getAccent() != accentOption) {
            recreate();
        }
    }
}
