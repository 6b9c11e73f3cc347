package sync

import com.galraro.dranera.DraneraSDK
import player.settings.PlayerSettings

/**
 * What the player settings screen asks of playback beside its stored settings (the presenter's
 * syncService; PlayerSettingActivity and its sleep timer countdown, UiCountDownTimer 7): the
 * [engine].
 */
class SyncService(settings: PlayerSettings) {
    val engine = Engine(settings)

    class Engine(private val settings: PlayerSettings) {
        /**
         * Sets the sleep timer option the sleep timer dialog preselects; 0, as the screen sends once
         * the countdown ended or was turned off, is no timer (the playback rules reset it so too).
         */
        fun setMode(mode: Int) = settings.setLastSleepTimerOption(mode)

        /**
         * Whether the mixing engine is running: its mix is not played through the player's own
         * equaliser and sleep timer, so the screen offers neither meanwhile.
         */
        fun isRunning(): Boolean = DraneraSDK.getInstance()?.on() == true
    }
}
