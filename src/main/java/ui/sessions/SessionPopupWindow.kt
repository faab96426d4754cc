/*
 * Popup window listing browser sessions, with new, save and edit buttons and a drag-enabled
 * recycler. showAt sets the adapter's incognito flag and places the popup beside an anchor view
 * per the layout configuration. refreshSessions then diffs the adapter's copied sessions against
 * the tabs manager's list before an optional scroll to the current session.
 */
package ui.sessions

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SessionListBaseBinding
import com.talrefen.adblockplusvpn.R
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity
import com.talrefen.adblockplusvpn.browser.WebBrowser
import com.talrefen.adblockplusvpn.browser.sessions.Session
import androidx.recyclerview.widget.DiffUtil
import androidx.core.widget.PopupWindowCompat
import display.layoutConfig
import touch.ItemDragCallback
import util.dpToPx

class SessionPopupWindow private constructor(private val binding: SessionListBaseBinding) : PopupWindow(binding.root, WRAP_CONTENT, WRAP_CONTENT, true) {
    val sessionAdapter: SessionsAdapter
    private var anchor: View? = null
    val browser: WebBrowser

    constructor(inflater: LayoutInflater) : this(SessionListBaseBinding.inflate(inflater))

    init {
        PopupWindowCompat.setWindowLayoutType(this, 1005)
        elevation = 100.0f
        // The popup's context must be a WebBrowser; scrollToCurrentSession and refreshSessions
        // further cast it to WebBrowserActivity.
        browser = binding.root.context as WebBrowser
        sessionAdapter = SessionsAdapter(browser)

        animationStyle = R.style.AnimationMenu
        setBackgroundDrawable(ColorDrawable())

        binding.newSessionButton.setOnClickListener(SessionMenuClickListener(binding, this, 0))

        binding.saveSessionButton.setOnClickListener(SessionMenuClickListener(binding, this, 1))

        binding.editSessionsButton.setOnClickListener(SessionMenuClickListener(this, binding))

        binding.sessionsRecycler.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, layoutConfig(recycler.context).isBottomLayout())
            recycler.adapter = sessionAdapter
            recycler.setHasFixedSize(false)
            val callback = ItemDragCallback(sessionAdapter, true, 0)
            ItemTouchHelper(callback).attachToRecyclerView(recycler)
        }
    }

    fun scrollToCurrentSession() {
        binding.sessionsRecycler.let { recycler ->
            val iBrowser = (browser as WebBrowserActivity).tabsManager
            val pos = iBrowser.sessions.indexOfFirst { session -> session.name == iBrowser.currentSessionName }
            // indexOfFirst gives -1 when no session matches the current name, and then nothing
            // scrolls.
            if (pos >= 0) recycler.smoothScrollToPosition(pos)
        }
    }

    fun showAt(anchorView: View, isIncognito: Boolean, scrollToCurrentSession: Boolean) {
        sessionAdapter.incognito.set(isIncognito)
        binding.editSessionsButton.setImageResource(if ( isIncognito ) R.drawable.ic_secured else R.drawable.ic_edit)
        anchor = anchorView
        val xy = IntArray(2)
        anchorView.getLocationInWindow(xy)
        
        val disp = layoutConfig(contentView.context)
        // Left-anchored placement at the anchor's x; every other case pins the popup 10 dp from
        // the right edge.
        if (disp.alignsToAnchor() && !disp.alignsRight()) {
            val g = if (disp.isBottomLayout()) (Gravity.BOTTOM.or(Gravity.LEFT)) else (Gravity.TOP.or(Gravity.LEFT))
            
            val x = xy[0]
            // The popup overlaps the anchor by 15% of its height: with root height 2000, anchor
            // top 1800 and height 100, a bottom layout gives y = 185 from the bottom; a top layout
            // with anchor top 50 gives y = 135.
            val y = if (disp.isBottomLayout()) {
                (contentView.context as WebBrowserActivity).binding.root.height - xy[1] - (anchorView.height * 0.15).toInt()
            } else {
                (anchorView.height * 0.85).toInt() + xy[1]
            }
            showAtLocation(anchorView, g, x, y)
        } else {
            val g = if (disp.isBottomLayout()) (Gravity.BOTTOM.or(Gravity.RIGHT)) else (Gravity.TOP.or(Gravity.RIGHT))
            
            val y: Int
            // Here the popup touches the anchor: its bottom at the anchor's top, or its top at the
            // anchor's bottom.
            if (disp.isBottomLayout()) {
                y = (contentView.context as WebBrowserActivity).binding.root.height - xy[1]
            } else {
                y = xy[1] + anchorView.height
            }
            showAtLocation(anchorView, g, dpToPx(10.0f), y)
        }
        
        // The list is refreshed after showing, and scrolling comes after the refresh so positions
        // match the current sessions.
        refreshSessions()
        if (scrollToCurrentSession) {
            scrollToCurrentSession()
        }
    }

    fun refreshSessions() {
        // Dispatching adapter updates while the recycler computes its layout would throw, so the
        // refresh is skipped then.
        if (!binding.sessionsRecycler.isComputingLayout) {
            val iBrowser = (browser as WebBrowserActivity).tabsManager
            val listSessions = iBrowser.sessions
            val adapterSessions = sessionAdapter.sessions
            DiffUtil.calculateDiff(SessionDiffCallback(adapterSessions, listSessions, 0)).dispatchUpdatesTo(sessionAdapter)
            // Keep copies so the next diff compares against the state shown now
            adapterSessions.clear()
            listSessions.forEach { session ->
                adapterSessions.add(Session(session.name, session.tabCount, session.isCurrent))
            }
        }
    }
}
