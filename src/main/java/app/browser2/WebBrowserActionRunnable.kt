/*
 * Runs one deferred UI action on a WebBrowserActivity, chosen by an integer code, so a single
 * Runnable class can be posted for many tasks. Most codes make one or two calls on the activity,
 * such as hiding panels, closing the tabs drawer, clearing a pending task or releasing the action
 * lock. Code 1 does the most work: it fills in and shows the page menu beside the toolbar's menu
 * button. Because run reads the activity's live state when it fires, the result depends on which
 * tab is current at that moment, not when the runnable was posted.
 */
package app.browser2

import android.net.Uri
import android.view.Gravity
import android.view.View
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity
import app.tls.FaviconRepository
import adblock.AdRequest
import utils.ReadingPreferences
import util.dpToPx

class WebBrowserActionRunnable(
    val activity: WebBrowserActivity,
    val actionId: Int
) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                val dialog = activity.tabsDialog

                // This sets the tabs dialog's behavior state to 3, and code 9 does the same for
                // the bookmarks dialog.
                dialog.behavior.state = 3
            }
            1 -> {
                val menu = activity.iMenuWebPage
                val anchor = activity.iBindingToolbarContent.menuButton

                val binding = menu.iBinding
                // The container and the items for every page are made visible first, and the items
                // specific to a page are then shown or hidden for the current tab below.
                binding.layoutMenuItemsContainer.visibility = View.VISIBLE
                binding.menuItemFind.visibility = View.VISIBLE
                binding.menuItemPrint.visibility = View.VISIBLE
                binding.menuItemReaderMode.visibility = View.VISIBLE
                binding.menuItemMainMenu.visibility = View.VISIBLE

                val context = menu.contentView.context as WebBrowserActivity

                val session = context.tabsManager.currentTab
                val adp = binding.menuItemAdBlock
                val dm = binding.menuItemDarkMode
                val dmpc = binding.menuItemDesktopMode
                val addHome = binding.menuItemAddToHome
                val bookmark = binding.menuItemAddBookmark
                val share = binding.menuItemShare
                val translate = binding.menuItemTranslate

                // With no current tab, the items specific to a page keep whatever visibility they
                // had the last time the menu was shown.
                if (session != null) {
                    // Page-specific items are hidden on internal pages
                    val showItems = true &&
                            !ReadingPreferences.isSpecialUrl(session.url) &&
                            !session.url.startsWith("proxysurf" + ":") &&
                            !session.url.startsWith("about:")

                    dmpc.visibility = if (showItems) View.VISIBLE else View.GONE
                    dm.visibility = if (showItems) View.VISIBLE else View.GONE
                    addHome.visibility = if (showItems) View.VISIBLE else View.GONE
                    bookmark.visibility = if (showItems) View.VISIBLE else View.GONE
                    share.visibility = if (showItems) View.VISIBLE else View.GONE

                    // The ad-block toggle also needs ad blocking to be enabled in user
                    // preferences.
                    adp.visibility = if (showItems && menu.userPreferences.adBlockEnabled) View.VISIBLE else View.GONE
                    translate.visibility = if (showItems) View.VISIBLE else View.GONE
                }

                val ctx = binding.root.context as? WebBrowserActivity
                // This runs after the check for the current tab, so restricted mode hides reader
                // mode, share, print and add-to-home even on ordinary pages.
                if (ctx != null && ctx.isRestrictedMode()) {
                    binding.menuItemReaderMode.visibility = View.GONE
                    binding.menuItemShare.visibility = View.GONE
                    binding.menuItemPrint.visibility = View.GONE
                    binding.menuItemAddToHome.visibility = View.GONE
                }

                // A scroll to the top is queued here with a 300 ms delay, and queued again with no
                // delay once the menu is shown at the end of this branch.
                binding.scrollViewItems.postDelayed(
                    app.menu.MenuScrollToTop(menu, 14),
                    300
                )

                val tabsManager = (menu.contentView.context as WebBrowserActivity).tabsManager

                val sesi = tabsManager.currentTab
                // The desktop and dark mode checks come from the current tab and stay unchecked
                // when there is no tab.
                dmpc.isChecked = sesi?.desktopMode ?: false

                val session2 = tabsManager.currentTab
                dm.isChecked = session2?.darkMode ?: false

                val session3 = tabsManager.currentTab
                if (session3 != null) {
                    val uri = Uri.parse(session3.url)
                    // The ad-block switch reflects the rule the engine finds for the page's URI
                    // and host.
                    val rule = menu.adBlocker.engine.findRule(
                        AdRequest(uri, uri.host, 65535, 0, null, null, listOf(""), 48)
                    )
                    // The switch is checked unless a rule exists whose blockAds is false, so both
                    // no rule and a rule with blockAds true leave it checked.
                    adp.isChecked = !(if (rule != null) rule.blockAds == false else false)
                } else {
                    adp.isChecked = false
                }

                val location = IntArray(2)
                anchor.getLocationInWindow(location)

                val contentView = menu.contentView
                val context2 = contentView.context
                // With bottom toolbars the menu is anchored to the bottom-right, otherwise to the
                // top-right, and it is offset 10 dp horizontally.
                val gravity = if (FaviconRepository.preferences(context2).toolbarsBottom) Gravity.BOTTOM or Gravity.RIGHT else Gravity.TOP or Gravity.RIGHT

                val xOffset = dpToPx(10.0F)

                val contentView2 = menu.contentView
                val context3 = contentView2.context
                // For bottom toolbars this is the gap from the anchor's bottom to the root's
                // bottom. For example, a root height of 2000 and an anchor top at 1850 with height
                // 100 give 2000 - 1850 - 100 = 50. Otherwise it is the anchor's top within the
                // window.
                val verticalOffset =
                    if (FaviconRepository.preferences(context3).toolbarsBottom) {
                        val act = menu.contentView.context as WebBrowserActivity
                        (act.iBinding.root.height - location[1] - anchor.height)
                    } else {
                        location[1]
                    }

                menu.showAtLocation(anchor, gravity, xOffset, verticalOffset)
                binding.scrollViewItems.postDelayed(
                    app.menu.MenuScrollToTop(menu, 14),
                    0
                )
            }
            2 -> {
                val search = activity.iBinding.tabSwitcherInclude
                search.fabContainer.visibility = View.GONE
                // The tab switcher's FAB container is hidden first, and then the activity is
                // notified.
                activity.onFabHidden()
            }
            3 -> {
                activity.applyTabData(activity.currentTabData())
            }
            4 -> {
                // Codes 4, 10 and 18 all run this same pair: hide the panels, then restore the
                // toolbar.
                activity.hidePanels()
                activity.restoreToolbar()
            }
            5 -> {
                activity.onDelayedStart()
            }
            6 -> {
                // When there is no web view, or its URL is null or blank, the current tab is
                // closed.
                val url = activity.currentWebView()?.url
                if (url.isNullOrBlank()) {
                    val session = activity.tabsManager.positionOfCurrentTab()
                    activity.tabsManager.deleteTab(session)
                }
            }
            7 -> {
                activity.hidePanels()
            }
            8 -> {
                activity.closeTabsDrawer()
            }
            9 -> {
                val bookmarkPanel = activity.bookmarksDialog
                bookmarkPanel.behavior.state = 3
            }
            10 -> {
                activity.hidePanels()
                activity.restoreToolbar()
            }
            11 -> {
                val session = activity.tabsManager.currentTab
                if (session != null) {
                    val isBack = session.canGoBack()

                    val back = activity.iBindingToolbarContent.backButton
                    back.isEnabled = isBack
                    // A disabled button is dimmed to 25 / 100f = 0.25 alpha, and an enabled one is
                    // fully opaque.
                    back.alpha = if (back.isEnabled) 1.0f else 25 / 100f

                    val isForward = session.canGoForward()

                    val forward = activity.iBindingToolbarContent.forwardButton
                    forward.isEnabled = isForward
                    forward.alpha = if (forward.isEnabled) 1.0f else 25 / 100f
                }
            }
            12 -> {
                activity.pendingTask = null
            }
            13 -> {
                // The toast appears at the edge opposite the toolbars: at the top when they are at
                // the bottom, and at the bottom otherwise.
                FaviconRepository.makeToast(
                    activity,
                    "Mode Proxy ON",
                    4000,
                    if (FaviconRepository.preferences(activity).toolbarsBottom) Gravity.TOP else Gravity.BOTTOM
                )
                    .show()
            }
            14 -> {
                FaviconRepository.makeToast(
                    activity,
                    "Mode Proxy OFF",
                    4000,
                    if (FaviconRepository.preferences(activity).toolbarsBottom) Gravity.TOP else Gravity.BOTTOM
                )
                    .show()
            }
            15 -> {
                val layout = activity.iTabViewContainerFront
                // This stops the refresh indicator on the front tab container, and code 17 does
                // exactly the same.
                layout.setRefreshing(false)
            }
            16 -> {
                activity.isActionLocked = false
            }
            17 -> {
                val layout = activity.iTabViewContainerFront
                layout.setRefreshing(false)
            }
            18 -> {
                activity.hidePanels()
                activity.restoreToolbar()
            }
            19 -> {
                activity.refreshToolbar()
            }
            else -> {
                // Any code outside 0 to 19 closes the tabs drawer, just as code 8 does.
                activity.closeTabsDrawer()
            }
        }
    }
}
