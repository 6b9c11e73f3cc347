/*
 * Wraps one untyped value with an integer tag so that a single class can serve as a preference
 * store, a content-info view, a content-provider client, a composite media loader, an enum-set
 * constructor, a JSON writer front or a bitmap downloader. Each constructor decides what value
 * holds and which tag it carries. Each interface method then casts value to the one type its role
 * needs, so calling a method meant for another role fails with a ClassCastException. Inside the
 * first class, the tag changes behaviour only in the int constructor and in toString. The second
 * class picks a branch by tag in accept and apply, casting value and the argument for that branch.
 */
package app.wrapper

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.accessibility.AccessibilityNodeInfo
import app.bootstrap.Bootstrap
import app.contentinfo.ContentInfoWrapper
import app.diskcache.PruneWorker
import app.dispatch3.UserFetcher
import app.download.DownloadRequest
import app.functional.BinaryOperation
import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import app.handlers.ArtistNavigation
import runnables.DelayedAction
import app.json.JsonSerializer
import com.clevertap.android.sdk.Logger as CreatorFilter
import app.media.MediaLoader
import com.clevertap.android.sdk.network.DownloadedBitmap.Status as DownloadStatus
import app.network3.DownloadedBitmap
import app.network3.NetworkChecker
import app.playlist.PlaylistSourceKt
import app.playservices.PlayServicesCallback
import app.provider.ContentSource
import app.realm.EmptyLists
import app.library.queries.FixedListFunction
import app.library.queries.RealmCache
import app.rx.RxConversions
import app.sync2.LoginDependencies
import app.sync2.PlaybackCallback
import app.sync2.PlaybackPolicy
import app.sync2.PlayerRepositories
import app.sync2.ProductFacade
import app.sync2.ProductListModel
import app.sync2.ProviderHolder
import app.sync2.RepositoryContainer
import app.sync2.ResultMapper
import app.sync2.UrlTemplateResolver
import app.sync2.UserHolder
import app.sync2.UserSessionHolder
import app.videoplayer.VideoPlayerPresenter
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.android.exoplayer2.util.FlacStreamMetadata
import com.galraro.data.audiobook.AudiobookRepository
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.page.PageCache
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roAudiobookReadHistory
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import player.presenter.ExpandedPlayerPresenter
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.URL
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import kotlin.math.min
import androidx.core.content.ContextCompat

// Members of ArtistTrackMapper that are library internals no app file builds (Firebase Messaging's preference
// store, ContentInfoCompat, a font-provider client, Gson's EnumSet constructor, FLAC seeking, ExoPlayer's
// composite loader, a JSON writer, CleverTap's bitmap download, accessibility collection info). Moved here
// unchanged; held out of the build (see /work/heldout.txt).
private class ArtistTrackMapperLibrary(@JvmField val value: Any?, @JvmField val tag: Int) :
        ContentSource,
        ContentInfoWrapper,
        MediaLoader,
        ObjectConstructor<Any>,
        JsonSerializer {
    /**
     * Holds the SharedPreferences named on the next line under tag 10, then uses a marker file in
     * the no-backup directory to detect a restore. That directory is left out of Android backups,
     * so a missing marker beside non-empty preferences means the preferences came from another
     * install, and they are cleared.
     */
    constructor(context: Context) : this(
            context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE), 10) {
        val noBackupFilesDir:File = ContextCompat.getNoBackupFilesDir(context)
        val checkinFile = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!checkinFile.exists()) {
            try {
                // createNewFile returns false if the file already exists, which skips the clear.
                // Once the marker exists, later constructions skip the whole check.
                if (checkinFile.createNewFile() && !isEmpty()) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    clearPreferences()
                }
            } catch (e: IOException) {
                // A failed file creation is only logged, and only when debug logging is on for
                // that tag; the preferences are left as they are.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }

        }
    }

    /**
     * Synchronized on this instance, as clearPreferences is, so an emptiness check and a clear
     * never interleave.
     */
    @Synchronized private fun isEmpty():Boolean {
        return (value as SharedPreferences).all.isEmpty()
    }

    /**
     * Tag 7 marks a ContentInfo wrapper; toString uses the ContentInfoCompat form only for this
     * tag.
     */
    constructor(contentInfo:ContentInfo) : this(contentInfo, 7)

    /**
     * The unstable client is null when no provider matches the URI, and query and close both
     * accept a null value.
     */
    constructor(context: Context, uri: Uri): this(context.contentResolver.acquireUnstableContentProviderClient(uri), 5)

    /**
     * Tag 9 gets an empty HashMap as its value. Any other tag gets a bare object, so methods that
     * cast value to a concrete type fail on such an instance.
     */
    constructor(tag:Int): this(when (tag) {
            9 -> HashMap<String, Any>()
            else -> Any()
        }, tag) {
        // For every tag but 9, a Handler on the main looper is created with a callback bound to
        // this instance; the handler is not kept in any field.
        when (tag) {
            9 -> Unit
            else -> Handler(Looper.getMainLooper(), PlayServicesCallback(this, 2))
        }
    }

    /**
     * Builds an empty EnumSet for the enum class named by the wrapped Type. Example: for
     * EnumSet<TimeUnit> the first type argument is TimeUnit.class and the result is an empty set
     * of it. A raw EnumSet, or a type argument that is itself generic or a wildcard, throws
     * JsonIOException with the type in the message.
     */
    override fun construct(): Any {
        val type:Type = value as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        val elementType:Type = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        // The element type is erased at runtime, so any enum type argument fits here.
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<TimeUnit>)
    }

    /**
     * Always reports false, so the two locking wrappers below only take and release the lock on
     * value.
     */
    fun handle(source: PlaylistSourceKt?): Boolean = false

    /**
     * Both locking variants use the wrapped value itself as the monitor, so they exclude each
     * other and any other code that locks the same object.
     */
    fun handleLocked(source: PlaylistSourceKt?) {
        synchronized(value!!) { handle(source) }
    }

    fun handleSynchronized(source: PlaylistSourceKt?) {
        synchronized(value!!) { handle(source) }
    }

    /**
     * getClip, getFlags, getSource and getWrapped all read the ContentInfo stored by the tag-7
     * constructor.
     */
    public override fun getClip():ClipData = (value as ContentInfo).clip

    /**
     * Maps a time in microseconds to a FLAC sample index, and that index serves as the seek
     * target.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long = (value as FlacStreamMetadata).getSampleIndex(timeUs)

    override fun getWrapped(): ContentInfo = value as ContentInfo

    /**
     * Releases the client acquired in the Uri constructor; a null client is skipped.
     */
    override fun close() {
        (value as ContentProviderClient?)?.release()
    }

    /**
     * commit writes synchronously and returns only once the cleared store has been written.
     */
    @Synchronized
    fun clearPreferences() {
        (value as SharedPreferences).edit().clear().commit()
    }

    // Long.MIN_VALUE marks a loader that has reached its end.
    override fun getNextLoadPositionUs(): Long {
        // Takes the smallest next-load position over all loaders, ignoring finished ones. Example:
        // loaders at 500, finished and 300 give 300. If every loader is finished, or the array is
        // empty, minTimeUs stays at Long.MAX_VALUE and the result reports finished.
        var minTimeUs: Long = Long.MAX_VALUE
        for (loader in (value as Array<MediaLoader>)) {
            val timeUs: Long = loader.getNextLoadPositionUs()
            if (timeUs != Long.MIN_VALUE) {
                minTimeUs = min(minTimeUs, timeUs)
            }
        }
        return if (minTimeUs == Long.MAX_VALUE) Long.MIN_VALUE else minTimeUs
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    // Keeps asking the loaders to continue until none of them makes progress.
    override fun continueLoading(positionUs: Long): Boolean {
        // Each round finds the earliest next-load position, then lets a loader continue if it sits
        // at that position or if its next load lies at or before positionUs.
        var loadingChunk = false
        while (true) {
            var madeProgress = false
            val loadingLoadTimeUs: Long = getNextLoadPositionUs()
            // Every loader has finished, so nothing more can load and the loop ends with the
            // progress earlier rounds made.
            if (loadingLoadTimeUs == Long.MIN_VALUE) {
                break
            }
            for (loader in (value as Array<MediaLoader>)) {
                val loadTimeUs: Long = loader.getNextLoadPositionUs()
                // && binds tighter than ||. Example: with positionUs 1000 and loaders next at 800
                // and 1200, the earliest is 800, so only the first loader continues; the second
                // joins once its next load is at or before 1000.
                if (loadTimeUs == loadingLoadTimeUs || loadTimeUs != Long.MIN_VALUE && loadTimeUs <= positionUs) {
                    // or does not short-circuit, so every selected loader is asked to continue
                    // even after another one has made progress.
                    madeProgress = madeProgress or loader.continueLoading(positionUs)
                }
            }
            // The result is true if any round made progress. A round without progress ends the
            // method, which keeps the loop from spinning on loaders that cannot advance.
            loadingChunk = loadingChunk or madeProgress
            if (!madeProgress) {
                return loadingChunk
            }
        }
        return loadingChunk
    }

    /**
     * Passes uriQuery as the arguments for the fixed selection "query = ?", with no sort order and
     * no cancellation signal. A RemoteException is logged and turned into a null cursor, and a
     * null client also yields null.
     */
    override fun query(uri: Uri, projection:Array<String>?, uriQuery:Array<String>?):Cursor? {
        return try {
            (value as ContentProviderClient?)?.query(uri, projection, "query = ?", uriQuery, null, null)
        } catch (e:RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    /**
     * Uses the same reduction as getNextLoadPositionUs, applied to buffered positions. It returns
     * the earliest buffered position among unfinished loaders, or Long.MIN_VALUE when all loaders
     * have finished or there are none.
     */
    override fun getBufferedPositionUs(): Long {
        var minTimeUs: Long = Long.MAX_VALUE
        for (loader in (value as Array<MediaLoader>)) {
            val timeUs: Long = loader.getBufferedPositionUs()
            if (timeUs != Long.MIN_VALUE) {
                minTimeUs = min(minTimeUs, timeUs)
            }
        }
        return if (minTimeUs == Long.MAX_VALUE) Long.MIN_VALUE else minTimeUs
    }

    /**
     * Writes src as JSON into an in-memory buffer, using the indent, separator, escape and lenient
     * settings held in value. An IOException is swallowed, so the caller gets whatever text was
     * written before the failure.
     */
    fun serialize(src:Any?):String {
        val writer = StringWriter()
        try {
            val config = value as SerializerConfig
            val jsonWriter = PlaylistFetchFunction(writer, config.indent, config.separator, config.escape, config.lenient)
            jsonWriter.writeValue(src)
            jsonWriter.finish()
            // Flushing after finish makes sure buffered output reaches the StringWriter before it
            // is read.
            jsonWriter.writer.flush()
        } catch (ignored:IOException) {
        }
        return writer.toString()
    }

    /**
     * Forwards the position to every loader in array order; nothing is aggregated.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in (value as Array<MediaLoader>)) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    override fun toString(): String {
        return when(tag) {
            7 -> "ContentInfoCompat{$value}"
            else -> super.toString()
        }
    }

    /**
     * Returns a DownloadedBitmap whose status explains the outcome. NO_IMAGE means a null or blank
     * URL, and NO_NETWORK means a context was given and reports no network. DOWNLOAD_FAILED covers
     * a non-200 response or any thrown error, and SIZE_LIMIT_EXCEEDED means the limit is on and
     * the declared length is larger. Otherwise the result is whatever the worker's stream handler
     * decodes.
     */
    fun downloadBitmap(request: DownloadRequest): DownloadedBitmap {
        CreatorFilter.v("handling bitmap download request in BitmapDownloadRequestHandler....")
        val urlWithoutBaseUrl: String? = request.url
        if (urlWithoutBaseUrl == null || urlWithoutBaseUrl.isBlank()) {
            return DownloadedBitmap(null, DownloadStatus.NO_IMAGE, -1L, null)
        }
        // Collapse repeated slashes, then restore the scheme separator.
        val urlToLoad: String = urlWithoutBaseUrl
            .replace("///", "/")
            .replace("//", "/")
            .replace("http:/", "http://")
            .replace("https:/", "https://")
        val context: Context? = request.context
        return when {
            // A null context skips the connectivity check and goes straight to the download.
            context != null && !NetworkChecker.isNetworkOnline(context) -> {
                CreatorFilter.v("Network connectivity unavailable. Not " +
                    "downloading bitmap. URL was: $urlToLoad")
                DownloadedBitmap(null, DownloadStatus.NO_NETWORK, -1L, null)
            }
            else -> {
                val worker = value as PruneWorker
                CreatorFilter.v("initiating bitmap download in BitmapDownloader....")
                val enabled = Bootstrap.enabled
                // The start time is stored on the worker and handed to the decoder along with the
                // stream.
                worker.downloadStartTime = System.currentTimeMillis()
                val result: DownloadedBitmap = try {
                    val connection = worker.createConnection(URL(urlToLoad))
                    worker.connection = connection
                    connection.connect()
                    if (connection.responseCode != 200) {
                        CreatorFilter.d("File not loaded completely not going forward. URL was: $urlToLoad")
                        DownloadedBitmap(null, DownloadStatus.DOWNLOAD_FAILED, -1L, null)
                    } else {
                        CreatorFilter.v("Downloading $urlToLoad....")
                        val contentLength = connection.contentLength
                        // The limit is checked against the declared length before any body bytes
                        // are read, so an oversized image is refused without downloading it.
                        val (limitEnabled, limitBytes) = worker.sizeLimit
                        if (limitEnabled && contentLength > limitBytes) {
                            CreatorFilter.v("Image size is larger than $limitBytes bytes. Cancelling download!")
                            DownloadedBitmap(null, DownloadStatus.SIZE_LIMIT_EXCEEDED, -1L, null)
                        } else {
                            val inputStream = connection.inputStream
                            worker.streamHandler.decodeBitmap(inputStream, connection, worker.downloadStartTime)
                        }
                    }
                } catch (e: Throwable) {
                    // The failure result is returned from inside the try so that the finally block
                    // still runs and disconnects. An error while disconnecting is only logged and
                    // does not replace the result.
                    try {
                        CreatorFilter.v("Couldn't download the notification icon. URL was: $urlToLoad")
                        e.printStackTrace()
                        return DownloadedBitmap(null, DownloadStatus.DOWNLOAD_FAILED, -1L, null)
                    } finally {
                        try {
                            worker.connection.disconnect()
                        } catch (closeError: Throwable) {
                            CreatorFilter.v("Couldn't close connection!", closeError)
                        }
                    }
                }
                // Reached only when no exception was thrown; the failure path disconnects in its
                // own finally block.
                worker.connection.disconnect()
                result
            }
        }
    }

    /**
     * getDefault creates the shared instance on its first call and returns that same one
     * afterwards. Because instance is a public field, assigning it directly changes what later
     * calls return.
     */
    companion object {
        @JvmField
        var instance: ArtistTrackMapper? = null

        @JvmStatic
        fun getDefault(): ArtistTrackMapper {
            if (instance == null) {
                instance = ArtistTrackMapper(3)
            }
            return instance!!
        }

        /**
         * Wraps a non-hierarchical collection info with the given row count, column count and
         * selection mode, under tag 16.
         */
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): ArtistTrackMapper =
            ArtistTrackMapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 16)
    }

}

// ArtistTrackMapper's app branches whose tags no app file builds (held out of the build with the library ones).
private class ArtistTrackMapperUnbuilt(@JvmField val value: Any?, @JvmField val tag: Int) {
    /**
     * Runs a side effect chosen by tag, casting value to the type that branch needs. No branch
     * reads ctx, and an unlisted tag throws IllegalArgumentException with the tag as its message.
     */
    fun accept(ctx:Any?) {
        when (tag) {
            1 -> (value as VideoPlayerPresenter).view.hideBottomControls()
            19 -> {
                val it = value as LoginDependencies
                // The action runs on the main thread about 100 ms later, whichever thread calls
                // accept.
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(it, 2), 100)
            }
            22 -> {
                val it = value as UserHolder
                it.loader.fetchContent(true)
            }
            else -> throw IllegalArgumentException(tag.toString())
        }
    }
    /**
     * Computes a result chosen by tag, with value as the receiver and ctx as the input. Any tag
     * not listed falls to the last branch, which returns the id of a Product.
     */
    fun apply(ctx:Any?):Any? = when(tag) {
            15 -> {
                val it = value as PageCache
                val carouselList:List<*> = ctx as List<*>
                val diskResponse: String? = it.preferences.readString("carousel_cache")
                // The carousel list counts as cached only when its JSON matches the stored text
                // exactly; a missing entry compares unequal, so the pair then starts with false.
                val isSuccess:Boolean = diskResponse == it.gson.toJson(carouselList)
                Pair(isSuccess, carouselList)
            }
            2 -> {
                val it = value as BinaryOperation
                val pair: Array<*> = ctx as Array<*>
                // ctx must be an array of exactly two elements, which become the two operands; any
                // other size throws.
                if (pair.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + pair.size)
                }
                it.apply2(pair[0], pair[1])
            }
            4 -> {
                val it = value as RealmCache
                val allTracks:List<*> = ctx as List<*>
                val albumType: String = ProductType.ALBUM.value
                it.getByProductType(albumType).map(EmptyLists.INSTANCE).map(FixedListFunction(0, allTracks))
            }
            23 -> {
                // The playlist repository must be a RealmCache here, and the cast throws for any
                // other repository type.
                val it = value as UrlTemplateResolver
                val track = ctx as Track
                (it.playlistRepository as RealmCache).cacheTrack(track)
            }
            24 -> {
                val it = value as PlayerRepositories
                @Suppress("UNCHECKED_CAST") val idList = ctx as List<Int>

                (it.trackRepository as RealmCache).getTracksByIds(idList)
            }
            25 -> {
                val playbackPolicy = value as PlaybackPolicy
                // The MediaAsset in ctx is resolved by the policy's locale provider, and that
                // result is returned.
                playbackPolicy.localeProvider.resolve(ctx as MediaAsset)

            }
            else -> (value as Product).id
        }
    }
