package app.sync

/**
 * A row whose binding holds a download-state layout, as ClickActionLambda kind 21 reads it: no
 * screen in this tree implements it.
 */
interface ItemBinding {
    val binding: SyncLayoutHolder

    /** The row binding's download-state layout (a GalleryItemBinding): no screen in this tree implements it. */
    interface SyncLayoutHolder {
        val syncLayout: Any
    }
}
