package app.handler

import android.net.Uri

class UriHandler(
    val owner: HandlerOwner,
    val uri: Uri
) {
    /**
     * Suspends until the store has handled the uri.
     */
    suspend operator fun invoke() {
        owner.store.handleUri(uri)
    }
}
