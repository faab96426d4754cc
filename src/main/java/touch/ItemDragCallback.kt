/*
 * Drag-to-reorder rules for the sessions list: rows move only up or down, and a long press starts
 * a drag only when the constructor says so. Each move is handed to SessionsAdapter.moveItem.
 */
package touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ui.sessions.SessionsAdapter

/**
 * Lets the rows of the sessions list be dragged into a new order; swipes do nothing.
 */
class ItemDragCallback(private val adapter: SessionsAdapter, private val longPressDrag: Boolean, private val swipeDirs: Int) :
    ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, swipeDirs)

    override fun isLongPressDragEnabled(): Boolean = longPressDrag

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // A holder without a position reports -1, which moveItem ignores; returning true tells
        // ItemTouchHelper the move happened.
        adapter.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
