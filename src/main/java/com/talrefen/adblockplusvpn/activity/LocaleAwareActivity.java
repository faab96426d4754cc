package com.talrefen.adblockplusvpn.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.talrefen.adblockplusvpn.App;

import app.di.ApplicationComponent;
import v4.AdBlockSettings;

/**
 * Base of every screen: takes the user's settings from the application component as soon as the
 * activity gets its context, before it is created.
 */
public class LocaleAwareActivity extends AppCompatActivity {
    public AdBlockSettings settings;

    @Override
    protected void attachBaseContext(Context newBase) {
        settings = (AdBlockSettings) ((ApplicationComponent) ((App) newBase.getApplicationContext()).d()).adBlockSettings.get();
        super.attachBaseContext(newBase);
    }
}
