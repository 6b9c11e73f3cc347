package app.bottomsheet

/**
 * The playlist sheet's stop-preview listener for its search page (mode 1) and its product list
 * page (mode 2): both stop the preview and let the main player resume if the preview paused it.
 */
class ImageHandler(
    val album: PlaylistDialog,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        album.stopPlayback(true)
    }
}
