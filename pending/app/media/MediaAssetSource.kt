/*
 * Exposes one MediaAsset as a playable source. createPeriod builds a SearchOptions period that
 * reads the asset's location through a CachedMediaDataSource, which is given the factories' cipher
 * and HTTP client. prepareSource stores the caller and reports an initial position at once. The
 * class also receives source-info updates and passes them to the stored listener, but drops those
 * without a duration once one had a duration. Event-listener registration, error checks and
 * period-info callbacks do nothing.
 */
package app.media

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.dispatch.DispatchTask
import app.keys.ActionHandler
import app.player.PlaybackError
import app.player.PlaybackPeriod
import app.query.RealmQueryFilters
import app.settings.SettingsHelper
import app.stream.source.CachedMediaDataSource
import app.sync2.BindingInitializer
import com.google.android.exoplayer2.upstream.Allocator
import app.upstream.SourceCaller
import com.galraro.data.stream.model.MediaAsset
import java.util.concurrent.CopyOnWriteArrayList

internal class MediaAssetSource(
    private val mediaAsset: MediaAsset,
    private val factories: BindingInitializer,
    private val rendererFactory: SettingsHelper,
    private val eventListener: DispatchTask
) : BaseShelfView, SourceInfoListener, GridHostFragment {

    private var listener: SourceInfoListener? = null

    /**
     * Tracks whether the last timeline passed on had a first-period duration. Once this is true,
     * later timelines without one are ignored.
     */
    private var hasDuration = false
    private val period = PlaybackPeriod()

    override fun removeEventListener(sourceListener: SourceEventListener?) {
    }

    override fun checkForErrors() {
    }

    override fun addEventListener(
        mainHandler: Handler?,
        sourceListener: SourceEventListener?
    ) {
    }

    override fun createPeriod(
        tag: PageLoadFunction?,
        allocator: Allocator?,
        startPositionUs: Long
    ): BitCodecs {
        // Holds a single entry that pairs a main-looper Handler with eventListener. It is passed
        // to the ActionHandler built below.
        val eventDispatcher = CopyOnWriteArrayList<UserRepository>().apply {
            val mainLooper = Looper.getMainLooper()
            val mainHandler = Handler(mainLooper)
            add(UserRepository(mainHandler, eventListener))
        }
        return SearchOptions(
            Uri.parse(mediaAsset.location),
            CachedMediaDataSource(
                    factories.cipher,
                    mediaAsset,
                    factories.httpClientProvider.get()
                ),
            rendererFactory.createExtractors(),
            SettingsHelper(27),
            ActionHandler(17, eventDispatcher, PageLoadFunction(0)),
            this,
            allocator,
            0
        )
    }

    /**
     * Only periods made by createPeriod can be released here. Any other BitCodecs throws
     * ClassCastException at the cast.
     */
    override fun releasePeriod(mediaPeriod: BitCodecs) {
        (mediaPeriod as SearchOptions).release()
    }

    override fun prepareSource(
        caller: SourceInfoListener,
        mediaTransferListener: SourceCaller?
    ) {
        // The caller is stored before the first report, so later onSourceInfoChanged calls can
        // reach it.
        listener = caller
        // The time value Long.MIN_VALUE + 1 is the same marker that onSourceInfoChanged treats as
        // "no duration".
        caller.onSourceInfoChanged(this, PlaybackPosition(-9223372036854775807L, false), null)
    }

    override fun releaseSource(caller: SourceInfoListener?) {
        // After release, incoming updates still change hasDuration but reach no listener.
        listener = null
    }

    override fun onPeriodInfoChanged(durationUs: Long, isSeekable: Boolean) {
    }

    override fun onSourceInfoChanged(
        source: BaseShelfView?,
        timeline: PlaybackError?,
        manifest: RealmQueryFilters?
    ) {
        // The !! throws on a null timeline. Only period 0 is checked.
        val newHasDuration = timeline!!.getPeriod(0, period, false).durationUs != 
            -9223372036854775807L
        if (hasDuration && !newHasDuration) {
            // No valid duration. Keep the timeline that already had one.
            return
        }
        // For example, a first period of 5_000_000 us sets this to true, and a later timeline with
        // the marker then returns early above.
        hasDuration = newHasDuration
        listener?.onSourceInfoChanged(source, timeline, manifest)
    }
}
