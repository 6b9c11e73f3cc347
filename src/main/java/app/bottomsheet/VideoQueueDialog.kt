/*
 * Shows the player's queue as a bottom sheet and keeps its repeat and shuffle icons in step with
 * the shared QueueController. onCreate takes the presenter, config and controller from the
 * application's component and attaches the presenter. It also wires the list and buttons to the
 * callback classes by case index and registers the sheet as a controller listener. dismiss
 * unregisters it and reports the adapter's selection and orderChanged to onDismiss. Every callback
 * reaches this sheet through presenter.view, so none may run before onCreate has set it.
 */
package app.bottomsheet

import com.galraro.R
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.galraro.application.TunedApplication
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import app.feed.receivers.UiActionHandler
import app.binding.PlayerSheetBinding
import app.helpers.DelayedAction
import app.login.facebook.DismissAction
import app.presentation.intents.IntentConfigurator
import app.helpers.ViewUtils
import app.ui2.SeparatorDecoration
import app.auth.dialog.UpgradeDialog
import app.videoplayer3.PlayerListener
import app.videoplayer3.QueueController
import app.tracklist.TrackListAdapter
import app.videoplayer.TrackListPresenter
import app.galsalin.AppConfig
import dagger.internal.Preconditions
import androidx.core.content.ContextCompat

/**
 * Bottom sheet showing the video queue with repeat, shuffle and reorder controls.
 */
class VideoQueueDialog(
    context: BasicVideoPlayerActivity,
    val onDismiss: UiActionHandler?,
) : BaseBottomSheetDialog(context), PlayerListener {

    /**
     * Created on first access by VideoQueueCallbacks case 0. The first access is setContentView in
     * onCreate.
     */
    val binding: PlayerSheetBinding by lazy(VideoQueueCallbacks(this, 0))

    /**
     * These lateinit fields are all assigned in onCreate. Reading them earlier, for example in a
     * dismiss before onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TrackListPresenter
    lateinit var config: AppConfig

    lateinit var playerController: QueueController

    /**
     * Holds the latest UpgradeDialog from showDialogOrUpsell. Each call replaces it instead of
     * reusing it.
     */
    var popupDialog: UpgradeDialog? = null

    /** The upgrade dialog opened from the sheet, which the player screen lays out again on rotation. */
    val settingsDialog: UpgradeDialog? get() = popupDialog

    /** The sheet's presenter: a dialog gets no lifecycle of its own, so the player screen resumes it. */
    val controller: TrackListPresenter get() = presenter
    /**
     * Set only by QueueCallbacks case 0 and passed to onDismiss by dismiss().
     */
    var orderChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection from the application's component
        val factory = (context.applicationContext as TunedApplication).createFactory()
        // The cast throws if the factory yields anything other than a TrackListPresenter.
        presenter = (factory.videoPlayerFactoryForMessaging.get() as TrackListPresenter)
        val appComponent = factory.appComponent
        // checkNotNullFromProvides throws on null. The image manager and gson are checked but not
        // kept.
        config = Preconditions.checkNotNullFromProvides(appComponent.appConfig)
        Preconditions.checkNotNullFromProvides(appComponent.thumborImageManager)
        Preconditions.checkNotNullFromProvides(appComponent.gson)
        playerController = Preconditions.checkNotNullFromProvides(appComponent.appUpdateProvider.get()) as QueueController

        // Must be set before applyDisplayMode and before any callback fires, since the callbacks
        // reach this sheet through presenter.view.
        presenter.view = this
        applyDisplayMode()

        // Set up RecyclerView
        val separator = SeparatorDecoration(context)
        separator.drawable = ContextCompat.getDrawable(context, R.drawable.separator_list)!!
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The callbacks passed here skip to a tapped item, open the track picker, move a track and
        // seek. Missing settings fall back to allowing lyrics and chord charts.
        binding.list.adapter = TrackListAdapter(
            config,
            (presenter.facade.userRepository as UserRepository).settings?.allowLyrics ?: true,
            (presenter.facade.userRepository as UserRepository).settings?.allowChordCharts ?: true,
            QueueCallbacks(this, 1),
            null,
            TrackDragDropHandler(this, 0),
            TrackDragDropHandler(this, 1),
            QueueCallbacks(this, 2),
            null,
        )
        binding.list.addItemDecoration(separator)

        // ItemTouchHelper for drag-to-reorder in queue
        (binding.list.adapter as TrackListAdapter).differ.attachToRecyclerView(binding.list)

        ViewUtils.onClick(binding.frameC, VideoQueueSuspend(this, 0))

        // The upgrade tip frame is visible only when both config flags are true.
        val showUpgradeTip = config.showUpgradeTip && config.upgradeTipForQueue
        ViewUtils.setVisible(binding.flOpenPlayer, showUpgradeTip, VideoQueueCallbacks(this, 1), 2)

        ViewUtils.onClick(binding.ivClose, VideoQueueSuspend(this, 2))
        ViewUtils.onClick(binding.ivRepeat, VideoQueueSuspend(this, 3))
        ViewUtils.onClick(binding.ivShuffle, VideoQueueSuspend(this, 4))

        // Registering before the broadcast below lets this sheet receive it and set its icons. The
        // broadcast also reaches every other listener.
        playerController.addListener(this)
        val controller = playerController
        // With no queue loaded, the icons keep their layout defaults.
        if (controller.queue != null) {
            for (listener in controller.listeners) {
                listener.onShuffleModeChanged(controller.queue!!.shuffleMode)
            }
            for (listener in controller.listeners) {
                listener.onRepeatModeChanged(controller.queue!!.repeatMode)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, with no saved state.
        presenter.onCreate(null)
    }

    override fun onStop() {
        super.onStop()
        // only checks that the presenter was injected
        presenter
    }

    override fun dismiss() {
        // Unregistering first stops controller events from reaching a closing sheet. dismiss is
        // also reached through event 3, QueueCallbacks case 0 and the close button.
        playerController.listeners.remove(this)
        val adapter = binding.list.adapter as TrackListAdapter
        // A null onDismiss skips the report.
        onDismiss?.invoke(adapter.selection, orderChanged)
        super.dismiss()
    }

    // ── PlayerListener ─────────────────────────────────────────────────────────

    override fun onTrackChanged(track: Track) {}

    override fun onPlayerEvent(event: Int, bundle: Bundle?) {
        when (event) {
            // Event 0 shows an error toast. Events other than 0, 2 and 3 are ignored.
            0 -> ViewUtils.showToast(R.string.generic_error_toast, context, 0)
            2 -> {
                if (bundle != null) {
                    // An event 2 with a bundle is handed to DelayedAction 400 ms later on the main
                    // thread. An event 2 with a null bundle is ignored.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedAction(14, bundle, this), 400L)
                }
            }
            3 -> dismiss()
        }
    }

    override fun onShuffleModeChanged(type: Int) {
        when (type) {
            // Types 0 and 1 each get their own icon at full opacity. Any other value shows the
            // type 0 icon dimmed to half opacity.
            0 -> { binding.ivShuffle.setImageResource(2131231193); binding.ivShuffle.alpha = 1.0f }
            1 -> { binding.ivShuffle.setImageResource(2131231194); binding.ivShuffle.alpha = 1.0f }
            else -> { binding.ivShuffle.setImageResource(2131231193); binding.ivShuffle.alpha = 0.5f }
        }
    }

    override fun onRepeatModeChanged(type: Int) {
        when (type) {
            // Types 0, 1 and 2 each get their own icon at full opacity. Any other value shows the
            // type 0 icon at half opacity.
            0 -> { binding.ivRepeat.setImageResource(2131231136); binding.ivRepeat.alpha = 1.0f }
            1 -> { binding.ivRepeat.setImageResource(2131231140); binding.ivRepeat.alpha = 1.0f }
            2 -> { binding.ivRepeat.setImageResource(2131231137); binding.ivRepeat.alpha = 1.0f }
            else -> { binding.ivRepeat.setImageResource(2131231136); binding.ivRepeat.alpha = 0.5f }
        }
    }

    // ── Helpers ─────────────────────────────────────────────────────────────────

    fun showDialogOrUpsell(upsell: Boolean) {
        // The content screen opens only when config allows it and the caller passes true. The
        // shuffle action passes false, so it always gets the dialog.
        if (config.openContentForUpsell && upsell) {
            ViewUtils.startActivity(context, ContentActivity::class, IntentConfigurator(22), 2)
        } else {
            popupDialog = UpgradeDialog(context, false).apply {
                setOnDismissListener(DismissAction(this@VideoQueueDialog, 11))
            }
            popupDialog!!.show()
        }
    }
}
