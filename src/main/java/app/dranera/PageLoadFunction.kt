package app.dranera

/**
 * A step of the queue's delayed playback task ([DelayedPlaybackTask], which no file builds) posted
 * to the main thread; [kind] picks it. Kind 1: the current asset is in place and nobody asked for
 * sound, so the player takes it without playing.
 */
class PageLoadFunction(private val controller: PlaybackController, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val asset = controller.currentAsset ?: return
                controller.preparePlayer()
                controller.player.playAsset(asset, false)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
