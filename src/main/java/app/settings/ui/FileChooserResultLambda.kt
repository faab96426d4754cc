package app.settings.ui

import android.net.Uri
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import adblock.AdBlockEntity

/**
 * Waits for the document the user picks for a blocklist, then makes it the list's source: the
 * button shows it, the list will be fetched again and the edit dialog may be confirmed.
 */
class FileChooserResultLambda(
    val fragment: AdBlockSettingsFragment,
    val entity: AdBlockEntity,
    val dialog: Ref.ObjectRef<Any?>,
    val button: Button,
    val needsUpdate: Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        var uri: Uri? = fragment.pendingFileUri
        while (uri == null) {
            delay(100)
            uri = fragment.pendingFileUri
        }
        entity.url = uri.toString()
        button.text = uri.lastPathSegment ?: uri.toString()
        needsUpdate.element = true
        (dialog.element as AlertDialog?)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
