/*
 * Sessions popup list. The adapter keeps its own sessions list and binds each row's name, tab
 * count and current mark, showing delete buttons only in edit mode. Each row's view tag carries
 * the session name, which TabViewHolder's click handlers read to switch to that session or to name
 * it in the delete prompt. moveItem, called while dragging, reorders this list and the tabs
 * manager's list in step and saves.
 */
package ui.sessions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.browser2.DialogClickListener
import app.databinding.TabCardBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.talrefen.adblockplusvpn.R
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity
import com.talrefen.adblockplusvpn.browser.WebBrowser
import com.talrefen.adblockplusvpn.browser.sessions.Session

/**
 * The rows of the sessions popup: each session with its tab count, the current one marked; a tap
 * switches to it, and in edit mode its delete button asks before deleting.
 */
class SessionsAdapter(val browser: WebBrowser) : RecyclerView.Adapter<TabViewHolder>() {
    val incognito = ObservableField(false)
    val sessions = ArrayList<Session>()
    /**
     * Toggled by the popup's edit button; a change shows only after rebinding, when non-current
     * rows gain a delete button.
     */
    var editMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding: TabCardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.session_list_item, parent, false)
        return TabViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val session = sessions[position]
        // The tag keeps the session name for the holder's click handlers, so they act on whichever
        // session the row is bound to now.
        holder.sessionView.tag = session.name
        holder.sessionView.findViewById<TextView>(R.id.text_name)!!.text = session.name
        holder.sessionView.findViewById<TextView>(R.id.text_tab_count)!!.text = session.tabCount.toString()
        holder.binding.cardView.isCheckable = true
        holder.binding.cardView.isChecked = session.isCurrent
        // The current session never shows a delete button, even in edit mode.
        holder.binding.deleteButton.visibility = if (editMode && !session.isCurrent) View.VISIBLE else View.GONE
        holder.binding.editButton.visibility = View.GONE
    }

    override fun getItemCount(): Int = sessions.size

    /**
     * Moves a session to a new place in the list and saves the new order.
     */
    fun moveItem(from: Int, to: Int) {
        if (from < 0 || to < 0) return
        val tabsManager = (browser as WebBrowserActivity).tabsManager
        // Example: moving 0 to 2 in [A, B, C] removes A, leaving [B, C], then inserts it at 2 for
        // [B, C, A].
        sessions.add(to, sessions.removeAt(from))
        // The same index step on the tabs manager's list assumes both lists hold the sessions in
        // the same order.
        tabsManager.sessions.add(to, tabsManager.sessions.removeAt(from))
        tabsManager.saveState()
        notifyItemMoved(from, to)
    }
}

/**
 * One row of the sessions popup.
 */
class TabViewHolder(val binding: TabCardBinding, private val adapter: SessionsAdapter) : RecyclerView.ViewHolder(binding.root) {
    val context = binding.root.context
    val sessionView: View = binding.root

    init {
        // Switches by the name in the tag, then refreshes the popup so the checked row follows the
        // new current session.
        sessionView.setOnClickListener {
            val activity = context as WebBrowserActivity
            activity.tabsManager.switchToSession(sessionView.tag as String)
            activity.sessionsMenu.refreshSessions()
        }
        binding.deleteButton.setOnClickListener { deleteButton ->
            MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.session_delete_confirm, sessionView.tag as String))
                .setNegativeButton(R.string.action_cancel, null)
                .setPositiveButton(R.string.action_delete, DialogClickListener(1, this, deleteButton))
                .show()
        }
    }
}
