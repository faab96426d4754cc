package ui.sessions

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import c7.MaterialDialogHolder
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment
import o6.AdBlockEntity

/**
 * Confirms deleting a blocklist (mode 1): the list leaves the store and the screen, its edit
 * dialog closes and the rules are rebuilt without it.
 */
class MultiDialogClickListener(
    val fragment: AdBlockSettingsFragment,
    val entity: AdBlockEntity,
    val dialog: MaterialDialogHolder,
    val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        fragment.abpDao.delete(entity)
        (dialog.value as AlertDialog?)?.dismiss()
        fragment.filtersChanged = true
        fragment.updateBlockLists(null, false)
        fragment.refreshFilters()
    }
}
