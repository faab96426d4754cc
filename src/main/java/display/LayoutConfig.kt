package display

import android.content.Context
import app.tls.FaviconRepository

/**
 * Where the toolbars are and how popups line up with the button that opens them.
 */
class LayoutConfig(private val bottom: Boolean) {
    fun isBottomLayout(): Boolean = bottom

    fun alignsToAnchor(): Boolean = true

    fun alignsRight(): Boolean = true
}

fun layoutConfig(context: Context): LayoutConfig = LayoutConfig(FaviconRepository.preferences(context).toolbarsBottom)
