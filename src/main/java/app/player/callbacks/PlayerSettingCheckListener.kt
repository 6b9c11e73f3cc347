/*
 * Stores each player settings switch as a string preference, picking the key by the switch number
 * the listener was built with. Some switches also enable or dim dependent controls on the
 * activity, or bind to the music player service with an action that carries the new value. Switch
 * 6 also fetches from the repository and hands the mapped result to an action built with the
 * presenter. Any switch number outside 0 to 7 writes the mobile data streaming preference.
 */
package app.player.callbacks

import android.widget.CompoundButton
import app.actions.ActionFunction
import player.actions.PlayerActionHandler as ServiceCallback
import app.fenririx.callbacks.ActivityActionFunction
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.helpers.bindService
import app.sync2.ProductMapper
import com.galraro.presentation.player.view.PlayerSettingActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import app.tour.ui.ActionDispatcher as PlayerActionHandler

class PlayerSettingCheckListener(val activity: PlayerSettingActivity, val switchId: Int) : CompoundButton.OnCheckedChangeListener {

    /**
     * The branch depends only on the switchId given at construction, so one listener instance is
     * needed per switch.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (switchId) {
            0 -> {
                val settings = activity.presenter.interactor.settings
                // Each value is stored as the text "true" or "false" through toString, not as a
                // boolean.
                settings.preferences.put("explicit_content_enabled", isChecked.toString())
                // After the preference is written, this binds to the music player service with a
                // ServiceCallback of code 5. The binding goes through the settings' context rather
                // than the activity.
                settings.context.bindService(MusicPlayerServiceImpl::class, ServiceCallback(5))
            }
            1 -> activity.presenter.interactor.settings.preferences.put("continuous_play_enabled", isChecked.toString())
            2 -> activity.presenter.interactor.settings.preferences.put("allow_auto_play", isChecked.toString())
            3 -> {
                activity.presenter.interactor.settings.preferences.put("cross_fade_enabled", isChecked.toString())
                // The cross fade slider is usable only while cross fade is on. Its row is drawn at
                // half opacity while cross fade is off.
                activity.binding.crossFadeSeekBar.isEnabled = isChecked
                activity.binding.crossFadeLayout.alpha = if (!isChecked) 0.5F else 1F
                activity.bindService(MusicPlayerServiceImpl::class, ActivityActionFunction(isChecked, activity, 6))
            }
            4 -> {
                val presenter = activity.presenter
                presenter.interactor.settings.preferences.put("allow_start_up_auto_play", isChecked.toString())
                val analytics = presenter.analytics
                // A different event name is logged for on and for off, with an empty parameter map
                // in both cases.
                if (isChecked) {
                    analytics.logAppsFlyerEvent(analytics.context, "autostart_on", emptyMap())
                } else {
                    analytics.logAppsFlyerEvent(analytics.context, "autostart_off", emptyMap())
                }
            }
            5 -> activity.presenter.interactor.settings.preferences.put("dranera_waveform_enabled", isChecked.toString())
            6 -> {
                val presenter = activity.presenter
                val interactor = presenter.interactor
                // The fetched value is mapped with ProductMapper.userAudioQuality on the
                // schedulers set by applySchedulers. The result goes to an action built with the
                // new state, the presenter and code 5.
                interactor.repository.fetch().map<Any>(ProductMapper.userAudioQuality).applySchedulers()
                    .subscribeBy(ActivityActionFunction(isChecked, presenter, 5))

                val view = presenter.view
                val enabled = !isChecked
                // The dranera options control turns the other way from the switch. It is dimmed
                // and not clickable while dranera is on.
                view.binding.draneraOptionsLayout.alpha = if (!isChecked) 1F else 0.5F
                view.binding.draneraOptionsButton.isClickable = enabled

                val settings = interactor.settings
                settings.setDraneraEnabled(isChecked)
                // This flag is written as true on every toggle, whether dranera is being turned on
                // or off.
                settings.preferences.put("dranera_temporary_not_available", true.toString())

                // The waveform and mix switches follow the dranera state. The unavailable switch
                // is disabled in both states.
                activity.binding.draneraWaveformSwitch.isEnabled = isChecked
                activity.binding.draneraWaveformLayout.alpha = if (isChecked) 1F else 0.5F
                activity.binding.draneraMixSwitch.isEnabled = isChecked
                activity.binding.draneraMixLayout.alpha = if (!isChecked) 0.5F else 1F
                activity.binding.draneraUnavailableSwitch.isEnabled = false

                activity.bindService(MusicPlayerServiceImpl::class, ActionFunction(isChecked, 7))
                // The service binding with code 7 happens on every toggle. The second binding,
                // with code 29, happens only when the switch is turned on.
                if (isChecked) {
                    activity.bindService(MusicPlayerServiceImpl::class, PlayerActionHandler(activity, 29))
                }
            }
            7 -> activity.presenter.interactor.settings.preferences.put("player_volume_control_enabled_key", isChecked.toString())
            else -> activity.presenter.interactor.settings.preferences.put("allow_mobile_data_streaming", isChecked.toString())
        }
    }
}
