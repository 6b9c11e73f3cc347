/*
 * A single Runnable that picks one of several UI or playback jobs from an integer code and casts
 * target and payload to the types that job expects. The jobs cover scrolling a live show row into
 * view, stamping view tags, opening a URI, auto-advancing two carousels, syncing the home screen
 * with the media session, checking a swiped player product, reloading player content for new
 * metadata, and forwarding a playlist selection. Any other code runs the music service's playback
 * tick. The tick reads the player position once, then clears an expired sleep timer, may start a
 * fade or cross fade, logs the position, and updates the last position, a pending pause, audiobook
 * progress and the session duration, in that order. Each code must be paired with matching target
 * and payload objects, or the casts throw ClassCastException.
 */
package app.task

import app.intent.MultiActionLambda
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel2.CarouselView
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.track.model.Track
import com.galraro.presentation.live.view.LiveChannelActivity
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.player.view.HPPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.music.model.AudiobookTrackQueue
import app.feed.receivers.ServiceConnectionCallback
import app.playback.FadeInAnimationAction
import player.presenter.PlayerStateCallback as PresenterCallback
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import app.live.LiveShowAdapter
import app.launcher.AppLog as DebugLog
import kotlin.Pair
import playback.ControllerCallback
import app.dranera.PlaybackController
import app.dranera.TrackProductQueueAsset
import app.player.DelegatingPlayer
import app.player.callbacks.ProductCarouselAdapter as PlayerImageAdapter
import playlist.PlaylistPresenter
import app.sync2.PlaybackPolicy
import app.dranera.settings
import app.dranera.playbackUseCase
import app.util.Dimens
import rx.ScheduledCompletable
import schedulers.SchedulerProvider
import ads.ViewBindingLambda as ServiceAction
import app.text.Strings
import app.library.queries.UserRepository as PlaybackTracker
import app.helpers.ViewUtils
import viewtag.ViewTagHelper

/**
 * The three values are plain Java fields. Codes 4, 5, 9, 10, 11, 15, 16, 17 and 26 have their own
 * branches, and every other value falls into the playback tick.
 */
class TaskRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {
    override fun run() {
        when (type) {
            4 -> {
                // Code 4: the target is the live channel screen and the payload is the string id
                // of the show to bring into view.
                val context = target as LiveChannelActivity
                val showId = payload as String

                // indexOfFirst gives -1 when the show is not in this list, and
                // ViewGroup.getChildAt returns null for an index out of range, so a missing show
                // yields null. The child index is assumed to equal the adapter index.
                val otdaily = context.binding.dailyList.let {
                    it.getChildAt((it.adapter as LiveShowAdapter).shows.indexOfFirst { s -> s.stringIdField == showId })
                }

                val otweekly = context.binding.weeklyList.let {
                    it.getChildAt((it.adapter as LiveShowAdapter).shows.indexOfFirst { s -> s.stringIdField == showId })
                }

                // A match in the daily list wins over one in the weekly list. If neither list has
                // the show, the branch does nothing.
                val view = otdaily ?: otweekly ?: return

                // Duration in milliseconds for smoothScrollTo.
                val scrollToDuration = 500

                // The scroll offset uses whichever list holds the matched row, because that list's
                // top sits at its own offset inside the scroll view.
                val scrollTarget = otdaily?.let { context.binding.dailyList } ?: context.binding.weeklyList

                // Acts only when the row's top on screen lies at or below the screen height minus
                // the row height minus a dimension margin. For example, with a 2000 px screen, a
                // 200 px row and a 40 px margin, it acts once the top is at 1760 or lower.
                if (ViewUtils.screenRect(view).top >= ViewUtils.screenHeight(context) - view.height - Dimens.pixelSize(2131165275, context)) {
                    // Collapses the app bar with animation before any scroll is worked out.
                    context.binding.appBar.setExpanded(false, true)
                    // The row's centre in content coordinates, plus the status bar and toolbar
                    // heights, is compared with half the screen height. Only rows whose centre
                    // falls in the lower half are scrolled.
                    if (view.top + scrollTarget.top + ViewUtils.getStatusBarHeight(context) + ViewUtils.getToolbarHeight(context) + (view.height / 2) >= ViewUtils.screenHeight(context) / 2) {
                        // Scrolls so the row's centre lands mid-screen. For example, view.top
                        // 1500, list top 300, screen 2000, status bar 50, toolbar 150 and height
                        // 200 give 1500+300-1000+50+150+100 = 1100.
                        context.binding.scrollView.smoothScrollTo(0,
                            view.top + scrollTarget.top - ViewUtils.screenHeight(context) / 2 + ViewUtils.getStatusBarHeight(context) + ViewUtils.getToolbarHeight(context) + (view.height / 2),
                            scrollToDuration
                        )
                    }
                }
            }
            5 -> {
                // Code 5: the target supplies two tag ids and the payload is the array of views to
                // tag.
                val listener = target as ViewTagHelper
                val arrayOfNulls = payload as Array<View>
                // Each step is skipped on its own when its tag id is View.NO_ID.
                if (listener.timestampTagId != View.NO_ID) {
                    for (view in arrayOfNulls) {
                        // System.nanoTime is monotonic, so the stamp can be compared with later
                        // stamps but is not a wall-clock time.
                        view.setTag(
                            listener.timestampTagId,
                            System.nanoTime()
                        )
                    }
                }
                // Clearing runs after stamping, so if both ids are the same the tag ends up null.
                if (listener.clearedTagId != View.NO_ID) {
                    for (view in arrayOfNulls) {
                        view.setTag(listener.clearedTagId, null)
                    }
                }
            }
            9 -> {
                // Code 9 hands the context and URI to ViewUtils.openUri.
                val context = target as Context
                val uri = payload as Uri
                ViewUtils.openUri(context, uri)
            }
            10 -> {
                // Code 10: home carousel auto-advance. The payload IntRef holds an extra step
                // added to every scroll, so the caller can change it between runs.
                val activity = target as HomeView
                val outState = payload as Ref.IntRef

                // Does nothing while the carousel is paused.
                if (!activity.isCarouselPaused) {

                    fun doIt() {
                        // When the last item is fully visible, the carousel wraps back to position
                        // 0. With an empty adapter the count minus one is -1, which equals
                        // NO_POSITION, so it also scrolls to 0.
                        if ((activity.binding.carousel.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == (activity.binding.carousel.adapter?.itemCount ?: 0) - 1) {
                            activity.binding.carousel.smoothScrollToPosition(0)
                        } else {
                            // Otherwise it scrolls right by the base offset plus the extra step.
                            // For example, 300 + 20 moves 320 px.
                            activity.binding.carousel.smoothScrollBy(activity.carouselOffset + outState.element, 0)
                        }
                    }

                    doIt()

                }
            }
            11 -> {
                // Code 11: brings the home view up to date with the media session, then binds the
                // music service.
                val app = target as HomeView

                // If the session has no controller, the sync is skipped, but the service binding
                // below still happens.
                app.mediaSession.controller?.run {
                    val sourceId = getMetadata()?.let { ViewUtils.getTrackId(it) }
                    val state = getPlaybackState()?.state

                    // The handler runs before lastPlaybackState is overwritten, so during the call
                    // it can still see the previous state.
                    app.onPlaybackStateChanged(sourceId, state)
                    app.lastPlaybackState = getPlaybackState()?.state
                }

                // The payload list is passed to the connection callback, which is created with
                // code 2.
                ViewUtils.bindService(app.context, MusicPlayerServiceImpl::class, ServiceConnectionCallback(2, payload as List<*>, app))
            }
            15 -> {
                // Code 15 uses the same wrap-around scroll as code 10, on the CarouselView's
                // fourth view, but has no pause check.
                val activity = target as CarouselView

                fun doIt() {
                    // The fourth view must be a RecyclerView with a LinearLayoutManager.
                    val list = activity.binding.fourthView as RecyclerView
                    if ((list.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == (list.adapter?.itemCount ?: 0) - 1) {
                        list.smoothScrollToPosition(0)
                    } else {
                        // The payload IntRef is read at scroll time, so the latest value the
                        // caller stored is used.
                        list.smoothScrollBy(activity.scrollStep + (payload as Ref.IntRef).element, 0)
                    }
                }
                doIt()
            }
            16 -> {
                // Code 16: checks the product under the player pager and then binds the music
                // service.
                val player = target as ExpandedPlayerContentView
                val adapter = payload as PlayerImageAdapter

                val products = player.binding.pager.currentItem
                // The pager position modulo the product count gives the product index, so the
                // pager can run past the list. For example, item 7 with 3 products is index 1. The
                // list must not be empty, because modulo zero throws.
                val index = products % adapter.products.size
                // An explicit track shown while explicit content is hidden produces a toast and
                // drops the pending product. The service is still bound afterwards.
                if (adapter.products[index].let { it is TrackProduct && it.isExplicit } && !adapter.showExplicit) {
                    Toast.makeText(player.context, 2131952140, Toast.LENGTH_SHORT).show()
                    player.pendingProduct = null
                }

                // The bound callback receives the player and adapter under code 14.
                ViewUtils.bindService(player.context, MusicPlayerServiceImpl::class, MultiActionLambda(14, player, adapter))
            }
            17 -> {
                // Code 17: the target is the new session metadata and the payload is the player
                // content view that must follow it.
                val metadata = target as MediaMetadataCompat
                val view = payload as HPPlayerContentView

                // Adverts and streams skip the source and product reload, but the image list below
                // is still updated.
                if (!ViewUtils.isAdvert(metadata) && !ViewUtils.isStream(metadata)) {
                    val presenter = view.presenter
                    // A missing current source is treated as id 0.
                    val sourceId = view.currentSource?.sourceId ?: 0
                    val autoPlay = view.isPlaylist
                    val repositories = presenter.facade
                    // When offline, the source request is skipped but loadProduct below still
                    // runs.
                    if (!repositories.playerSettings.isOffline()) {
                        // The scheduled request and its subscription are both kept on the
                        // presenter. Two presenter callbacks, created with codes 0 and 1, are
                        // passed to subscribe.
                        val request = ViewUtils.applySchedulers(repositories.createSource(sourceId, autoPlay))
                        presenter.toggleSource = request
                        presenter.toggleSubscription = ViewUtils.subscribe(
                            request,
                            PresenterCallback(presenter, 0),
                            PresenterCallback(presenter, 1)
                        )
                    }
                    view.presenter.loadProduct(
                        view.currentSource?.sourceId ?: 0,
                        view.isPlaylist
                    )
                }

                // The image list adapter must be the player image adapter type.
                val adapter = view.binding.imageList.adapter as PlayerImageAdapter

                // Once there are products, the background image is hidden and the list takes its
                // place.
                if (adapter.products.isNotEmpty()) {
                    ViewUtils.hide(view.binding.backgroundImage, null)

                    // The result is -1 when no product matches the current source id, and that
                    // value is still passed to toAdapterPosition.
                    val index = adapter.products.indexOfFirst { product ->
                        product.id == view.currentSource?.sourceId
                    }

                    if (adapter.products.isNotEmpty()) {
                        view.binding.imageList.layoutManager?.scrollToPosition(adapter.toAdapterPosition(index))
                    }

                    // repeatMode holds the content type last applied. The whole list is refreshed
                    // only when the type changes, which avoids a rebind on every metadata update.
                    if (adapter.repeatMode !== ViewUtils.getContentType(metadata)) {
                        adapter.repeatMode = ViewUtils.getContentType(metadata)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            // Code 26 sends the payload as the first element of the selection pair, using -1 when
            // it is null. The second element is always -1.
            26 -> {
                (target as PlaylistPresenter).onSelection(Pair(((payload as Int?)?.toInt() ?: -1), -1))
            }
            else -> {
                // Default: the playback tick. The target is the music service and the payload is
                // the ExoPlayer instance it drives.
                val player = target as MusicPlayerServiceImpl
                val controller = player.dispatcher()
                val delegate = payload as com.google.android.exoplayer2.Player

                // ExoPlayer reports this position in milliseconds. The single reading is used for
                // every step of this tick.
                val current = delegate.getCurrentPosition() // Current position
                val now = System.currentTimeMillis()

                // A timestamp of 0 means no timer is set, so the range starts at 1. A positive end
                // earlier than now has expired and is reset. For example, end 1000 with now 2000
                // is cleared.
                val endTimestamp = controller.sleepTimerEndTimestamp
                if (endTimestamp in 1 until now) {
                    DebugLog.print("zzzzzz sleepTimerEndTimestamp set to 0 on tick")
                    controller.sleepTimerEndTimestamp = 0
                }

                val settings = controller.settings

                // The labelled block lets return@crossFade leave only the fade section, so the
                // tracking, audiobook and metadata steps below still run.
                run crossFade@{
                    // When the current asset is not a track product, the whole section is skipped,
                    // position logging included.
                    val previousAsset = controller.currentAsset as? TrackProductQueueAsset ?: return@crossFade
                    val policy = controller.policy
                    val product = previousAsset.trackProduct

                    if (controller.fadeNextPending) {
                        // Start fading into the next track and clear the pending flag
                        val duration = (((product.duration * 1000L) - current) * controller.playbackSpeed()).toLong()
                        // Clearing the flag makes this branch run once per request. The duration
                        // is the remaining milliseconds, from the product's duration in seconds,
                        // multiplied by the playback speed.
                        controller.fadeNextPending = false
                        // The fade cannot outlast the track. For example, 180 s with 170000 ms
                        // played at speed 1 leaves 10000, which is below a 15000 fade, so the fade
                        // lasts 10000.
                        val timeToCompleteFade = min(duration, controller.fadeDuration())

                        val fadePlayer = controller.player
                        val currentPlayer = fadePlayer.currentPlayer
                        // ServiceAction with code 13 is handed to the fade as its end action.
                        val onFadeEnd = ServiceAction(fadePlayer, 13)
                        // The fade animation is posted to the UI thread with the player that is
                        // current now.
                        ViewUtils.runOnUiThread(fadePlayer, FadeInAnimationAction(fadePlayer, timeToCompleteFade, currentPlayer, onFadeEnd))

                        (policy as PlaybackPolicy).reportPlaybackPosition(timeToCompleteFade)

                        // The broadcast carries the chosen fade length under the auto-adjust
                        // extra.
                        val intent = Intent("com.galraro.android.SLEEP_TIMER_AUTO_ADJUST")
                        intent.putExtra("sleep_timer_auto_adjust_duration", timeToCompleteFade)
                        ViewUtils.sendAppBroadcast(controller.player, intent)

                        DebugLog.print("zzzzzz start fading next track with duration $timeToCompleteFade")

                        // isFading blocks the sleep-timer fade and the cross fade on later ticks.
                        controller.isFading = true
                    } else if (controller.sleepTimerEndTimestamp in now until controller.fadeDuration() + now &&
                        !controller.isFading && !controller.fadeNextTriggered
                    ) {
                        // Reached when the sleep timer ends within the next fadeDuration
                        // milliseconds and no fade is running or queued. The remaining time is
                        // computed as in the branch above.
                        val duration = (((product.duration * 1000L) - current) * controller.playbackSpeed()).toLong()

                        // With a 15000 fade: 30000 left gives 15000, 12000 gives 12000, and 5000
                        // with no next track gives 5000. 5000 with a next track gives 0 and sets
                        // fadeNextTriggered. Exactly 15000 left also gives 0 but sets no flag.
                        val timeToCompleteFade: Long = when {
                            duration > controller.fadeDuration() -> controller.fadeDuration()
                            duration in 10000 until controller.fadeDuration() -> duration
                            duration < 10000 && controller.queue?.hasNext() != true -> duration
                            else -> {
                                if (duration < 10000 && controller.queue?.hasNext() == true) {
                                    // The flag stops this branch and the cross fade on later
                                    // ticks.
                                    controller.fadeNextTriggered = true
                                    DebugLog.print("zzzzzz trigger fading next track flag")
                                }

                                0
                            }
                        }

                        // A result of 0 means no fade is started on this tick.
                        if (timeToCompleteFade > 0L) {
                            val fadePlayer = controller.player
                            val currentPlayer = fadePlayer.currentPlayer
                            val onFadeEnd = ServiceAction(fadePlayer, 13)
                            ViewUtils.runOnUiThread(fadePlayer, FadeInAnimationAction(fadePlayer, timeToCompleteFade, currentPlayer, onFadeEnd))

                            (policy as PlaybackPolicy).reportPlaybackPosition(timeToCompleteFade)

                            val intent = Intent("com.galraro.android.SLEEP_TIMER_AUTO_ADJUST")
                            intent.putExtra("sleep_timer_auto_adjust_duration", timeToCompleteFade)
                            ViewUtils.sendAppBroadcast(controller.player, intent)

                            DebugLog.print("zzzzzz start fading current track with duration $timeToCompleteFade")

                            controller.isFading = true
                        }
                    }

                    // Position logging runs on every tick that has a track product and a player
                    // source, before any cross fade decision.
                    val playContext = controller.playerSource
                    if (playContext != null) {
                        // The logged position is the raw position multiplied by the playback
                        // speed.
                        val position = (controller.playbackSpeed() * current).toLong()
                        val sessionId = (controller.currentAsset as TrackProductQueueAsset).sessionId
                        val speed = controller.playbackSpeed()
                        // The use case result is reduced to a Completable and run on the
                        // background scheduler. Its result goes to the controller callback with
                        // code 16.
                        val tracking = controller.playbackUseCase.logTrackPosition(playContext, product, position, sessionId, speed).ignoreElement()
                        ViewUtils.subscribe(
                            ScheduledCompletable(tracking, SchedulerProvider.background(), 0),
                            ControllerCallback(controller, 16)
                        )
                    }

                    // Milliseconds left in the track. The max below turns a negative value, with
                    // the position past the duration, into 0.
                    val remaining = ((product.duration * 1000L) - current).toFloat()
                    // The check starts once the speed-scaled remaining time is at or below the
                    // cross fade length, with cross fade enabled. For example, with a 6000 cross
                    // fade and 5000 left at speed 1, the check starts.
                    if (max(controller.playbackSpeed() * remaining, 0.0f) <= controller.crossFadeDuration.toFloat() &&
                        !controller.crossFadeChecked && settings.isCrossFadeEnabled
                    ) {
                        // The flag is set before the checks, so a failed attempt is not retried on
                        // every following tick.
                        controller.crossFadeChecked = true
                        val asset = controller.currentAsset as TrackProductQueueAsset
                        // The queue must be set here, because the !! throws on null.
                        val nextProduct = controller.queue!!.peekNext()
                        val currentProduct = asset.trackProduct

                        // return@checks leaves the checks and falls through to the failure logging
                        // below.
                        run checks@{
                            if (nextProduct != null && controller.crossFadePlayer != null) {
                                val crossFadeDuration = controller.crossFadeDuration
                                val payloadPosition = controller.payloadPosition
                                // A payload position in [0, crossFadeDuration) blocks the cross
                                // fade. A negative value, or one at or past the cross fade length,
                                // allows it. Only non-video tracks qualify.
                                if ((0L > payloadPosition || payloadPosition >= crossFadeDuration) &&
                                    (currentProduct is Track && !currentProduct.isVideo)
                                ) {
                                    // Each of the three side queues is checked the same way: if it
                                    // is attached to the next product and still has items, the
                                    // cross fade is blocked.
                                    val adQueue = controller.adQueue
                                    if (adQueue != null) {
                                        val attachedTrackId = adQueue.attachedTrackId
                                        val id = nextProduct.id
                                        if (attachedTrackId != null && attachedTrackId == id) {
                                            if (controller.adQueue!!.hasNext()) {
                                                return@checks
                                            }
                                        }
                                    }
                                    val stakkarQueue = controller.stakkarQueue
                                    if (stakkarQueue != null) {
                                        val attachedTrackId = stakkarQueue.attachedTrackId
                                        val id = nextProduct.id
                                        if (attachedTrackId != null && attachedTrackId == id) {
                                            if (controller.stakkarQueue!!.hasNext()) {
                                                return@checks
                                            }
                                        }
                                    }
                                    val identifierQueue = controller.identifierQueue
                                    if (identifierQueue != null) {
                                        val attachedTrackId = identifierQueue.attachedTrackId
                                        val id = nextProduct.id
                                        if (attachedTrackId != null && attachedTrackId == id) {
                                            if (controller.identifierQueue!!.hasNext()) {
                                                return@checks
                                            }
                                        }
                                    }
                                    // Also needs no pending action, a free-trial restriction that
                                    // is off or not applied, and no other fade running or queued.
                                    if (controller.pendingAction == null &&
                                        (!(policy as PlaybackPolicy).isFreeTrialPlayerRestrictionEnabled() || !controller.restrictCrossFade) &&
                                        !controller.fadeNextTriggered && !controller.isFading
                                    ) {
                                        // Blocks the cross fade when the sleep timer ends inside
                                        // [now+fade, now+fade+crossFade). For example, with a
                                        // 15000 fade and a 6000 cross fade, an end between
                                        // now+15000 and now+21000 blocks it. An unset timer (0)
                                        // never blocks.
                                        val fadeStart = controller.fadeDuration() + System.currentTimeMillis()
                                        val fadeEnd = controller.fadeDuration() + (System.currentTimeMillis() + controller.crossFadeDuration)
                                        val sleepEnd = controller.sleepTimerEndTimestamp
                                        if (fadeStart > sleepEnd || sleepEnd >= fadeEnd) {
                                            // The cross fade is prepared, started and followed by
                                            // skipping to the next track. Leaving the block here
                                            // means no failure is logged.
                                            controller.crossFading = true
                                            val servicePlayer = controller.player
                                            servicePlayer.prepareCrossFade()
                                            servicePlayer.startCrossFade()
                                            controller.skipToNext(false)
                                            return@crossFade
                                        }
                                    }
                                }
                            }
                        }

                        // Work out why the cross fade could not start
                        val reason = run reason@{
                            // The conditions are checked again in the same order, and the code of
                            // the first one that fails is returned. The codes only appear in the
                            // log line.
                            if (nextProduct == null) return@reason "1"
                            if (controller.crossFadePlayer == null) return@reason "2"
                            val crossFadeDuration = controller.crossFadeDuration
                            val payloadPosition = controller.payloadPosition
                            // Code 3 also includes the payload position in its text.
                            if (0L <= payloadPosition && payloadPosition < crossFadeDuration) {
                                return@reason Strings.concat(payloadPosition, "3 payload:")
                            }
                            if (currentProduct !is Track) return@reason "4"
                            if (currentProduct.isVideo) return@reason "5"
                            val adQueue = controller.adQueue
                            if (adQueue != null) {
                                val attachedTrackId = adQueue.attachedTrackId
                                val id = nextProduct.id
                                if (attachedTrackId != null && attachedTrackId == id) {
                                    if (controller.adQueue!!.hasNext()) {
                                        return@reason "6"
                                    }
                                }
                            }
                            val stakkarQueue = controller.stakkarQueue
                            if (stakkarQueue != null) {
                                val attachedTrackId = stakkarQueue.attachedTrackId
                                val id = nextProduct.id
                                if (attachedTrackId != null && attachedTrackId == id) {
                                    if (controller.stakkarQueue!!.hasNext()) {
                                        return@reason "7"
                                    }
                                }
                            }
                            val identifierQueue = controller.identifierQueue
                            if (identifierQueue != null) {
                                val attachedTrackId = identifierQueue.attachedTrackId
                                val id = nextProduct.id
                                if (attachedTrackId != null && attachedTrackId == id) {
                                    if (controller.identifierQueue!!.hasNext()) {
                                        return@reason "13"
                                    }
                                }
                            }
                            // Code 12 covers the case where none of the rechecked conditions
                            // fails. The clock is read again, so the sleep window can differ
                            // slightly from the earlier check.
                            if (controller.pendingAction != null) {
                                "8"
                            } else if ((policy as PlaybackPolicy).isFreeTrialPlayerRestrictionEnabled() && controller.restrictCrossFade) {
                                "9"
                            } else if (!controller.fadeNextTriggered && !controller.isFading) {
                                val fadeStart = controller.fadeDuration() + System.currentTimeMillis()
                                val fadeEnd = controller.fadeDuration() + (System.currentTimeMillis() + controller.crossFadeDuration)
                                val sleepEnd = controller.sleepTimerEndTimestamp
                                if (fadeStart <= sleepEnd && sleepEnd < fadeEnd) "11" else "12"
                            } else {
                                "10"
                            }
                        }
                        // Logged whenever the check ran but no cross fade started.
                        DebugLog.print("--------> Cross fade failed due to error $reason")
                    }
                }

                val servicePlayer = controller.player
                // The current position is posted to the UI thread through PlaybackTracker with
                // code 1.
                ViewUtils.runOnUiThread(servicePlayer, PlaybackTracker(servicePlayer, current, 1))

                // Remember the last non-zero position
                if (current != 0L)
                    // Zero readings are skipped, so lastPosition keeps the last non-zero value.
                    controller.lastPosition = current

                // A pending state update is handled once: pause with code 7, then clear the flag.
                if (controller.pendingStateUpdate) {
                    PlaybackController.pause(7, controller, false, false)
                    controller.pendingStateUpdate = false
                }

                // Audiobook progress only applies when the setting is on and the queue is an
                // audiobook queue.
                if (settings.audiobookProgressEnabled) {
                    (controller.queue as? AudiobookTrackQueue)?.let { queue ->
                        if (controller.lastAudiobookId != queue.audiobookId) {
                            // Switching to another audiobook resets the cached elapsed time, so
                            // the new book's first tick reports progress.
                            controller.lastAudiobookId = queue.audiobookId
                            controller.lastAudiobookElapsed = 0L
                        }

                        queue.currentAudiobookChapter()?.let {
                            // The chapter's elapsed time is stored in whole seconds, truncated.
                            // For example, 90500 ms is stored as 90 s, and the chapter is marked
                            // not played.
                            it.elapsedTime = TimeUnit.MILLISECONDS.toSeconds(current)
                            it.isPlayed = false
                        }

                        queue.totalElapsedTime.also {
                            // Progress is reported only when the total elapsed time has changed
                            // since the last report.
                            if (it != controller.lastAudiobookElapsed) {
                                controller.lastAudiobookElapsed = it

                                val isFinished = queue.getIsFinished()
                                // A finished book reports its total time, giving a ratio of 1.
                                // Otherwise, for example, 1800 of 3600 gives 0.5. A total of 0
                                // makes the float division return NaN or Infinity instead of
                                // throwing.
                                val elapsed = if (isFinished) queue.totalTime else queue.totalElapsedTime
                                val ratio = elapsed.toFloat() / queue.totalTime

                                controller.player.updateAudiobookProgress(
                                    queue.audiobookId,
                                    isFinished,
                                    elapsed,
                                    ratio
                                )
                            }
                        }
                    }
                }

                // Replace the placeholder duration in the session metadata
                val metadata = player.mediaSession().controller.metadata
                // A session duration of exactly 1000 is treated as a placeholder. It is replaced
                // once ExoPlayer reports a non-negative duration, since its unset value is
                // negative.
                if (((metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) == 1000L)) && delegate.duration >= 0) {
                    val session = player.mediaSession()
                    // The service's metadata builder is reused, so only the duration changes and
                    // every other field is kept.
                    val builder = player.metadataBuilder()
                    builder.putLong(
                        MediaMetadataCompat.METADATA_KEY_DURATION,
                        delegate.duration
                    )
                    session.setMetadata(builder.build())
                }
            }
        }
    }
}
