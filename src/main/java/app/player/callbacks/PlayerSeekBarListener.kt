/*
 * Keeps each setting slider's label riding above its thumb and writes the chosen value to
 * preferences. It then starts MusicPlayerServiceImpl with a callback specific to the mode. In
 * every mode the thumb drawable switches to the down look on touch start and back to the up look
 * on release. Timing differs by mode: the volume limit is saved, and the service started, on every
 * progress change. Fade and transition durations are saved only when the user lets go.
 */
package app.player.callbacks

import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.helpers.ViewUtils
import presenter.PlayerPresenter as SettingsRepositoryImpl
import app.ui.callbacks2.ActionCallback
import com.galraro.R
import com.galraro.presentation.player.view.PlayerSettingActivity
import com.galraro.service.music.MusicPlayerServiceImpl

/**
 * One listener type shared by three setting sliders; mode 0 is fade duration, 1 is volume limit,
 * anything else is the dranera transition duration.
 */
class PlayerSeekBarListener(
    private val activity: PlayerSettingActivity,
    private val mode: Int
) : SeekBar.OnSeekBarChangeListener {

    /**
     * fromUser is never checked, so a progress change made in code also moves the label. In mode 1
     * it also saves the value and starts the service.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        when (mode) {
            0 -> {
                seekBar?.let {
                    PlayerSettingActivity.positionLabelOverSeekBar(
                        it,
                        activity.binding.fadeDurationLabel,
                        progress.toString() + activity.getString(R.string.default_fade_duration)
                    )
                }
            }
            1 -> {
                seekBar?.let {


                    PlayerSettingActivity.positionLabelOverSeekBar(
                        it, activity.binding.volumeLimitLabel, progress.toString() + "%")

                    val maxVolume = it.max.toFloat()
                    // Volume is stored as a fraction of max. For example, progress 75 of max 100
                    // saves the string "0.75".
                    val newVolume = it.progress.toFloat() / maxVolume

                    (activity.presenter.settingsRepository as SettingsRepositoryImpl).dataSource.preferences
                        .save("volume_limit_key", newVolume.toString())
                    ViewUtils.startService(
                        activity,
                        MusicPlayerServiceImpl::class,
                        ServiceIntentConfigurer(8)
                    )
                }
            }
            else -> {
                seekBar?.let {
                    // Progress of zero or below shows the off string instead of a duration.
                    PlayerSettingActivity.positionLabelOverSeekBar(
                        it, activity.binding.transitionDurationLabel, if (progress <= 0)
                            activity.getString(R.string.off)
                        else
                            progress.toString() + activity.getString(R.string.default_fade_duration)
                    )

                }
            }
        }
    }


    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (mode) {
            0 -> {
                seekBar?.thumb = ContextCompat.getDrawable(activity, R.drawable.player_slider_down_bg)
            }
            1 -> {
                seekBar?.thumb = ContextCompat.getDrawable(activity, R.drawable.player_slider_down_bg)
            }
            else -> {
                seekBar?.thumb = ContextCompat.getDrawable(activity, R.drawable.player_slider_down_bg)
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (mode) {
            0 -> {
                seekBar?.thumb = ContextCompat.getDrawable(activity, R.drawable.player_slider_up_bg)

                seekBar?.let {

                    // The raw progress is saved as a string under cross_fade_duration, and the
                    // same number goes to the service callback.
                    val seekBarValue = it.progress

                    (activity.presenter.settingsRepository as SettingsRepositoryImpl).dataSource.preferences
                        .save("cross_fade_duration", seekBarValue.toString())
                    ViewUtils.startService(activity, MusicPlayerServiceImpl::class, ActionCallback(activity, seekBarValue, 4))
                }
            }
            1 -> {
                seekBar?.thumb = ContextCompat.getDrawable(activity, R.drawable.player_slider_up_bg)
            }
            else -> {
                seekBar?.thumb = ContextCompat.getDrawable(activity, R.drawable.player_slider_up_bg)

                seekBar?.let {

                    val seekBarValue = it.progress

                    (activity.presenter.settingsRepository as SettingsRepositoryImpl).dataSource.preferences
                        .save("dranera_preferred_transition_duration", seekBarValue.toString())

                    // Mode 0 of IntentExtrasBuilder sets the transition-duration action on the
                    // service intent and carries seekBarValue as an extra under that same key.
                    ViewUtils.startService(
                        activity,
                        MusicPlayerServiceImpl::class,
                        IntentExtrasBuilder(seekBarValue, 0)
                    )
                }
            }
        }
    }
}
