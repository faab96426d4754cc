package ui.sessions

import android.view.View
import android.widget.EditText
import app.databinding.SessionListBaseBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.talrefen.adblockplusvpn.R
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity

/**
 * The buttons of the sessions popup: 0 asks a name for a new session, 1 asks a name to save the
 * open tabs as a session, and the two-argument form switches the rows' edit mode.
 */
class SessionMenuClickListener(
    private val binding: SessionListBaseBinding,
    private val popup: SessionPopupWindow,
    private val mode: Int
) : View.OnClickListener {

    constructor(popup: SessionPopupWindow, binding: SessionListBaseBinding) : this(binding, popup, 2)

    override fun onClick(view: View) {
        if (mode == 2) {
            popup.sessionAdapter.editMode = !popup.sessionAdapter.editMode
            popup.sessionAdapter.notifyDataSetChanged()
            return
        }
        val nameField = EditText(view.context)
        val builder = MaterialAlertDialogBuilder(view.context)
            .setTitle(if (mode == 0) R.string.action_new_session else R.string.action_save_session)
            .setView(nameField)
            .setNegativeButton(R.string.action_cancel, null)
        val tabsManager = (view.context as WebBrowserActivity).tabsManager
        builder.setPositiveButton(
            R.string.action_ok,
            if (mode == 0) AddSessionListener(nameField, popup, builder, view)
            else DialogActionListener(nameField, tabsManager, builder, view, popup)
        )
        builder.show()
    }
}
