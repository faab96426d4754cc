/*
 * Handles confirmation of the new-session dialog: a name accepted by the tabs manager becomes a
 * new session with a tab count of 1 and is switched to, while a rejected name only shows a toast.
 */
package ui.sessions

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.talrefen.adblockplusvpn.R
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity
import com.talrefen.adblockplusvpn.browser.sessions.Session

internal class AddSessionListener(val nameField: EditText, val popup: SessionPopupWindow, val dialogBuilder: MaterialAlertDialogBuilder, val anchorView: View) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        val name = nameField.text.toString()
        val browser = popup.browser as WebBrowserActivity
        if (browser.tabsManager.isValidSessionName(name)) {
            browser.tabsManager.sessions.add(Session(name, 1))
            val activity = anchorView.context as WebBrowserActivity
            activity.tabsManager.switchToSession(name)
            // The sessions menu stays open in incognito mode; a null incognito value is treated as
            // false and closes it.
            if (!(popup.sessionAdapter.incognito.get() ?: false)) {
                activity.sessionsMenu.dismiss()
            }
        } else {
            Toast.makeText(dialogBuilder.context, R.string.session_already_exists, Toast.LENGTH_SHORT).show()
        }
    }

}
