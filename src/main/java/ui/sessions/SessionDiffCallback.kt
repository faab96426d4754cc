package ui.sessions

import androidx.recyclerview.widget.DiffUtil
import com.talrefen.adblockplusvpn.browser.sessions.Session

/**
 * Compares the sessions last shown with the current ones: the same name is the same row, which
 * changes when its tab count or current mark does.
 */
class SessionDiffCallback(private val oldList: List<Session>, private val newList: List<Session>, private val kind: Int) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].name == newList[newItemPosition].name

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.tabCount == new.tabCount && old.isCurrent == new.isCurrent
    }
}
