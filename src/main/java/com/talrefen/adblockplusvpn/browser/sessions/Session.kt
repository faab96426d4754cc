package com.talrefen.adblockplusvpn.browser.sessions

/**
 * A saved group of tabs: its name, how many tabs it holds and whether it is the current one.
 */
class Session @JvmOverloads constructor(val name: String, var tabCount: Int = 1, var isCurrent: Boolean = false)
