package audiofocus

import android.media.AudioManager
import com.galraro.service.video.PremiumVideoPlayerServiceImpl

/**
 * The audio-focus listener a player service registers when it starts playing (service, kind):
 * kind 1, the premium video service, pauses its player when another app takes the focus, for good
 * or for a while.
 */
class AudioFocusListener(private val service: Any, private val kind: Int) : AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        when (kind) {
            1 -> if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                (service as PremiumVideoPlayerServiceImpl).playerController.pause()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
