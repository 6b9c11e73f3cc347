package listeners

import app.bottomsheet.OptionListDialog
import app.player.callbacks.PlayerServiceAction
import app.utils.startServiceWithIntent
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.music.model.PlaybackSpeed

/**
 * The expanded player's option list choices; [kind] 4: the playback speed picked from the list
 * goes to the player service and its label shows on the speed button.
 */
class ContentViewCallback(private val view: ExpandedPlayerContentView, private val kind: Int) :
    (OptionListDialog, Any?, Int) -> Unit {

    override fun invoke(dialog: OptionListDialog, option: Any?, index: Int) {
        when (kind) {
            4 -> {
                val speed = option as PlaybackSpeed
                view.tempoFactor = speed.playbackSpeed
                view.playbackSpeedRatio = 1f / view.tempoFactor
                startServiceWithIntent(view.context, MusicPlayerServiceImpl::class, PlayerServiceAction(view, 4))
                view.binding.playbackSpeedText.setText(speed.playerLabelRes)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
