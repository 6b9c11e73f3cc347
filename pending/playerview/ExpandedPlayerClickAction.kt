package playerview

import android.media.AudioManager
import android.view.View
import app.helpers.ViewUtils
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import kotlinx.coroutines.CoroutineScope
import player.actions.PlayerActionHandler

/**
 * The expanded player's button clicks; kind says which button: the transport and rating buttons
 * send their action to the music service (8 previous, 9 fast forward, 10 rewind, 11 repeat,
 * 12 shuffle, 7 favourite or unfavourite; 14 to 19 the thumbs in each rating state: like, dislike
 * or remove the rating), 0 locks or unlocks the tempo, 1 opens the player info, 2 mutes or
 * restores the volume, 4 resets the tempo. What kinds 3 (tempo button), 5 (queue button), 6 (more
 * button) and 13 (speed button) open is not known from their callers: they are left unwritten.
 */
class ExpandedPlayerClickAction(
    private val view: ExpandedPlayerContentView,
    private val continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, clicked: View?) {
        when (kind) {
            0 -> view.setTempoLock(!view.tempoLocked)
            1 -> view.showInfoDialog()
            2 -> toggleMute()
            4 -> view.binding.tempoSeekBar.progress = view.binding.tempoSeekBar.max / 2
            7 -> sendAction(if (view.lastFavourite == true) 14 else 15)
            8 -> sendAction(18)
            9 -> sendAction(19)
            10 -> sendAction(20)
            11 -> sendAction(21)
            12 -> sendAction(11)
            in 14..19 -> sendAction(kind + 8)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    private fun sendAction(action: Int) =
        ViewUtils.startService(view.context, MusicPlayerServiceImpl::class, PlayerActionHandler(action))

    /** Muting keeps the level to come back to; unmuting puts the slider, and so the volume, back there. */
    private fun toggleMute() {
        val audio = view.context.getSystemService(AudioManager::class.java)
        val level = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (level == 0) {
            view.updateVolumeLevel()
        } else {
            ExpandedPlayerContentView.savedVolumeLevel = level
            view.binding.volumeSeekBar.progress = 0
        }
    }
}
