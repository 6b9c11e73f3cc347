package runnables

import actions.ActivityAction
import actions.IntentSetup
import android.os.Bundle
import android.os.Trace
import androidx.fragment.app.Fragment
import androidx.work.CoroutineWorker
import com.bumptech.glide.LoaderCallback
import com.bumptech.glide.readMetadata
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.messaging.DeferredTask
import com.google.firebase.messaging.MetadataRepo
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.search.view.AdvancedSearchResultsActivity
import com.galraro.presentation.search.view.SearchActivity
import com.galraro.presentation.subscription.view.InAppBillingActivity
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
import device.DeviceInfo
import ads.InfoDialog
import dialogs.OptionsPanel
import emoji.FontMetadataLoader
import errors.unexpectedListener
import executors.SerialTaskExecutor
import fileutil.mapFontFile
import app.core.MediaButtonCallback as TapGuard
import helpers.finishScreen
import app.helpers.show
import app.helpers.startActivity
import app.helpers.screenWidth
import history.HistoryEntry
import java.util.Locale
import lists.elementFromEnd
import navigation.BackStackUpdate
import overlays.LoadingOverlay
import panels.ExpandablePanel
import player.VideoPlayerImpl
import presenters.DetailPresenter
import presenters.FeedPresenter
import presenters.ListPresenter
import routing.RouteEvent
import app.search.handlers.SearchPresenter
import status.Status
import status.StatusReporter
import typeface.TypefaceFactory
import updates.PendingUpdate
import video.SphericalVideoView
import views.RefreshingView

/**
 * The kinds of [DelayedAction] that are library internals (WorkManager serial executor and
 * coroutine worker, ExoPlayer time bar and spherical video view, EmojiCompat font loader, fragment
 * view state, Material carousel) and that no app file builds; moved here unchanged and held out of
 * the build (/work/heldout.txt).
 */
private class DelayedActionLibrary(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val e = target as TaskDispatcher
                val task = DeferredTask(e, 8)

                val c = e.executor as SerialTaskExecutor
                c.post(task)
            }
            9 -> {
                val e = target as CoroutineWorker
                // Carries a cancelled future over to the coroutine job.
                if(e.future.isCancelled) {
                    e.job.cancel(null)
                }
            }
            10 -> {
                val e = target as DefaultTimeBar

                e.stopScrubbing(false)
            }
            12 -> {
                val e = target as SphericalVideoView
                // Runs only while a surface exists. Both fields are nulled at the end, so a second
                // run does nothing.
                e.surface?.let { surface ->
                    e.player?.let { player ->
                        val engine = player as VideoPlayerImpl
                        // The player's surface is touched only after its thread check.
                        engine.checkThread()
                        // The player is detached only if it still uses this surface, before that
                        // surface is released.
                        if (surface === engine.currentSurface) {
                            engine.setSurface(null)
                        }
                    }
                    val texture = e.surfaceTexture
                    val oldSurface = e.surface
                    texture?.release()
                    oldSurface?.release()
                    e.surfaceTexture = null
                    e.surface = null
                }
            }
            14 -> {
                val e = target as FontMetadataLoader

                // With no callback registered there is nothing to notify, so the font is not
                // fetched.
                synchronized (e.lock) {
                    if (e.callback == null) {
                        return
                    }
                }

                try {
                    val fontRequestResult = e.fetchFont()
                    val resultCode = fontRequestResult.resultCode
                    if (resultCode == 2) {
                        synchronized (e.lock) {
                        }
                    }
                    if (resultCode != 0) {
                        // Non-zero codes go to the catch below and reach onFailed.
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadataRepo = try {
                        // Each Trace section is closed in a finally block, so the sections stay
                        // paired even when creation throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceFactory.impl.createFromFonts(e.context, arrayOf(fontRequestResult), 0)
                        val buffer = mapFontFile(e.context, fontRequestResult.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo(typeface, readMetadata(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read under the lock. cleanUp runs once on either path.
                    synchronized (e.lock) {
                        e.callback?.onLoaded(metadataRepo)
                    }
                    e.cleanUp()
                } catch (t: Throwable) {
                    synchronized (e.lock) {
                        e.callback?.onFailed(t)
                    }
                    e.cleanUp()
                }
            }
            20 -> {
                val e = target as Fragment

                e.mViewLifecycleOwner.stateController.restore(e.mSavedViewRegistryState)
                // Cleared after restoring so the saved state is applied only once.
                e.mSavedViewRegistryState = null
            }
            21 -> {
                val e = target as CarouselLayoutManager
                e.refreshKeylineState()
            }
        }
    }
}
