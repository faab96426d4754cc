/*
 * Robolectric tests of the main activity's ads: the banner's unit and size, the destruction of a
 * native ad after a failed load, and the consent flow of the User Messaging Platform. The consent
 * information is reset after each test so a status set in one test cannot leak into the next.
 */
package com.talrefen.adblockplusvpn;

import static com.talrefen.adblockplusvpn.TestSupport.browser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.talrefen.adblockplusvpn.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.browser2.AdFailureListener;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void forgetConsent() {
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset();
    }

    @Test
    public void bannerIsSizedForItsContainerAndLoadsOnce() {
        MainActivity activity = browser();
        View container = activity.getBinding().bannerAd;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals("", activity.bannerAdView.getAdUnitId());
        // The banner width is in dp: the container's pixel width divided by the density and
        // truncated by the cast; for example, 720 px at density 2.0 gives 360.
        assertEquals((int) (container.getWidth() / metrics.density), activity.bannerAdView.getAdSize().getWidth());

        int[] failures = {0};
        activity.bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                failures[0]++;
            }
        });
        // A layout pass with the banner already set up records no failed load.
        container.getViewTreeObserver().dispatchOnGlobalLayout();
        ShadowLooper.idleMainLooper();
        assertEquals(0, failures[0]);

        // A container without a width yet takes the screen's.
        activity.bannerInitialized = false;
        container.layout(0, 0, 0, 0);
        container.getViewTreeObserver().dispatchOnGlobalLayout();
        ShadowLooper.idleMainLooper();
        assertEquals((int) (metrics.widthPixels / metrics.density), activity.bannerAdView.getAdSize().getWidth());
        assertEquals(1, failures[0]);
    }

    @Test
    public void aFailedNativeAdIsDestroyed() {
        MainActivity activity = browser();
        NativeAd shown = new NativeAd();
        activity.nativeAd = shown;
        // The listener is built with the activity, and its failure callback destroys the native ad
        // the activity holds.
        new AdFailureListener(activity).onAdFailedToLoad(new LoadAdError(0, "no fill"));
        assertTrue(shown.isDestroyed());
    }

    @Test
    public void consentFormIsShownOnlyWhenConsentIsRequired() {
        // Each browser() start reads the answer set before it; only the last case, REQUIRED with
        // true as the second argument, ends in OBTAINED.
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
        consent.setServerAnswer(ConsentInformation.NOT_REQUIRED, true);
        browser();
        assertEquals(ConsentInformation.NOT_REQUIRED, consent.getConsentStatus());
        consent.setServerAnswer(ConsentInformation.REQUIRED, false);
        browser();
        assertEquals(ConsentInformation.REQUIRED, consent.getConsentStatus());
        consent.setServerAnswer(ConsentInformation.REQUIRED, true);
        browser();
        assertEquals(ConsentInformation.OBTAINED, consent.getConsentStatus());
    }
}
