/*
 * Handles clicks for several unrelated views with one listener class, choosing the action from an
 * integer type code given at construction. The untyped target and arg are cast to the classes that
 * each type expects, so a listener built with mismatched objects throws ClassCastException only
 * when clicked. Switch toggles save the filter entity, refresh it when enabled and reload the
 * blocker, while unlisted codes open the domain settings sheet.
 */
package app.click

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.IntDef
import androidx.appcompat.widget.SwitchCompat
import com.talrefen.adblockplusvpn.R
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment
import controller.DownloadController
import adblock.AdBlockEntity
import app.settings.ui.FilterSwitchPreference
import app.tls.AppSettings
import app.webview.LoadingState

class MultiClickListener(
    @field:Type private val type: Int,
    private val target: Any?,
    private val arg: Any?
) :
    View.OnClickListener {

    override fun onClick(v: View) {

        when (type) {
            Type.CUSTOM -> {
                (target as DownloadController).callback?.invoke(arg)
            }

            Type.LAUNCH_INTENT -> {
                (target as Context).startActivity(arg as Intent)
            }

            Type.UPDATE_ACTIVITY -> {
                val intent = arg as AdBlockSettingsFragment
                val holder = target as FilterSwitchPreference
                // The clicked view must be a SwitchCompat; its new state is copied to the
                // preference, then to the entity, before the entity is saved.
                holder.setChecked((v as SwitchCompat).isChecked)
                val entity = holder.entity
                entity.enabled = holder.isChecked

                intent.abpDao.insertOrUpdate(entity)

                // The filter is refreshed only on enabling; disabling just saves the entity.
                if (holder.isChecked) {
                    intent.updateFilter(entity, false)
                }
                // The changed flag is set and the blocker reloaded on every toggle, whether it
                // turned a filter on or off.
                intent.filtersChanged = true
                intent.abpBlockerManager.reload()
            }

            Type.DELETE_RULE -> {
                val item = arg as AdBlockEntity
                val act = target as AdBlockSettingsFragment
                act.updateFilter(item, true)
            }

            // Type.SHOW_BROWSER and any other value
            else -> {
                val url = arg as String
                val loadingState = target as LoadingState
                val activity = loadingState.activity as? WebBrowserActivity
                if (activity != null) {
                    // The URL is stored in the shared settings instance before the sheet is shown.
                    AppSettings.getInstance().selectedDomain = url
                    activity.settingsSheet.let {
                        it.layoutId = R.layout.fragment_settings_domain
                        it.showSheet()
                    }
                }
            }
        }
    }

    @IntDef(
        Type.CUSTOM,
        Type.SHOW_BROWSER,
        Type.LAUNCH_INTENT,
        Type.UPDATE_ACTIVITY,
        Type.DELETE_RULE
    )
    /**
     * Codes run from 0 to 4; IntDef only adds a lint check, so other ints still compile and fall
     * into the else branch.
     */
    annotation class Type {
        companion object {
            const val LAUNCH_INTENT = 0
            const val CUSTOM = 1
            const val DELETE_RULE = 2
            const val UPDATE_ACTIVITY = 3
            const val SHOW_BROWSER = 4
        }
    }
}
