/*
 * One dialog click listener serves two dialogs, picked by the constructor used: mode 0 creates and
 * switches to a new browser session, and mode 1 saves an edited ad-block filter entry. Constructor
 * arguments are stored in untyped fields and cast back per mode in onClick, so each field's type
 * depends on mode.
 */
package ui.sessions

import adblock.AdBlockEntity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.settings.ui.FilterSwitchPreference
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.talrefen.adblockplusvpn.R
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity
import com.talrefen.adblockplusvpn.browser.TabsManager
import com.talrefen.adblockplusvpn.browser.sessions.Session
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment
import kotlin.jvm.internal.Ref

internal class DialogActionListener : DialogInterface.OnClickListener {
    /**
     * 0 for the session constructor, 1 for the filter constructor.
     */
    val mode: Int
    val input: EditText
    /**
     * Holds a TabsManager in mode 0 and an AdBlockEntity in mode 1; extra, extraView and owner
     * likewise change type with mode.
     */
    val target: Any
    val extra: Any
    val extraView: Any
    val owner: Any

    // Инициализатор для первой конструкции
    constructor(nameField: EditText, tabsManager: TabsManager, dialogBuilder: MaterialAlertDialogBuilder, 
                view: View, sessionPopupWindow: SessionPopupWindow) {
        this.mode = 0
        this.input = nameField
        this.target = tabsManager
        this.extra = dialogBuilder
        this.extraView = view
        this.owner = sessionPopupWindow
    }

    // Инициализатор для второй конструкции
    constructor(entity: AdBlockEntity, editText: EditText, oldValue: String, 
                updateFlag: Ref.BooleanRef, fragment: AdBlockSettingsFragment) {
        this.mode = 1
        this.target = entity
        this.input = editText
        this.extra = oldValue
        this.extraView = updateFlag
        this.owner = fragment
    }

    override fun onClick(di: DialogInterface?, i: Int) {
        when (mode) {
            0 -> {
                val tabs = target as TabsManager
                val dialogBuilder = extra as MaterialAlertDialogBuilder
                val anchorView = extraView as View
                val popupWindow = owner as SessionPopupWindow
                
                val name = input.text.toString()
                if (tabs.isValidSessionName(name)) {
                    val sessions = tabs.sessions
                    // State is saved before the new session is added and again after switching to
                    // it.
                    tabs.saveState()
                    // The new session takes the current session's tab count, so if the current
                    // session has 3 tabs the new entry records 3.
                    sessions.add(Session(name, tabs.getSession(tabs.currentSessionName).tabCount))
                    tabs.setCurrentSession(name)
                    tabs.saveState()
                    val activity = anchorView.context as WebBrowserActivity
                    if (!(popupWindow.sessionAdapter.incognito.get() ?: false)) {
                        activity.sessionsMenu.dismiss()
                    }
                    Toast.makeText(anchorView.context, anchorView.context.getString(R.string.session_switched, name), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(dialogBuilder.context, R.string.session_already_exists, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val entity = target as AdBlockEntity
                val oldValue = extra as String
                val updateFlag = extraView as Ref.BooleanRef
                val fragment = owner as AdBlockSettingsFragment
                entity.title = input.text.toString()
                
                // логика обновления
                if (oldValue != entity.url) {
                    entity.lastUpdate = 0L
                    entity.lastModified = null
                    updateFlag.element = true
                }
                if (entity.id == 0) {
                    updateFlag.element = true
                }
                
                val abpDao = fragment.abpDao
                // The returned key is checked for an existing preference; with none the whole
                // filter list is rebuilt, otherwise only the matching preference's title is
                // changed.
                val aid = abpDao.insertOrUpdate(entity)
                // The flag may also have been true on entry, set by the caller.
                if (updateFlag.element) {
                    fragment.updateFilter(entity, updateFlag.element)
                }
                if (fragment.filterPreferences[aid] == null) {
                    fragment.refreshFilters()
                } else {
                    (fragment.filterPreferences[entity.id] as FilterSwitchPreference?)?.title = entity.title
                }
            }
        }
    }
}
