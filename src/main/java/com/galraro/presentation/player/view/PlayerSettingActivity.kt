/*
 * Shows the player's settings screen and keeps its controls in step with the stored player
 * settings, the app config and the media session. onCreate builds the presenter from the
 * application's component graph and sets this activity as its view. It then restores the sleep
 * timer, volume limit and continuous-play switch, and shows or hides menu rows by config flags.
 * The sleep-timer label is driven by startSleepTimer and a countdown timer. onStart registers a
 * broadcast receiver and a media-controller callback, and onStop releases both.
 */
package com.galraro.presentation.player.view

import app.storage2.MediaFileCache
import app.sync2.SettingsFacade
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.setting.model.AudioQuality

import app.galsalin.AppConfig
import app.binding.PlayerSettingBinding
import extensions.bindLazy
import app.helpers.onClick
import app.helpers.hide
import helpers.registerReceiverSafe
import app.helpers.show
import app.helpers.showIf as show
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import dagger.internal.Preconditions
import navigation.Navigator
import app.player.callbacks.PlaybackCallbackAdapter
import app.player.callbacks.PlayerSeekBarListener
import app.player.callbacks.PlayerSettingBinder
import app.player.callbacks.PlayerSettingCheckListener
import presenter.PlayerPresenter
import app.feed.receivers.ReceiverDispatcher
import sync.SyncService
import app.timer.UiCountDownTimer

import kotlin.math.min
import kotlin.math.roundToInt

class PlayerSettingActivity : LifecycleActivity() {
    /**
     * Set in onCreate before any listener is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PlayerPresenter
    lateinit var config: AppConfig
    lateinit var mediaSession: MediaSessionCompat


    val binding: PlayerSettingBinding by bindLazy(PlayerSettingBinder(this, 0))
    var audioQuality = AudioQuality.NORMAL

    /**
     * The countdown that updates the sleep-timer label; startSleepTimer replaces it and onPause
     * cancels it.
     */
    var sleepTimer: CountDownTimer? = null
    var mediaCallback: PlaybackCallbackAdapter? = null
    /**
     * Registered in onStart for the auto-adjust sleep-timer broadcast and unregistered in onStop,
     * so it only hears broadcasts while the screen is started.
     */
    val sleepTimerReceiver = ReceiverDispatcher(this, 7)

    fun showSleepTimerRemaining(millis: Long) {
        // Formats whole seconds as minutes and seconds, each zero-padded to two digits, and drops
        // leftover milliseconds. Minutes are not capped at 59, so 125000 ms shows 02:05 and
        // 3900000 ms shows 65:00.
        val timeText = String.format(
                "%02d:%02d",
                (millis / 1000) / 60,
                (millis / 1000) % 60
        )
        binding.titleSleepTimer.text = timeText
    }

    /** The option handler's name for starting the countdown just saved. */
    fun showSleepTimer(millis: Long) = startSleepTimer(millis)

    fun startSleepTimer(millis: Long) {
        // Cancelling first keeps an older countdown from writing to the label alongside the new
        // one.
        sleepTimer?.cancel()

        // Zero or negative means no timer: the sync engine's mode is reset and the label goes back
        // to the add-timer text.
        if (millis <= 0) {
            (presenter.syncService as SyncService).engine.setMode(0)
            binding.titleSleepTimer.setText(R.string.add_timer)
        } else {
            // Writes the full time at once, so the label is right before the countdown's first
            // tick.
            showSleepTimerRemaining(millis)

            sleepTimer = UiCountDownTimer(millis, this, 7).start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val app = applicationContext as TunedApplication
        val factory = app.createFactory()
        val syncService = factory.syncServiceProvider.get()
        val appComponent = factory.appModule

        val localStore = appComponent.getLocalStore()
        // Each provided dependency is checked for null before use, so a missing binding fails here
        // rather than later inside the presenter.
        Preconditions.checkNotNullFromProvides(localStore)
        val sessionManager = appComponent.getSessionManager()
        Preconditions.checkNotNullFromProvides(sessionManager)
        presenter = PlayerPresenter(
                syncService = syncService,
                config = localStore,
                session = sessionManager
        )
        // The same local store is fetched again, checked, and kept as config for the visibility
        // flags below.
        val appConfig = appComponent.getLocalStore()
        Preconditions.checkNotNullFromProvides(appConfig)
        config = appConfig
        val session = appComponent.getMediaSession()
        Preconditions.checkNotNullFromProvides(session)
        mediaSession = session
        // The audio settings' dependencies, as the graph builds them (AccountFactory 8).
        presenter.facade = SettingsFacade(appComponent.getUserRepository(),
            appComponent.pageProvider.get() as MediaFileCache, sessionManager.playerSettings,
            appComponent.apiProvider.get() as g8.DeviceRepository, appComponent.dbProvider.get() as g8.AnalyticsContext)
        presenter.view = this

        // Set up the action bar.
        setSupportActionBar(binding.includeAppBar.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.nowplaying)
        components.add(BackPressCallback(this, false))
        components.add(LifecycleDelegate(presenter))


        binding.layoutMenuSettingSound.onClick {
            SettingSoundDialog(this@PlayerSettingActivity).show()
        }

        binding.btnSleepTimer.onClick {
            SleepTimerDialog(this@PlayerSettingActivity).show()
        }


        binding.sdbDim.setOnSeekBarChangeListener(PlayerSeekBarListener(this, 0))
        binding.sdbBalance.setOnSeekBarChangeListener(PlayerSeekBarListener(this, 1))
        binding.sdbDimQuality.setOnSeekBarChangeListener(PlayerSeekBarListener(this, 2))
        // What the player settings hold shows again: the sleep timer's time left, the volume limit and continuous play.
        val stored = presenter.settings
        // Remaining time is the stored end timestamp minus now, and only a positive value restarts
        // the countdown. An end 90000 ms away shows 01:30; an expired or unset timer leaves the
        // label as laid out.
        val sleepLeft = stored.getSleepTimerEndTimestamp() - System.currentTimeMillis()
        if (sleepLeft > 0) startSleepTimer(sleepLeft)
        // The stored limit is scaled by the bar's max and rounded, e.g. 0.37 with a max of 100
        // gives progress 37.
        binding.sdbBalance.progress = (stored.volumeLimit * binding.sdbBalance.max).roundToInt()
        binding.switchCompat4.isChecked = stored.isContinuousPlayEnabled
        // The listener is attached after isChecked is restored, so restoring the value does not
        // fire it.
        binding.switchCompat4.setOnCheckedChangeListener(PlayerSettingCheckListener(this, 1))

        binding.rlEQuality.show(config.isUserDownloadEnabled)
        binding.layoutMenuCrossFadeTrack.show(false)
        binding.layoutMenuNomalizeTrack.show(config.isUserAnalyticEnabled)
        binding.tvShuffle.hide()
        // The equalizer and sleep-timer rows appear only when their config flag is on and the sync
        // engine is not running.
        binding.layoutMenuEqualizer.show(config.isEqualizerEnabled && !(presenter.syncService as SyncService).engine.isRunning())
        binding.layoutMenuSleepTimer.show(if (config.isUserIndexerEnabled && !(presenter.syncService as SyncService).engine.isRunning()) true else false)
        binding.imgMore.show(true)
        binding.buyCrossfadeTrack.show(config.isUserStreamingEnabled)
        binding.btnEquallizer.hide()
        binding.btnShuffle.show()
        binding.btnRepeat.show()
        binding.layoutMenuAudioBalance.show(!config.isHighPassTheme)
        binding.layoutMenuSfx.show(!config.hasCustomPlayer)

        binding.tvEquallizer.setText(if (config.useSoundEffectsTitle) R.string.sound_effects else R.string.equalizer)

    }

    fun setQualityControlsEnabled(enabled: Boolean) {
        binding.switchEnableStreaming.isEnabled = true
        // The listener is detached while isChecked is set and reattached at the end, so this
        // programmatic change is not reported back as a user toggle.
        binding.switchEnableStreaming.setOnCheckedChangeListener(null)
        binding.switchEnableStreaming.isChecked = enabled

        binding.ivReducerQuality.isEnabled = enabled
        // Controls that are turned off are dimmed to half opacity.
        binding.ivHigherQuality.alpha = if (enabled) 1f else .5f
        binding.sdbDimQuality.isEnabled = enabled
        binding.layoutStreamingQuality.alpha = if (enabled) 1f else .5f

        binding.switchEnableStreaming.setOnCheckedChangeListener(PlayerSettingCheckListener(this, 6))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Returning true marks the Up press as handled, so the default handling is
                // skipped.
                Navigator.finish(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the label countdown stops; nothing here changes the stored end timestamp that
        // onCreate reads.
        sleepTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        registerReceiverSafe(
                this,
                sleepTimerReceiver,
                IntentFilter("com.galraro.android.SLEEP_TIMER_AUTO_ADJUST")
        )
        // With no controller the adapter is never built, so mediaCallback stays null and onStop
        // has nothing to unregister.
        mediaSession.controller?.registerCallback(PlaybackCallbackAdapter(this, 0).also { mediaCallback = it })
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(sleepTimerReceiver)
        mediaCallback?.let { callback ->
            mediaSession.controller?.unregisterCallback(callback)
        }
        // Cleared so that a later onStart registers a fresh adapter and onStop never unregisters a
        // stale one.
        mediaCallback = null
    }

    companion object {
        const val DEFAULT_TIMER_STATE = 0

        /**
         * Place OSD label over the slide bar.
         */
        @JvmStatic
        fun positionLabelOverSeekBar(seekBar: SeekBar, label: TextView, posText: String) {
            label.text = posText

            // Measuring with zero specs (unspecified, no size) gives the label's natural width
            // before layout, which the centring below needs.
            label.measure(0, 0)
            val trackWidth = (seekBar.right - seekBar.paddingEnd - (seekBar.paddingStart + seekBar.left)).toFloat()
            val pos = seekBar.progress.toFloat() / seekBar.max * trackWidth

            // Centres the label over the thumb but caps its start so its right edge never passes
            // the bar's right edge. With left 0, right 500 and padding 20 on each side, trackWidth
            // is 460. At progress 50 of 100 the thumb is at 230, and a 40 px label starts at
            // min(230, 460) = 230. At 100 of 100 it starts at min(460, 460) = 460.
            val posX = min(
                    seekBar.paddingStart + seekBar.left + pos.toInt() - label.measuredWidth / 2,
                    seekBar.right - label.measuredWidth
            )
            val lp = label.layoutParams as ViewGroup.MarginLayoutParams
            // The label is placed by its start margin, so its parent must use margin layout params
            // or the cast above throws ClassCastException.
            lp.marginStart = posX
            label.layoutParams = lp
        }
    }
}
