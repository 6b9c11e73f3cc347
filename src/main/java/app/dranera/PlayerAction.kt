package app.dranera

import app.dranera.DraneraStatusListener as PlaybackListener

class PlayerAction(
    private val playback: PlaybackController,
    private val kind: Int
) : () -> Any {
    /**
     * Kind 0 returns a new listener; any other kind clears dranera status and disables dranera.
     */
    override fun invoke(): Any = when (kind) {
        0 -> PlaybackListener(playback)
        else -> {
            playback.player.setDraneraStatus(null)
            playback.playbackPolicy.disableDranera()
            Unit
        }
    }
}
