/*
 * Performs dependency injection for one of several activity types once the activity's context
 * becomes available. kind selects the activity type. Kinds 0 and 1, and any kind other than 2 to
 * 4, delegate to the activity's own inject(). Kinds 2, 3 and 4 inject inline and are guarded by
 * the activity's injected flag, so a repeated callback does nothing.
 */
package app.browser2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talrefen.adblockplusvpn.activity.Hilt_IncognitoActivity;
import com.talrefen.adblockplusvpn.activity.Hilt_MainActivity;
import com.talrefen.adblockplusvpn.activity.Hilt_ReadingActivity;
import com.talrefen.adblockplusvpn.activity.Hilt_SettingsActivity;
import com.talrefen.adblockplusvpn.activity.Hilt_SplashActivity;
import com.talrefen.adblockplusvpn.activity.Hilt_WebBrowserActivity;
import com.talrefen.adblockplusvpn.activity.LocaleAwareActivity;
import com.talrefen.adblockplusvpn.activity.ReadingActivity;
import com.talrefen.adblockplusvpn.activity.SettingsActivity;
import com.talrefen.adblockplusvpn.activity.SplashActivity;

import app.di.ApplicationComponent;
import app.di.ComponentModule;

import io.reactivex.rxjava3.core.Scheduler;

public final class ActivityInjector implements OnContextAvailableListener {

	/**
	 * Must match the runtime type of activity, since each branch casts it to a different Hilt base
	 * class.
	 */
	public final int kind;
	public final LocaleAwareActivity activity;

	public ActivityInjector(LocaleAwareActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	// Runs the Hilt injection of the activity type selected by kind.
	@Override
	public final void onContextAvailable(Context context) {
		LocaleAwareActivity activity = this.activity;
		switch (kind) {
			case 0:
				((Hilt_IncognitoActivity) activity).inject();
				return;
			case 1:
				((Hilt_MainActivity) activity).inject();
				return;
			case 2: {
				Hilt_ReadingActivity readingActivity = (Hilt_ReadingActivity) activity;
				// The flag is set before the work is done, so a second context-available callback
				// skips the injection.
				if (!readingActivity.injected) {
					readingActivity.injected = true;
					ReadingActivityInjector injector = (ReadingActivityInjector) readingActivity.generatedComponent();
					ReadingActivity target = (ReadingActivity) readingActivity;
					ApplicationComponent component = ((ComponentModule) injector).applicationComponent;
					SharedPreferences preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
					Scheduler primary = (Scheduler) component.readingPrimaryProvider.get();
					Scheduler secondary = (Scheduler) component.readingSecondaryProvider.get();
					// The application component's primary reading scheduler becomes
					// networkScheduler and the secondary one becomes mainScheduler.
					target.networkScheduler = primary;
					target.mainScheduler = secondary;
				}
				return;
			}
			case 3: {
				Hilt_SettingsActivity settingsActivity = (Hilt_SettingsActivity) activity;
				if (!settingsActivity.injected) {
					settingsActivity.injected = true;
					SettingsActivityInjector injector = (SettingsActivityInjector) settingsActivity.generatedComponent();
					SettingsActivity target = (SettingsActivity) settingsActivity;
					SharedPreferences preferences = (SharedPreferences) ((ComponentModule) injector).applicationComponent.sharedPreferencesProvider.get();
				}
				return;
			}
			case 4: {
				Hilt_SplashActivity splashActivity = (Hilt_SplashActivity) activity;
				if (!splashActivity.injected) {
					splashActivity.injected = true;
					SplashActivityInjector injector = (SplashActivityInjector) splashActivity.generatedComponent();
					SplashActivity target = (SplashActivity) splashActivity;
					SharedPreferences preferences = (SharedPreferences) ((ComponentModule) injector).applicationComponent.sharedPreferencesProvider.get();
				}
				return;
			}
			default:
				((Hilt_WebBrowserActivity) activity).inject();
				return;
		}
	}

}
