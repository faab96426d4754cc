package app.handler

class BackgroundSyncAction(
    val owner: HandlerOwner
) {
    /**
     * Suspends until the store finishes syncing and returns its result.
     */
    suspend operator fun invoke(): Any? {
        return owner.store.sync()
    }
}
