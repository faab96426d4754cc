package app.handler

import android.net.Uri
import android.view.InputEvent

class InputEventHandler(
    val owner: HandlerOwner,
    val uri: Uri,
    val event: InputEvent
) {
    /**
     * Suspends until the store has handled the event for this uri.
     */
    suspend operator fun invoke() {
        owner.store.handleInputEvent(uri, event)
    }
}
