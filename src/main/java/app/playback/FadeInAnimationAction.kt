/*
 * Animates the service's volume linearly from its current value down to 0 over fadeDurationMs, and
 * runs onAnimationEnd once the animator reports its end.
 */
package app.playback

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import app.player.DelegatingPlayer
import com.google.android.exoplayer2.Player
import com.galraro.service.music.MusicPlayerServiceImpl

class FadeInAnimationAction(
    val service: MusicPlayerServiceImpl,
    val fadeDurationMs: Long,
    val player: Player,
    val onAnimationEnd: () -> Any
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        // The animator is stored on the service, so each invocation replaces any animator kept
        // there. All listeners, the interpolator and the duration are set before start().
        service.volumeAnimator = ValueAnimator.ofFloat(service.volume, 0f)
        service.volumeAnimator?.addUpdateListener(VolumeUpdateListener(player, service, 0))
        service.volumeAnimator?.addListener(AnimatorEndListener(onAnimationEnd))
        service.volumeAnimator?.interpolator = LinearInterpolator()
        service.volumeAnimator?.duration = fadeDurationMs
        service.volumeAnimator?.start()
    }
}
