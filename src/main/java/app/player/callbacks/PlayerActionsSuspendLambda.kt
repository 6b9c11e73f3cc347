/*
 * Handles one click on the expanded player, choosing what to do by the integer `label` fixed at
 * construction. Labels 0 to 18 each have a branch, and any other value, including a negative one,
 * falls to the last branch. Some branches change presenter and content-view state directly: the
 * tempo lock, volume muting, the cue panel and a tempo reset. Others open a dialog or activity, or
 * bind `MusicPlayerServiceImpl` with a `PlayerAction` code or callback. The volume branch writes
 * the static `ExpandedPlayerContentView.volumeSyncPending` and `savedVolumeLevel`, which all
 * instances share.
 */
package app.player.callbacks

import android.media.AudioManager
import android.view.View
import player.actions.PlayerActionHandler as PlayerAction
import app.bottomsheet.OptionListDialog
import app.bottomsheet.PlayerControlsDialog
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.player.view.PlayerSettingActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.music.model.PlaybackSpeed
import app.helpers.ViewUtils
import interactor.PlayerInteractorImpl
import kotlinx.coroutines.CoroutineScope
import listeners.ContentViewCallback

// Click handler for the expanded player's controls; `label` selects which control was clicked.
class PlayerActionsSuspendLambda(
    val view: ExpandedPlayerContentView,
    val label: Int,
) : suspend (CoroutineScope, View) -> Unit {

    /**
     * Both the scope and the clicked view are ignored. `invokeSuspend` is not a suspend function,
     * so the whole branch runs at once on the caller's thread.
     */
    override suspend fun invoke(scope: CoroutineScope, clickedView: View) {
        invokeSuspend()
    }

    fun invokeSuspend() {
        when (label) {
            0 -> {
                val presenter = view.presenter
                // The flag is toggled first, then stored as the string "true" or "false". The cast
                // throws `ClassCastException` if the interactor is any other implementation.
                presenter.lockTempo = !presenter.lockTempo
                (presenter.interactor as PlayerInteractorImpl).settings.preferences.putString("lock_tempo", presenter.lockTempo.toString())
                presenter.view.tempoLocked = presenter.lockTempo
            }
            1 -> { ViewUtils.startActivity(view.presenter.router.context, PlayerSettingActivity::class) }
            2 -> {
                val presenter = view.presenter
                val streamVolume = app.helpers.SystemServices.audioManager(view.context).getStreamVolume(AudioManager.STREAM_MUSIC)
                // A stream volume of 0 means the stream is already silent, so only the displayed
                // level is refreshed.
                if (streamVolume == 0) {
                    presenter.view.updateVolumeLevel()
                } else {
                    val contentView = presenter.view
                    // For example, at volume 7 the level 7 and the pending flag are stored before
                    // the seek bar moves to 0. Code that reacts to that progress change can then
                    // read them.
                    ExpandedPlayerContentView.volumeSyncPending = true
                    ExpandedPlayerContentView.savedVolumeLevel = streamVolume
                    contentView.binding.volumeSeekBar.progress = 0
                }
            }
            3 -> {
                val presenter = view.presenter
                // This branch toggles the panel: if `autoExpanded` is set it collapses; otherwise
                // it expands and sets the flag.
                if (view.autoExpanded) {
                    presenter.view.hideCuePanel()
                } else {
                    val contentView = presenter.view
                    contentView.autoExpanded = true
                    ViewUtils.fadeOut(contentView.binding.expandHint, null)
                    ViewUtils.show(contentView.binding.cuePanel, null)
                    // Both specs are 0, which is `MeasureSpec.UNSPECIFIED`. The panel measures to
                    // its natural height, and that height is the animation target below.
                    contentView.binding.cuePanel.measure(0, 0)
                    contentView.binding.cueContainer.setBackgroundResource(2131230926)
                    ViewUtils.animateHeight(contentView.binding.cuePanel, targetHeight = contentView.binding.cuePanel.measuredHeight)
                }
            }
            4 -> { view.hideCuePanel() }
            5 -> {
                val contentView = view.presenter.view
                // Restores the neutral tempo: progress 0, factor 1.0 and ratio 1 / 1.0 = 1.0. The
                // slider is synced, then the service is bound with a `PlayerCallback` on index 1.
                contentView.tempoProgress = 0
                contentView.tempoFactor = 1.0f
                contentView.playbackSpeedRatio = 1 / 1.0f
                contentView.binding.tempoSeekBar.progress = contentView.tempoToSliderProgress(0)
                ViewUtils.bindService(contentView.context, MusicPlayerServiceImpl::class, PlayerCallback(contentView, 1))
            }
            6 -> {
                val contentView = view.presenter.view
                // The dialog is stored in `expandedDialog` before it is shown, so the content view
                // keeps a reference to it.
                PlayerControlsDialog(contentView.context, PlayerCallback(contentView, 0)).apply { contentView.expandedDialog = this }.show()
            }
            // A null `lastFavourite` does nothing; true sends code 14 and false sends code 15.
            7 -> when (view.lastFavourite) {
                true -> ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, PlayerAction(14))
                false -> ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, PlayerAction(15))
                null -> Unit
            }
            8 -> ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, PlayerAction(18))
            9 -> ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, PlayerAction(19))
            10 -> ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, PlayerAction(20))
            11 -> ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, PlayerAction(21))
            12 -> {
                val presenter = view.presenter
                val interactor = presenter.interactor as PlayerInteractorImpl
                // The token is checked only when the defaults are restricted; otherwise action 11
                // is bound at once.
                if (interactor.settings.defaults.isRestricted) {
                    val token = interactor.authRepository.getToken()
                    // Without a token, or without the right, sequential playback is not allowed.
                    if (token == null || !token.hasSequentialPlaybackRight) {
                        presenter.view.showInfoDialog()
                        // Returning here skips the service binding below.
                        return
                    }
                }
                ViewUtils.bindService(presenter.view.context, MusicPlayerServiceImpl::class, PlayerAction(11))
            }
            13 -> {
                val entries = PlaybackSpeed.entries
                // Exact float match against the speed entries; a tempo factor between entries
                // preselects 1x (NORMAL) instead.
                val current = entries.firstOrNull { it.playbackSpeed == view.tempoFactor } ?: PlaybackSpeed.NORMAL
                // The dialog opens on the index of the current speed. `ContentViewCallback` with
                // index 4 receives the selection.
                OptionListDialog(
                    view.context,
                    view.config.optionDialogFlag,
                    view.context.getString(2131952750),
                    PlaybackSpeed.entries,
                    entries.indexOf(current),
                    ContentViewCallback(view, 4),
                ).show()
            }
            14 -> ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, PlayerAction(22))
            15 -> ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, PlayerAction(23))
            16 -> ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, PlayerAction(24))
            17 -> ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, PlayerAction(25))
            18 -> ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, PlayerAction(26))
            else -> ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, PlayerAction(27))
        }
    }
}
