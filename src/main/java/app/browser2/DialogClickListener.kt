/*
 * Dispatches dialog clicks on an integer action code, casting the untyped target and extra to the
 * types that code expects. Code 0 applies a reader text size from a seek bar and code 1 deletes a
 * saved session. Codes 2 and 3 pass the typed text or the chosen item's key to a callback, code 4
 * reacts to a theme choice, and every other code reacts to an accent choice. A target or extra of
 * the wrong type throws a ClassCastException only when the click happens, so whoever creates the
 * listener must pair each code with the right objects.
 */
package app.browser2

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import com.talrefen.adblockplusvpn.activity.ReadingActivity
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity
import com.talrefen.adblockplusvpn.browser.TabsManager
import com.talrefen.adblockplusvpn.settings.fragment.DisplaySettingsFragment
import app.di.AccentOption
import app.di.ThemeOption
import ui.sessions.TabViewHolder
import utils.FileUtils

class DialogClickListener(
    val actionId: Int,
    val target: Any,
    val extra: Any
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, i: Int) {
        when (actionId) {
            0 -> {
                val activity = target as ReadingActivity
                val seekBar = extra as SeekBar

                // The raw progress is stored on the activity and in preferences, while the
                // TextView gets that value only after readerTextSize maps it.
                activity.textSize = seekBar.progress
                val textView = activity.textView
                textView!!.setTextSize(com.talrefen.adblockplusvpn.activity.ActivityUtils.readerTextSize(activity.textSize))
                activity.userPreferences!!.readingTextSize = seekBar.progress
            }
            1 -> {
                val holder = target as TabViewHolder
                val deleteButton = extra as View
                val activity = holder.context as WebBrowserActivity
                val tabsManager = activity.tabsManager
                val sessionName = holder.sessionView.tag as String
                // The active session is never deleted
                if (sessionName != tabsManager.currentSessionName) {
                    // The session's list position is looked up once, so the file name and the
                    // removed list entry come from the same index.
                    val index = tabsManager.sessions.indexOf(tabsManager.getSession(sessionName))
                    val fileName = TabsManager.sessionFileName(tabsManager.sessions[index].name)
                    // The backing file is deleted before the list entry is removed, and state is
                    // saved below even when the active session was picked and nothing was deleted.
                    FileUtils.deleteFile(tabsManager.application, fileName)
                    tabsManager.sessions.removeAt(index)
                }
                activity.tabsManager.saveState()
                (deleteButton.context as WebBrowserActivity).sessionsMenu.refreshSessions()
            }
            2 -> {
                val callback = target as (String) -> Unit
                val input = extra as EditText
                callback(input.text.toString())
            }
            3 -> {
                val callback = target as (Any?) -> Unit
                val result = extra as List<Pair<*, *>>
                // Here i is the position of the clicked item, so clicking the third entry passes
                // result[2].first to the callback.
                callback(result[i].first)
            }

            4 -> {
                val themeOption = target as ThemeOption
                val fragment = extra as DisplaySettingsFragment
                val currentTheme = fragment.userPreferences.theme

                // The activity is recreated only when the picked theme differs from the stored
                // preference, so picking the current theme does nothing.
                if (themeOption != currentTheme) {
                    fragment.requireActivity().recreate()
                }
            }
            else -> {
                val accentOption = target as AccentOption
                val fragment = extra as DisplaySettingsFragment
                val currentAccent = fragment.userPreferences.accent

                // As with themes, choosing the accent already stored leaves the activity as it is.
                if (accentOption != currentAccent) {
                    fragment.requireActivity().recreate()
                }
            }
        }
    }
}
