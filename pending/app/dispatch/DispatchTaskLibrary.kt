/*
 * Gathers several unrelated helpers behind one class. Its kind field records which role an
 * instance plays. The two shared slots hold that role's state: target is the object worked on,
 * such as a cache, compress format, codec array, char buffer, bottom-sheet behavior or login
 * dependencies. index is that role's number. Each constructor fills these slots for one role, and
 * each method casts target to the type it expects, so calling a method on an instance built for
 * another role throws ClassCastException. The char buffer methods work together: append grows the
 * buffer through ensureCapacity, toString reads it back and release hands it to CharBufferPool.
 */
package app.dispatch

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.view.View
import app.audiobook.ChapterStore
import app.cache.ValueCache
import app.catalog.presenter.HomePresenter
import app.codecs.SourceListener
import com.galraro.data.track.TrackRepository
import app.helpers.TrackListTransform
import app.helpers.ViewUtils
import app.sync2.AlbumTrackHolder as AlbumInteractor
import app.interactors.AlbumQueueInteractor
import app.interactors.AlbumTrackMapper
import app.interactors.DetailTracksInteractor
import app.interactors.LibraryInteractor
import app.sync2.ProductFacade as PlaylistInteractor
import app.interactors.ProfileInteractor
import app.interactors.ProfileListInteractor
import app.interactors.SavedItemInteractor
import app.interactors.SavedStateInteractor
import app.interactors.SavedToggleInteractor
import app.interactors.ToggleFollowUp
import app.interactors.ToggleInteractor
import app.interactors.TrackListInteractor
import app.interactors.TrackPageInteractor
import app.interactors.TrackQueueInteractor
import app.library.LibraryCalls
import app.launcher.AppLog as Logger
import app.media.LoadData
import app.media.LoadInfo
import app.media.MediaListener
import app.media.SourcePeriod
import app.patterns.PatternCache
import app.playback.PlaybackWorker
import app.pool.CharBufferPool
import app.reactive.CompletableStep
import app.reactive.SingleStep
import app.repository.OwnerMapper
import app.repository.TrackMerger
import app.sheets.HeaderListener
import app.sizing.SizeEstimator
import app.sync2.LoginDependencies
import app.sync2.LoginOptions
import app.tasks.IndexedTask
import app.toggles.ToggleCalls
import app.tracks.TrackListMapper
import app.widgets.StateFollowUp
import app.work.ListTask
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.PlaylistActions
import com.galraro.data.playlist.PlaylistMapper
import com.galraro.data.podcast.model.Episode
import com.galraro.data.search.SearchDataSource
import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.response.ElasticSongSearchResult
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.model.User
import com.galraro.data.util.PagedResults
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.main.view.PageAdapter
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.music.controller.MusicPlayerController
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * The roles of [DispatchTask] that are library internals (Google sign-in options builder, size-limited value cache, Glide bitmap
 * transcoder, ExoPlayer codec list, JSON char buffer, pattern cache, Material bottom-sheet accessibility
 * command that sets the sheet state) and that no app file builds;
 * moved here unchanged and held out of the build (/work/heldout.txt).
 */
private class DispatchTaskLibrary : ResourceTranscoder<Bitmap, ByteArray>, SourceListener, HeaderListener {
    /**
     * Role tag set once by each constructor; toString checks it for 25, the char-buffer role.
     */
    @JvmField
    val kind: Int

    /**
     * Role-specific object; each method casts it to its own expected type, so it must match the
     * role the instance was built for. The codec methods leave it null until first use.
     */
    @JvmField
    var target: Any? = null

    /**
     * Role-specific number: the cache size limit, the JPEG quality, the MediaCodecList kind, the
     * bottom-sheet state, or the next write position in the char buffer.
     */
    @JvmField
    var index: Int = 0

    /**
     * Moves the sheet to the state number kept in index and returns true to report the action
     * handled.
     */
    override fun expandSheet(bottomSheetLayout: View?): Boolean {
        (target as BottomSheetBehavior<*>).setState(index)
        return true
    }

    /**
     * Sets only the kind; the marker byte is not read, and target and index keep their defaults
     * until the caller sets them, as create does.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    /**
     * Pairs index with target, which must already hold LoginDependencies or the cast throws.
     */
    fun build(): LoginOptions {
        return LoginOptions(index, target as LoginDependencies)
    }

    companion object {
        @JvmStatic
        fun create(): DispatchTask {
            // Kind 8 with index left at 0, so build on this task yields options with 0 and the
            // default dependencies.
            val task = DispatchTask(8, 0.toByte())
            task.target = LoginDependencies.DEFAULT
            return task
        }
    }

    /**
     * Size-limited cache role: index keeps maxSize as the per-value limit that putValue compares
     * estimated sizes against.
     */
    constructor(maxSize: Int) {
        kind = 1
        val cache = ValueCache(maxSize)
        index = maxSize
        target = cache
    }

    /**
     * Transcoder role: JPEG format with quality 100, both read by transcode.
     */
    constructor() {
        kind = 6
        target = Bitmap.CompressFormat.JPEG
        index = 100
    }

    // index holds the codec list kind: 1 when secure or tunneling codecs are wanted, else 0
    constructor(includeSecure: Boolean, includeTunneling: Boolean) {
        kind = 7
        // Example: (false, false) gives 0, while any pair with a true gives 1. The codec array is
        // not built here; target stays null until a codec method needs it.
        index = if (!includeSecure && !includeTunneling) 0 else 1
    }

    // Drops the value when its estimated size exceeds the limit kept in index
    fun putValue(value: Any, key: String) {
        // Example: with a limit of 100, a value estimated at 150 removes any old entry under key
        // instead of being stored, while one estimated at exactly 100 is stored.
        val size = SizeEstimator.sizeOf(value)
        val cache = target as ValueCache
        if (size > index) {
            cache.entries.remove(key)
            return
        }
        cache.entries.put(key, value)
    }

    /**
     * Builds the codec array on the first call of this method or getCodecCount and reuses it after
     * that; position must lie in 0 until getCodecCount(), or the array access throws.
     */
    override fun getCodecInfo(position: Int): MediaCodecInfo {
        if (target as Array<MediaCodecInfo>? == null) {
            target = MediaCodecList(index).codecInfos
        }
        return (target as Array<MediaCodecInfo>)[position]
    }

    override fun transcode(toTranscode: Resource<Bitmap>, options: Options): Resource<ByteArray>? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Compresses into memory with the format held in target and the quality held in index.
        toTranscode.get().compress(
            target as Bitmap.CompressFormat,
            index,
            byteArrayOutputStream
        )
        // The source bitmap resource is recycled once its bytes are written, so callers must not
        // use it after transcode returns.
        toTranscode.recycle()
        return BytesResource(
            byteArrayOutputStream.toByteArray()
        )
    }

    // Grows the char buffer to at least twice the current size when it cannot hold the extra chars
    fun ensureCapacity(oldSize: Int, additional: Int) {
        // Example: oldSize 10 and additional 4 need 14, so a buffer of 14 or fewer chars grows to
        // 20, the doubled size. With additional 30 the need is 40, which beats 20, so the buffer
        // grows to exactly 40. A buffer equal to the need also grows, because the check uses <=.
        val newSize = additional + oldSize
        val chars = target as CharArray
        if (chars.size <= newSize) {
            val doubled = oldSize * 2
            target = chars.copyOf(if (newSize < doubled) doubled else newSize)
        }
    }

    /**
     * Puts into the PatternCache are serialized on this instance's lock.
     */
    @Synchronized
    fun cachePattern(key: String, pattern: Pattern) {
        (target as PatternCache).put(key, pattern)
    }

    // Returns the char buffer to the shared pool while the pool stays under its limit
    fun release() {
        val chars = target as CharArray
        // The pool counters are read and updated under the pool's lock, so the check and the add
        // happen as one step. A buffer that would bring the total to maxChars or past it is not
        // pooled.
        synchronized(CharBufferPool) {
            val total = CharBufferPool.totalChars
            if (chars.size + total < CharBufferPool.maxChars) {
                CharBufferPool.totalChars = total + chars.size
                CharBufferPool.arrays.addLast(chars)
            }
        }
    }

    fun append(text: String) {
        val length = text.length
        // Empty text returns before any capacity check, so the buffer is neither grown nor
        // written.
        if (length == 0) {
            return
        }
        // index is both the current length and the write offset. Example: with index 5, appending
        // "abc" ensures room for 8, copies into slots 5 to 7, then sets index to 8.
        ensureCapacity(index, length)
        text.toCharArray(target as CharArray, index, 0, text.length)
        index += length
    }

    override fun supportsFeature(
        name: String?,
        mimeType: String?,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        // Answered directly by the codec's capabilities for the given feature name.
        return capabilities.isFeatureSupported(name)
    }

    override fun requiresFeature(name: String?, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(name)
    }

    /**
     * Shares the lazily built array with getCodecInfo, so the first call on either one queries
     * MediaCodecList with the kind held in index.
     */
    override fun getCodecCount(): Int {
        if (target as Array<MediaCodecInfo>? == null) {
            target = MediaCodecList(index).codecInfos
        }
        return (target as Array<MediaCodecInfo>).size
    }

    override fun toString(): String {
        when (kind) {
            // Kind 25 renders the first index chars of the buffer, which is the text appended so
            // far; other kinds use the default object string.
            25 -> return String(target as CharArray, 0, index)
            else -> return super.toString()
        }
    }

}
