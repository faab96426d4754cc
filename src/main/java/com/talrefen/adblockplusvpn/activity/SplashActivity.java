package com.talrefen.adblockplusvpn.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher screen: it hands on to the browser at once.
 */
public final class SplashActivity extends Hilt_SplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
