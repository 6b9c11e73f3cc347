/*
 * Keeps the music player's user settings and timers as strings in an encrypted preference store.
 * Each value is parsed on every read, and a fixed value or an AppConfig value is used when the key
 * is absent. Several aliases lead to the same few readers, so the reward-offline allowance, for
 * example, can be cleared through reset, clearTrial and clearRewardOffline. Offline mode, its
 * force-online deadline and the reward allowance are stored as absolute wall-clock expiry times.
 * Setting offline mode or the reward allowance also records the offset between wall clock and
 * uptime, which isTimeDiffStale later compares against. Construction migrates the older stored
 * format before any reader runs.
 */
package player.settings

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import player.actions.PlayerActionHandler
import com.galraro.service.music.MusicPlayerServiceImpl
import app.galsalin.AppConfig
import app.helpers.startService
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import app.secureprefs.EncryptedPreferences

/**
 * The class keeps no cached copies: each getter reads the store on every call, so a value written
 * through one instance can be read back through any other instance that opens the same store.
 */
class PlayerSettings(
    val context: Context,
    val defaults: AppConfig,
) {
    /**
     * The store is opened under a name built from the package name plus a fixed suffix, so
     * instances built from the same context name the same store.
     */
    val prefs = EncryptedPreferences(
        context,
        "${context.packageName}_settings_preferences",
    )

    // The store, the app's defaults and some switches under the names the player's users read them by.
    @JvmField val preferences: EncryptedPreferences = prefs
    val storage: EncryptedPreferences get() = prefs
    val config: AppConfig get() = defaults

    fun isAllowExplicit(): Boolean = isExplicitContentEnabled()

    fun isDraneRaAvailable(): Boolean = isDraneraEnabled

    fun clearRewardOffline() = clearRewardOfflineTimestamp()

    val isExplicit: Boolean get() = isExplicitContentEnabled()

    @get:JvmName("rewardOfflineRemaining")
    val rewardOfflineRemainingMillis get() = getRewardOfflineRemainingMillis()

    // The expanded player reads these switches as its mixing features and its offline allowance.
    fun isEnabled(): Boolean = isDraneraEnabled

    /** False while the mixing engine is marked as not available for now. */
    fun isSupported(): Boolean = prefs.readString(KEY_DRANERA_TEMPORARY_NOT_AVAILABLE)?.toBoolean() != true

    /** Whether a radio stream's title separates title and artist with ':' rather than ','. */
    val useColonSeparator: Boolean get() = context.resources.getBoolean(com.galraro.R.bool.config_icy_colon_separator)

    fun isVolumeControlShown(): Boolean = isPlayerVolumeControlEnabled()

    /** Adverts are fetched from the network: none while the user has chosen to be offline. */
    fun isAdsAllowed(): Boolean = !isOffline()

    /** The player's thumbs (track rating) are off where the app's config has no thumbs. */
    fun isRatingDisabled(): Boolean = !defaults.isThumbsEnabled

    fun reset() = clearRewardOfflineTimestamp()

    // The policy's names for the same allowance: cleared for subscribers, otherwise the time left.
    fun clearTrial() = clearRewardOfflineTimestamp()

    fun remainingTrialTime(): Long = getRewardOfflineRemainingMillis()

    fun remainingTime(): Long = getRewardOfflineRemainingMillis()

    /**
     * A missing version counts as version 1, which kept repeat_play as a boolean; that value is
     * rewritten as a mode string, with "true" becoming "2" and anything else "0". The version is
     * written back on every construction, so the step runs once. A non-numeric version string
     * makes toInt throw here.
     */
    init {
        var version = prefs.readString(KEY_SHARED_PREF_VERSION)?.toInt() ?: 1

        if (version == 1) {
            val repeatPlay = prefs.readString(KEY_REPEAT_PLAY)?.toBoolean()
            if (repeatPlay != null) {
                prefs.putEncrypted(KEY_REPEAT_PLAY, if (repeatPlay) "2" else "0")
            }
            version++
        }

        prefs.putEncrypted(KEY_SHARED_PREF_VERSION, version.toString())
    }

    /**
     * The readers below share one rule: toBoolean gives true only for "true" in any letter case,
     * so other text reads as false. In the Int, Long and Float readers, a non-numeric value throws
     * NumberFormatException. An absent key gives the default shown.
     */
    fun isOffline(): Boolean =
        prefs.readString(KEY_IS_OFFLINE)?.toBoolean() ?: false

    fun isPlayerVolumeControlEnabled(): Boolean =
        prefs.readString(KEY_ENABLE_PLAYER_VOLUME_CONTROL)?.toBoolean()
            ?: defaults.enablePlayerVolumeControl

    /**
     * The stored value is returned as is, with no clamping to any range.
     */
    val volumeLimit: Float
        get() = prefs.readString(KEY_VOLUME_LIMIT)?.toFloat() ?: 1f

    // auto mixer
    val isDraneraEnabled: Boolean
        get() = prefs.readString(KEY_DRANERA_ENABLED)?.toBoolean() ?: defaults.draneraEnabled

    /** Whether the user turned the mixing engine on; [default] while they never set it. */
    fun isEnabled(default: Boolean): Boolean = prefs.readString(KEY_DRANERA_ENABLED)?.toBoolean() ?: default

    fun setDraneraEnabled(value: Boolean) {
        prefs.putEncrypted(KEY_DRANERA_ENABLED, value.toString())
    }

    val isCrossFadeEnabled: Boolean
        get() = prefs.readString(KEY_CROSS_FADE_ENABLED)?.toBoolean() ?: false

    val crossFadeDuration: Int
        get() = prefs.readString(KEY_CROSS_FADE_DURATION)?.toInt() ?: 3

    // default shuffle on
    fun isShufflePlayEnabled(): Boolean =
        prefs.readString(KEY_SHUFFLE_PLAY)?.toBoolean() ?: true

    fun isExplicitContentEnabled(): Boolean =
        prefs.readString(KEY_EXPLICIT_CONTENT)?.toBoolean() ?: true

    val isContinuousPlayEnabled: Boolean
        get() = prefs.readString(KEY_CONTINUOUS_PLAY)?.toBoolean() ?: defaults.continuousPlayEnabled

    val isStartUpAutoPlayAllowed: Boolean
        get() = prefs.readString(KEY_START_UP_AUTO_PLAY)?.toBoolean() ?: false

    fun isMobileDataStreamingAllowed(): Boolean =
        prefs.readString(KEY_MOBILE_DATA_STREAMING)?.toBoolean()
            ?: defaults.enableByMobileDataStreaming

    val isLockTempoEnabled: Boolean
        get() = prefs.readString(KEY_LOCK_TEMPO)?.toBoolean() ?: false

    val isDraneraWaveformEnabled: Boolean
        get() = prefs.readString(KEY_DRANERA_WAVEFORM)?.toBoolean() ?: true

    /** Whether an audiobook picks up where it was left; on unless turned off. */
    val resumePlayback: Boolean
        get() = prefs.readString(KEY_RESUME_PLAYBACK)?.toBoolean() ?: true

    // sleep timer
    fun getSleepTimerEndTimestamp() = prefs.readString(KEY_SLEEP_TIMER_END_TIMESTAMP)?.toLong() ?: 0L

    /**
     * The end time is the caller's now plus duration, so now 1,000,000 with duration 900,000
     * stores 1,900,000. getSleepTimerEndTimestamp returns 0 while nothing has been stored.
     */
    fun setSleepTimerEndTimestamp(now: Long, duration: Long) {
        prefs.putEncrypted(KEY_SLEEP_TIMER_END_TIMESTAMP, (now + duration).toString())
    }

    fun setSleepTimer(now: Long, duration: Long) = setSleepTimerEndTimestamp(now, duration)

    fun setLastSleepTimerOption(option: Int) {
        prefs.putEncrypted(KEY_LAST_SLEEP_TIMER_OPTION, option.toString())
    }

    // force online
    fun isForceOnlineExpired(): Boolean {
        // With no stored deadline the fallback is Long.MAX_VALUE, which no clock reaches. Force
        // online therefore counts as not expired until setOffline stores a deadline.
        return System.currentTimeMillis() >= (prefs.readString(KEY_FORCE_ONLINE_TIMESTAMP)?.toLong() ?: Long.MAX_VALUE)
    }
    fun clearForceOnline() {
        // This writes MAX_VALUE rather than removing the key, which gives the same never-expired
        // result as an unset deadline.
        prefs.putEncrypted(KEY_FORCE_ONLINE, false.toString())
        prefs.putEncrypted(KEY_FORCE_ONLINE_TIMESTAMP, Long.MAX_VALUE.toString())
    }

    // reward to go offline
    fun hasRewardOfflineTimestamp(): Boolean {
        // A value of 0 means there is no allowance: clearRewardOfflineTimestamp writes 0, and an
        // absent key also reads as 0.
        val timestamp = prefs.readString(KEY_REWARD_OFFLINE_TIMESTAMP)?.toLong() ?: 0L
        return timestamp != 0L
    }

    /**
     * The stored value is an absolute expiry, and the remainder is expiry minus now, floored at 0.
     * For example, expiry 5,000,000 at now 4,400,000 gives 600,000. After expiry, or once cleared
     * to 0, the difference is negative and 0 is returned.
     */
    fun getRewardOfflineRemainingMillis() =
        ((prefs.readString(KEY_REWARD_OFFLINE_TIMESTAMP)?.toLong() ?: 0L) - System.currentTimeMillis())
            .takeIf { it > 0L } ?: 0L

    fun clearRewardOfflineTimestamp() {
        prefs.putEncrypted(KEY_REWARD_OFFLINE_TIMESTAMP, 0L.toString())
    }

    fun setOpenRewardOnLaunch(
        value: Boolean,
    ) {
        prefs.putEncrypted(KEY_OPEN_REWARD_ON_LAUNCH, value.toString())
    }

    /**
     * The value is the time until the force-online deadline, counted from the current wall clock,
     * so 86,400,000 ms sets it one day ahead. Turning offline off only writes the flag and leaves
     * the old deadline stored.
     */
    fun setOffline(value: Long, offline: Boolean) {
        prefs.putEncrypted(KEY_IS_OFFLINE, offline.toString())

        if (offline) {
            updateTimeDiff()
            prefs.putEncrypted(
                KEY_FORCE_ONLINE_TIMESTAMP,
                (System.currentTimeMillis() + value).toString()
            )
            // The music player service is started with PlayerActionHandler(4) only on the switch
            // to offline.
            context.startService(MusicPlayerServiceImpl::class, PlayerActionHandler(4))
        }
    }

    fun setRewardOffline(value: Long) {
        // The clock offset is recorded just before the expiry is stored, so both reflect the same
        // wall clock.
        updateTimeDiff()
        prefs.putEncrypted(
            KEY_REWARD_OFFLINE_TIMESTAMP,
            (System.currentTimeMillis() + value).toString(),
        )
    }

    // time diff
    // true while the stored clock offset is missing, can't be checked yet, or is within ten minutes of the current one
    val isTimeDiffStale: Boolean
        get() {
            if (!prefs.contains(KEY_TIME_DIFF)) return true

            val bootTime = SystemClock.elapsedRealtime()
            // Wall clock minus uptime gives the boot moment in wall-clock time, which stays
            // constant unless the wall clock is changed. For example, moving the clock 15 minutes
            // forward raises diff by 900,000, beyond the 600,000 ms tolerance, so the property
            // becomes false.
            val diff = System.currentTimeMillis() - bootTime

            if (bootTime < TimeUnit.MINUTES.toMillis(15L)) return true // skip check within 15 mins of boot

            // This is the offset saved by updateTimeDiff. The 0 fallback is not reached in
            // practice, because the key's presence was checked first.
            val fakeDiff = prefs.readString(KEY_TIME_DIFF)?.toLong() ?: 0L
            return abs(diff - fakeDiff) <= 600_000L
        }

    /**
     * This runs from setOffline and setRewardOffline before they store an expiry, and from
     * scheduleTimeDiffCheck.
     */
    fun updateTimeDiff() {
        val bootTime = SystemClock.elapsedRealtime()
        val diff = System.currentTimeMillis() - bootTime

        prefs.putEncrypted(KEY_TIME_DIFF, diff.toString())
    }

    fun scheduleTimeDiffCheck() {
        // A refresh is posted to the main thread 500 ms later only when isTimeDiffStale is false.
        // That means the offset exists, uptime is past 15 minutes, and the two offsets differ by
        // more than ten minutes.
        if (!isTimeDiffStale) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    updateTimeDiff()
                },
                500
            )
        }
    }

    /**
     * These strings are the identifiers under which values are stored. Renaming one makes its old
     * value unreachable, and its reader silently returns the default instead.
     */
    companion object {
        private const val KEY_SHARED_PREF_VERSION: String = "shared_preference_version"
        private const val KEY_IS_OFFLINE: String = "is_offline"
        private const val KEY_TIME_DIFF: String = "time_diff"
        private const val KEY_FORCE_ONLINE: String = "force_online"
        private const val KEY_FORCE_ONLINE_TIMESTAMP: String = "force_online_timestamp"
        private const val KEY_REWARD_OFFLINE_TIMESTAMP: String = "reward_offline_timestamp"
        private const val KEY_OPEN_REWARD_ON_LAUNCH: String = "open_reward_on_launch"
        private const val KEY_ENABLE_PLAYER_VOLUME_CONTROL: String = "player_volume_control_enabled_key"
        private const val KEY_VOLUME_LIMIT: String = "volume_limit_key"
        private const val KEY_DRANERA_ENABLED: String = "dranera_enabled"
        private const val KEY_CROSS_FADE_ENABLED: String = "cross_fade_enabled"
        private const val KEY_CROSS_FADE_DURATION: String = "cross_fade_duration"
        private const val KEY_SHUFFLE_PLAY: String = "shuffle_play"
        private const val KEY_EXPLICIT_CONTENT: String = "explicit_content_enabled"
        private const val KEY_SLEEP_TIMER_END_TIMESTAMP: String = "sleep_timer_end_timestamp"
        private const val KEY_LAST_SLEEP_TIMER_OPTION: String = "last_sleep_timer_option"
        private const val KEY_CONTINUOUS_PLAY: String = "continuous_play_enabled"
        private const val KEY_START_UP_AUTO_PLAY: String = "allow_start_up_auto_play"
        private const val KEY_MOBILE_DATA_STREAMING: String = "allow_mobile_data_streaming"
        private const val KEY_LOCK_TEMPO: String = "lock_tempo"
        private const val KEY_DRANERA_WAVEFORM: String = "dranera_waveform_enabled"
        private const val KEY_RESUME_PLAYBACK: String = "resume_playback"
        private const val KEY_REPEAT_PLAY: String = "repeat_play"
        private const val KEY_DRANERA_TEMPORARY_NOT_AVAILABLE: String = "dranera_temporary_not_available"
    }

    /** Whether the app restricts shuffle to users with the sequential playback right (a config flag). */
    fun isRestricted(): Boolean = defaults.isRestricted
}
