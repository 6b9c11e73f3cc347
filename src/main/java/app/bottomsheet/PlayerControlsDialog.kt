/*
 * A bottom sheet dialog that shows the play queue and the repeat, shuffle, close and open-player
 * controls. The constructor runs the caller's action on the dialog first, so fields such as
 * repeatMode and shuffleMode are set before onCreate draws the icons from them. onCreate builds
 * the presenter, fills the queue list and wires every button. Most buttons act by sending a
 * numbered IntentConfigurator command to MusicPlayerServiceImpl. Between onStart and onStop the
 * dialog stays bound to that service, and onStop unregisters the media session callback, unbinds
 * and stops the presenter.
 */
package app.bottomsheet

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.application.TunedApplication
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.presentation.player.view.PlayerView
import com.galraro.service.music.MusicPlayerServiceImpl
import app.tracklist.TrackListAdapter
import app.helpers.bindAction
import app.helpers.bindService
import app.helpers.bottomInset
import app.helpers.startActivity
import app.helpers.sendServiceCommand
import app.helpers.showAlert
import app.helpers.onClick
import app.helpers.setUpDecor
import app.ui2.SeparatorDecoration
import app.events.PlayerEvents
import app.player.callbacks.PlaybackCallbackAdapter
import app.player.callbacks.PlayerSettingsAction
import app.fenririx.callbacks.ServiceConnectionHandler
import app.galsalin.AppConfig
import app.binding.PlayerSheetBinding
import app.bottomsheet.TrackMoveHandler as AlbumTrackHandler
import app.presentation.intents.IntentConfigurator
import app.sync2.PlayerStateController
import app.auth.dialog.UpgradeDialog

public class PlayerControlsDialog(context: Context, action: PlayerSettingsAction) : BaseBottomSheetDialog(context) {
    public lateinit var presenter: PlayerStateController
    public lateinit var config: AppConfig
    public lateinit var mediaSession: MediaSessionCompat
    /**
     * Lazy, so layoutInflater is first read when onCreate calls setContentView rather than during
     * construction.
     */
    val binding: PlayerSheetBinding by lazy { PlayerSheetBinding.inflate(layoutInflater) }
    /**
     * Set in onStart and cleared in onStop, so it is non-null only while the dialog is started.
     */
    private var serviceConnection: ServiceConnectionHandler? = null
    public var playerService: MusicPlayerServiceImpl? = null
    public var playbackCallback: PlaybackCallbackAdapter? = null
    public var autoAdvance: Boolean = true
    public var savedPosition: Int? = null
    /**
     * -1 means not yet known; it falls into the else branch of setRepeatIcon and draws a dimmed
     * icon. shuffleMode follows the same rule.
     */
    public var repeatMode = -1
    public var shuffleMode = -1
    /** The main player's playback state (a PlaybackStateCompat STATE_ value), as the service connection last read it. */
    public var playbackState: Int? = null

    init {
        // The action runs before onCreate, so presenter, config and mediaSession are not yet
        // initialised here, and reading them inside the action throws
        // UninitializedPropertyAccessException.
        action.invoke(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val component = (context.applicationContext as TunedApplication).createFactory()
        presenter = PlayerStateController(component.playerInteractorProvider.get(), component.appComponent.appConfig)
        mediaSession = component.appComponent.mediaSession
        config = component.appComponent.appConfig
        component.appComponent.thumborImageManager
        // The click handlers below reach the dialog through presenter.view, so this assignment
        // must come before any click can fire.
        presenter.view = this

        val background = ContextCompat.getColor(context, 2131100647)
        setUpSheet(dialogBackgroundColor = background)

        binding.llContent.setUpDecor(bottomInset(context))
        val decoration = SeparatorDecoration(context)
        decoration.drawable = ContextCompat.getDrawable(context, 2131231033)!!

        binding.rvQueue.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // When the user settings are null, lyrics and chord charts both default to allowed.
        binding.rvQueue.adapter = TrackListAdapter(
            config,
            presenter.interactor.userRepository.settings?.allowLyrics ?: true,
            presenter.interactor.userRepository.settings?.allowChordCharts ?: true,
            PickerActionHandler(this, 0),
            null,
            AlbumTrackHandler(this, 0),
            AlbumTrackHandler(this, 1),
            PickerActionHandler(this, 3),
            null
        )

        binding.rvQueue.addItemDecoration(decoration)
        (binding.rvQueue.adapter as TrackListAdapter).differ.attachToRecyclerView(binding.rvQueue)

        // Draws the icons from the values the constructor action left, or -1 if the action did not
        // set them.
        setRepeatIcon(repeatMode)
        setShuffleIcon(shuffleMode)

        binding.frameC.onClick {
            val view = presenter.view
            view.context.showAlert(PickerActionHandler(view, 1))
        }
        // Both config flags must be true for bindAction to enable the open-player shortcut.
        binding.flOpenPlayer.bindAction(config.isPlayerShortcutEnabled && config.hasSleepTimer) { closeAndOpenPlayer() }
        binding.ivClose.onClick {
            dismiss()
        }
        binding.ivShuffle.onClick {
            val interactor = presenter.interactor
            // Restricted accounts need the sequential playback right before shuffle can be changed
            if (interactor.session.isRestricted()) {
                // A null token fails the != true check just as a false right does, so a restricted
                // session with no token is sent to the upgrade prompt.
                val token = interactor.authentication.token()
                if (token?.hasSequentialPlaybackRight != true) {
                    // Passes false, so promptUpgrade always shows the UpgradeDialog here and never
                    // the upgrade screen.
                    presenter.view.promptUpgrade(false)
                    return@onClick
                }
            }
            presenter.view.context.sendServiceCommand(MusicPlayerServiceImpl::class, IntentConfigurator(9))
        }
        binding.ivRepeat.onClick {
            presenter.view.context.sendServiceCommand(MusicPlayerServiceImpl::class, IntentConfigurator(11))
        }
    }

    /**
     * The command is sent and the openPlayer event raised before dismiss, so both happen while the
     * dialog is still showing.
     */
    fun closeAndOpenPlayer() {
        context.sendServiceCommand(MusicPlayerServiceImpl::class, IntentConfigurator(12))
        PlayerView.listeners
        PlayerEvents.openPlayer()
        dismiss()
    }

    // 0 = off, 1 and 2 = the two active repeat modes, anything else = unavailable
    public fun setRepeatIcon(repeatMode: Int) {
        // Modes 1 and 2 share a colour filter and differ only in image. Mode 0 and the else branch
        // share image and colour and differ only in alpha. For example, -1 gives the same icon as
        // 0 at alpha 0.5.
        when (repeatMode) {
            1 -> {
                binding.ivRepeat.setColorFilter(ContextCompat.getColor(context, 2131100714))
                binding.ivRepeat.setImageResource(2131231140)
                binding.ivRepeat.alpha = 1f
            }
            2 -> {
                binding.ivRepeat.setColorFilter(ContextCompat.getColor(context, 2131100714))
                binding.ivRepeat.setImageResource(2131231137)
                binding.ivRepeat.alpha = 1f
            }
            0 -> {
                binding.ivRepeat.setColorFilter(ContextCompat.getColor(context, 2131100889))
                binding.ivRepeat.setImageResource(2131231136)
                binding.ivRepeat.alpha = 1f
            }
            else -> {
                binding.ivRepeat.setColorFilter(ContextCompat.getColor(context, 2131100889))
                binding.ivRepeat.setImageResource(2131231136)
                binding.ivRepeat.alpha = 0.5f
            }
        }
    }

    // 0 = off, 1 = on, anything else = unavailable
    public fun setShuffleIcon(shuffleMode: Int) {
        // Mirrors setRepeatIcon with one active mode: 1 is highlighted, 0 is plain at full alpha,
        // and any other value such as -1 is plain at alpha 0.5.
        when (shuffleMode) {
            1 -> {
                binding.ivShuffle.setColorFilter(ContextCompat.getColor(context, 2131100714))
                binding.ivShuffle.setImageResource(2131231194)
                binding.ivShuffle.alpha = 1f
            }
            0 -> {
                binding.ivShuffle.setColorFilter(ContextCompat.getColor(context, 2131100889))
                binding.ivShuffle.setImageResource(2131231193)
                binding.ivShuffle.alpha = 1f
            }
            else -> {
                binding.ivShuffle.setColorFilter(ContextCompat.getColor(context, 2131100889))
                binding.ivShuffle.setImageResource(2131231193)
                binding.ivShuffle.alpha = 0.5f
            }
        }
    }

    public fun promptUpgrade(withDownload: Boolean) {
        // The full upgrade screen opens only when the config offers it and withDownload is true;
        // every other case shows the UpgradeDialog.
        if (config.hasUpgradeScreen && withDownload) {
            context.startActivity(ContentActivity::class, IntentConfigurator(10))
        } else {
            UpgradeDialog(context, false).show()
        }
    }

    override fun onStart() {
        super.onStart()
        // A new handler is made on each start, so the !! on the next line reads a value just
        // assigned.
        serviceConnection = ServiceConnectionHandler(this, 10)
        context.bindService(MusicPlayerServiceImpl::class, serviceConnection!!)
        // Refreshes the presenter right after the bind request, without waiting for the service to
        // connect.
        presenter.refresh(null)
    }

    override fun onStop() {
        // The callback is unregistered only if one was set and the session has a controller. The
        // fields are cleared after unbinding so that the next onStart binds afresh.
        playbackCallback?.also { mediaSession.controller?.unregisterCallback(it) }
        serviceConnection?.also { context.unbindService(it) }
        playerService = null
        serviceConnection = null
        super.onStop()
        presenter.onStop()
    }
}
