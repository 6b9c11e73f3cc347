/*
 * Runs one numbered player action on the video player activity: the first argument picks a branch
 * of a single when, and the second is the activity that branch acts on. Most branches either
 * change seek and control-visibility state on the activity, or bind the player service through
 * ViewUtils.bindService with a callback that carries an action code or a target position. Other
 * branches go through the activity's presenter to reload the current track, open the product list,
 * toggle like, show menus or pick captions. Any index outside 0 to 18 falls into the final branch,
 * which restores the expanded controls.
 */
package app.videoplayer2

import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.presentation.productlist.view.ProductListBaseAdapter
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import app.bottomsheet.VideoPlaylistDialog
import app.bottomsheet.OptionListDialog
import app.dispatch2.DispatchingCallback
import app.helpers.ViewUtils
import app.videoplayer2.PremiumVideoPlayerCallback as PlayerCallback
import app.myprofile.ui.OptionSelectHandler
import app.functional.Disposables
import ad.h_2 as SingleCallbackOperator
import app.selection.SelectionCallback
import actions.ActionDispatcher

public fun playerActionsSuspend(
    sequenceIndex: Int,
    lastIndex: PremiumVideoPlayerActivity
): Unit {
    // Each index maps to one action, and an index with no branch of its own, including a negative
    // one, runs the else branch.
    when (sequenceIndex) {
        0 -> {
            // When seeking starts, userSeeking is raised and the hide timer is cancelled so the
            // controls stay visible while the user drags; index 1 undoes both.
            lastIndex.userSeeking = true;
            lastIndex.cancelHideTimer()
        }
        1 -> {
            // When seeking ends, the service is bound first with a callback built from the
            // activity, and only then is the flag cleared and the hide timer restarted.
            ViewUtils.bindService(
                lastIndex,
                PremiumVideoPlayerServiceImpl::class,
                PlayerCallback(lastIndex, 10)
            );
            lastIndex.userSeeking = false;
            lastIndex.scheduleHideTimer()
        }
        2 -> {
            // Force portrait, then hand the orientation back to the sensor
            lastIndex.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            lastIndex.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
        3 -> lastIndex.revealPlayer()
        // Indexes 4 to 7 differ only in the code passed to ActionDispatcher, which runs 14 to 17
        // in the same order.
        4 -> ViewUtils.bindService(
            lastIndex,
            PremiumVideoPlayerServiceImpl::class,
            ActionDispatcher(14)
        )
        5 -> ViewUtils.bindService(
            lastIndex,
            PremiumVideoPlayerServiceImpl::class,
            ActionDispatcher(15)
        )
        6 -> ViewUtils.bindService(
            lastIndex,
            PremiumVideoPlayerServiceImpl::class,
            ActionDispatcher(16)
        )
        7 -> ViewUtils.bindService(
            lastIndex,
            PremiumVideoPlayerServiceImpl::class,
            ActionDispatcher(17)
        )
        // Progress is handled as a Long. For example, progress 10000 gives max(-5000, 0) = 0, so
        // the seek stops at the start. The second ActionHandler argument is 0 here and 1 in the
        // forward case.
        8 -> run {
            // Seek back 15 seconds, not before the start
            ViewUtils.bindService(
                lastIndex, PremiumVideoPlayerServiceImpl::class, ActionHandler(
                    Math.max(lastIndex.activeSeekbar.progress - 15000L, 0L),
                    0
                )
            )
        }
        // With progress 50000 and max 60000, min(65000, 60000) = 60000, so the target never goes
        // past the seekbar maximum.
        9 -> run {
            // Seek forward 15 seconds, not past the end
            ViewUtils.bindService(
                lastIndex,
                PremiumVideoPlayerServiceImpl::class,
                ActionHandler(
                    Math.min(
                        lastIndex.activeSeekbar.progress + 15000L,
                        lastIndex.activeSeekbar.max.toLong()
                    ), 1
                )
            )
        }
        10 -> run {
            // The controls get true only when a player is attached and playWhenReady is true; a
            // null player gives false.
            lastIndex.showControls(
                lastIndex.playerBinding.playerView.getPlayer()?.playWhenReady == true
            )
        }
        11 -> {
            lastIndex.hideControls()
        }
        12 -> {
            val presenter = lastIndex.presenter;
            val track = presenter.currentTrack;
            // Nothing happens without a current track. Any earlier video subscription is disposed
            // first, so it is not left running next to the new one. A new single is then built for
            // the track's VIDEO request, with schedulers applied and a DispatchingCallback on the
            // presenter, and its subscription is stored for the next call to dispose.
            track?.let { it ->
                val disposable = presenter.videoDisposable;
                disposable?.let { Disposables.dispose(it) };
                val id = it.id;
                presenter.videoSingle = SingleCallbackOperator(
                    ViewUtils.applySchedulers(
                        presenter.facade.repository.getTrack(
                            id,
                            TrackRequestType.VIDEO
                        )
                    ),
                    DispatchingCallback(presenter, 4),
                    1
                );
                presenter.videoDisposable = presenter.subscribeVideo()
            }
        }
        13 -> run {
            val presenter = lastIndex.presenter;
            presenter.currentTrack?.let { track ->
                val router = presenter.router;
                val listAdapter = router.playerBinding.productList?.adapter;
                // The product list opens only when the adapter already holds items, and the
                // current track is passed along inside the PlayerActionHandler.
                if (!(listAdapter as ProductListBaseAdapter).items.isEmpty()) {
                    ViewUtils.startActivity(
                        router,
                        ProductListActivity::class,
                        PlayerActionHandler(
                            router,
                            track
                        ),
                        2
                    )
                }
            }
        }
        14 -> lastIndex.onBackPressedDispatcher.onBackPressed()
        15 -> lastIndex.presenter.toggleLike()
        16 -> lastIndex.presenter.showTrackMenu()
        17 -> run {
            val presenter = lastIndex.presenter;
            val videoActivity = presenter.view;
            val trackMap = presenter.trackMap;
            val lastQuery = presenter.lastQuery;
            // "Off" always comes first, followed by the available closed captions
            val aliases = buildMap {
                put("Off", "Off");
                putAll(trackMap)
            };
            // When lastQuery is not a key, indexOf gives -1, which is replaced by 0 so that "Off"
            // is preselected. For example, keys [Off, English] with lastQuery "English" give 1.
            val indexOf = aliases.keys.indexOf(lastQuery).let {
                var abcd = 0
                if (it < 0) {
                    abcd = 0
                } else {
                    abcd = it
                }
                abcd
            }
            // In landscape, the overlay controls are hidden and the playlist dialog is shown;
            // otherwise an option list appears, titled from a string resource and themed from the
            // config. Both dialogs get the map values as labels and the same preselected index,
            // and their handlers get the map or its keys to resolve the choice.
            if (ViewUtils.isLandscape(videoActivity)) {
                ViewUtils.hide(videoActivity.controlsBinding.overlayControls, null);
                VideoPlaylistDialog(
                    videoActivity,
                    indexOf,
                    aliases.values.toList(),
                    SelectionCallback(10, videoActivity, aliases),
                    LibraryPresenter(videoActivity, 1)
                ).show()
            } else {
                val with = videoActivity.config;
                val string = videoActivity.getString(2131951788);
                OptionListDialog(
                    videoActivity,
                    with.useDarkTheme,
                    string,
                    aliases.values.toList(),
                    indexOf,
                    OptionSelectHandler(2, videoActivity, aliases.keys.toList())
                ).show()
            }
        }
        18 -> lastIndex.requestedOrientation = 6
        else -> run {
            val videoActivity = lastIndex.presenter.view;
            val controlsBinding = videoActivity.controlsBinding;
            val trackItem = controlsBinding.trackItem;
            // When a track item exists, a FloatingActionButton is hidden through its own hide
            // call, any other view is set to GONE, and the controls layout is recalculated
            // afterwards.
            trackItem?.let {
                if (it is FloatingActionButton) it.hide() else it.visibility = View.GONE
                videoActivity.updateControlsLayout()
            }
            val minimize = controlsBinding.minimizeButton;
            minimize?.let { ViewUtils.hide(minimize, null) }
            val maximize = controlsBinding.maximizeButton;
            maximize?.let { ViewUtils.show(maximize, null) }
            videoActivity.restoreControls()
            videoActivity.cancelHideTimer();
            // Once the hide timer is cancelled, a ValueConsumer is posted on the main looper to
            // run 500 ms later.
            val handler = Handler(Looper.getMainLooper());
            handler.postDelayed(
                ValueConsumer(videoActivity, 3),
                500L
            )
            // When the player is hidden, the collapsed panel is shown at once; otherwise the
            // expanded panel fades in.
            if (videoActivity.playerHidden) ViewUtils.show(controlsBinding.collapsedPanel) else ViewUtils.fadeIn(
                controlsBinding.expandedPanel
            );
            val maximizeHint = controlsBinding.maximizeHint;
            maximizeHint?.let { ViewUtils.slideInView(maximizeHint)
            }
        }
    }
}
