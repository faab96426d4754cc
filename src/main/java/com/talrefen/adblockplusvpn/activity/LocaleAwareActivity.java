package com.talrefen.adblockplusvpn.activity;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.talrefen.adblockplusvpn.App;

import app.di.ApplicationComponent;
import app.tls.FaviconRepository;

import java.util.Locale;

import app.settings.AdBlockSettings;

/**
 * Base of every screen: takes the user's settings from the application component as soon as the
 * activity gets its context, before it is created, and shows the screen in the chosen language.
 */
public class LocaleAwareActivity extends AppCompatActivity {
    public AdBlockSettings settings;

    @Override
    protected void attachBaseContext(Context newBase) {
        settings = (AdBlockSettings) ((ApplicationComponent) ((App) newBase.getApplicationContext()).generatedComponent()).adBlockSettings.get();
        if (!settings.getLanguage().isEmpty()) {
            // The language chosen in the settings, at every start.
            Locale locale = FaviconRepository.parseLocale(settings.getLanguage());
            Locale.setDefault(locale);
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.setLocale(locale);
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }
}
