package ui.sessions

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment
import adblock.AdBlockEntity

/**
 * Confirms deleting a blocklist (mode 1): the list leaves the store and the screen, its edit
 * dialog closes and the rules are rebuilt without it.
 */
class MultiDialogClickListener(
    val fragment: AdBlockSettingsFragment,
    val entity: AdBlockEntity,
    val dialog: Ref.ObjectRef<Any?>,
    val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        fragment.abpDao.delete(entity)
        (dialog.element as AlertDialog?)?.dismiss()
        fragment.filtersChanged = true
        fragment.updateBlockLists(null, false)
        fragment.refreshFilters()
    }
}
