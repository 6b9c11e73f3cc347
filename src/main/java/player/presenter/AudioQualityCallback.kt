/*
 * Applies audio-quality results to the player settings screen. Case 0 takes an AudioQuality
 * directly, and case 1 takes it from a loaded User and clears userSource. Any other index, the
 * error case, only clears userSource.
 */
package player.presenter

import com.galraro.data.setting.model.AudioQuality
import com.galraro.data.user.model.User
import com.galraro.presentation.player.view.PlayerSettingActivity
import presenter.PlayerPresenter as PlayerSettingPresenter

class AudioQualityCallback(val presenter: PlayerSettingPresenter, val caseIndex: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val quality = p1 as AudioQuality
                val view = presenter.view as PlayerSettingActivity
                view.audioQuality = quality
                // The label is read back from the field just assigned, so it shows the new
                // quality's string.
                view.binding.quality.setText(view.audioQuality.stringRes)
            }
            1 -> {
                val user = p1 as User
                presenter.userSource = null
                val view = presenter.view as PlayerSettingActivity
                view.audioQuality = user.audioQuality
                view.binding.quality.setText(view.audioQuality.stringRes)
            }
            else -> presenter.userSource = null
        }
        return Unit
    }
}
