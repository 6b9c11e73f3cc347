/*
 * Places a value label over one of the player settings seek bars. Kind 0 adds the seconds suffix
 * and places the label over the cross fade bar. Any other kind adds a percent sign and places it
 * over the level bar.
 */
package app.player.callbacks

import com.galraro.R
import com.galraro.presentation.player.view.PlayerSettingActivity

class SeekBarLabelAction(
        val value: Int,
        val activity: PlayerSettingActivity,
        val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {

            0 -> {
                val valueText = value.toString() + activity.getString(R.string.seconds_label)
                PlayerSettingActivity.positionLabelOverSeekBar(activity.binding.crossFadeSeekBar, activity.binding.crossFadeValueText, valueText)
            }
            else -> {
                val valueText = value.toString() + "%"
                PlayerSettingActivity.positionLabelOverSeekBar(activity.binding.levelSeekBar, activity.binding.levelValueText, valueText)
            }
        }
    }
}
