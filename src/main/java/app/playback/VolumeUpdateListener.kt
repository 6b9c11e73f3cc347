package app.playback

import android.animation.ValueAnimator
import com.google.android.exoplayer2.Player
import com.galraro.service.music.MusicPlayerServiceImpl

/** Puts each value of the service's volume animation on the player (kind 0 the fade out, kind 1 the fade in). */
class VolumeUpdateListener(
    private val player: Player,
    private val service: MusicPlayerServiceImpl,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0, 1 -> player.setVolume(animation.animatedValue as Float)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
