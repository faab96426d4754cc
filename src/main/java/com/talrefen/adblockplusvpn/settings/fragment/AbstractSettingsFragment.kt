/*
 * Serves as the base for settings screens: subclasses supply the preference XML and title, and
 * onCreatePreferences inflates the XML and hides the back entry when there is nowhere to go back
 * to. List preferences open a Material dialog keyed by the preference key. The bind helpers look
 * up a preference by key and attach enabled state, visibility, a dependency and click or change
 * handling.
 */
package com.talrefen.adblockplusvpn.settings.fragment

import android.os.Bundle
import android.view.View
import app.callbacks.ReviewOrPreferenceCallback
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrefen.adblockplusvpn.R
import com.talrefen.adblockplusvpn.activity.SettingsActivity
import listener.SwitchChangeListener
import logging.AppLog

abstract class AbstractSettingsFragment : PreferenceFragmentCompat() {

	/**
	 * Return ID for this Preference Screen's title.
	 * @return resource ID
	 */
	abstract fun getTitleResId(): Int

	/**
	 * Returns ID for this Preference Screen's preferences listing.
	 *
	 * @return resource ID
	 */
	abstract fun getPreferencesResId(): Int

	override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
		setPreferencesFromResource(getPreferencesResId(), rootKey)

		// BackButton
		if (activity is SettingsActivity || parentFragmentManager.backStackEntryCount == 0) {
			findPreference<Preference>(getString(R.string.pref_key_back))?.isVisible = false
		}
	}

	/**
	 * Being final keeps every subclass on this routing; other preference kinds fall through to the
	 * library dialogs.
	 */
	final override fun onDisplayPreferenceDialog(preference: Preference) {
		if (preference is ListPreference) {
			val dialogFragment = MaterialListPreferenceDialogFragment()
			// The dialog gets the preference key under "key" and this fragment as its target, and
			// both are set before show.
			val args = Bundle(1)
			args.putString("key", preference.key)
			dialogFragment.arguments = args
			@Suppress("DEPRECATION")
			dialogFragment.setTargetFragment(this, 0)
			@Suppress("DEPRECATION")
			dialogFragment.show(
				parentFragmentManager,
				"androidx.preference.PreferenceFragment.DIALOG"
			)
		} else {
			super.onDisplayPreferenceDialog(preference)
		}
	}

	final override fun onNavigateToScreen(preferenceScreen: PreferenceScreen) {
		super.onNavigateToScreen(preferenceScreen)
		AppLog.log("onNavigateToScreen")
	}

	// resources
	open val string: String
		get() = resources.getString(getTitleResId())

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.findViewById<RecyclerView?>(R.id.recycler_view)?.isVerticalFadingEdgeEnabled = true
	}

	/**
	 * Adapts a no-argument action into a handler that ignores its SummaryUpdater; a null action
	 * leaves the preference without a click listener.
	 */
	protected fun addActionPreference(
		prefKey: String,
		visible: Boolean = true,
		dependency: String? = null,
		action: (() -> Any?)? = null
	): Preference = bindPreference(prefKey, visible, dependency,
		action?.let { { _: SummaryUpdater -> it() } })

	protected fun bindPreference(
		prefKey: String,
		visible: Boolean = true,
		dependency: String? = null,
		onChange: ((SummaryUpdater) -> Any?)?
	): Preference {
		// A key absent from the inflated XML makes this cast throw, so the XML must declare every
		// bound key.
		val pref = findPreference<Preference>(prefKey) as Preference

		pref.isEnabled = visible
		dependency?.run { pref.dependency = this }
		onChange?.run { pref.onPreferenceClickListener = ReviewOrPreferenceCallback(5, this, SummaryUpdater(pref)) }

		return pref
	}

	protected fun bindSwitchPreference(
		prefKey: String,
		checked: Boolean,
		everyChange: Boolean = true,
		enabled: Boolean = true,
		dependency: String? = null,
		onChange: ((Boolean) -> Any?)?
	): SwitchPreferenceCompat {
		val pref = findPreference<Preference>(prefKey) as SwitchPreferenceCompat

		// isChecked comes from the caller rather than from storage; the listener below is attached
		// afterwards and is installed even when onChange is null.
		pref.isChecked = checked
		pref.isEnabled = everyChange
		pref.isVisible = enabled
		dependency?.run { pref.dependency = this }
		pref.onPreferenceChangeListener = SwitchChangeListener(2, onChange)

		return pref
	}

	companion object {
		const val DEFAULT_FLAGS: Int = 0
	}
}
