/*
 * Serves as several unrelated helpers at once: each constructor fixes `_kind` and fills the shared
 * slots `count`, `_list1`, `_list2` and `_data` with the objects that kind needs. These include a
 * single-thread request queue, a size-limited file cache, a GIF header parser, ImageView tint
 * handling, a WebVTT subtitle, a track-selection result, a WebView overlay detacher and a
 * reference-counted looper thread. Methods other than `apply` never check `_kind`; they cast the
 * slots to the types their kind stored, so calling one on a holder of another kind fails at the
 * first cast. For GIF data the order is `setData` and then `parseHeader`, which reads through
 * `_readByte`, `readBlock`, `skipSubBlocks` and `readColorTable`. Those four share the ByteBuffer
 * in `_data`, the block buffer in `_list1`, the Decoder in `_list2` and the last block length in
 * `count`.
 */
package app.playservices

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.HandlerThread
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import ads.AdsLog
import appcompat.DrawableUtils
import appcompat.TintManager
import bytes.ByteSizeUtil
import cachekey.KeyToFileName
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.zzcjk
import com.google.android.gms.internal.ads.zzftt
import com.google.android.gms.internal.cloudmessaging.zze
import com.google.android.gms.tasks.Task
import com.galraro.data.fenririx.FenriRixRemoteSource
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.user.model.User
import config.EncryptionLevel
import crypto.Decryptor
import encryption.EncryptedKeys
import functions.Function
import gif.Decoder
import gif.Frame
import lambdas.MappingFunction
import logging.Logger
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import overlay.OverlayException
import params.RequestParams
import com.google.android.exoplayer2.RendererConfiguration
import repository.CollectionRepository
import repository.FamilyProfileRepository
import androidx.appcompat.content.res.AppCompatResources
import resources.Styleables
import com.google.android.exoplayer2.text.Cue
import subtitle.Subtitle
import threads.NamedThreadFactory
import tint.TintInfo
import trackselection.TrackSelection
import app.player.tracks.TrackSelectionArray
import tracks.TracksInfo
import viewcompat.ViewCompat
import webvtt.WebvttCue
import widget.TintTypedArray
import androidx.core.widget.ImageViewCompat
import java.io.File
import java.io.FileOutputStream
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Holds the state of several unrelated helpers; [_kind] tells which one an instance serves.
 */
class ResourceHolder : Function<Any, Any>, Subtitle {

    /**
     * Set once per constructor; only `apply` branches on it (2, 4, anything else), every other
     * method trusts the caller to pick a matching one.
     */
    @JvmField
    val _kind: Int

    /**
     * Meaning depends on the kind: number of cues (8), number of renderers (9), size limit (1),
     * length of the last GIF block (6), number of looper users (11), child index of the detached
     * WebView (10), and 1 for the queue kind (0).
     */
    @JvmField
    var count = 0
    /**
     * First slot, e.g. the ImageView, cache directory, cue list, renderer array, GIF block buffer
     * or HandlerThread, depending on the kind.
     */
    @JvmField
    var _list1: Any? = null
    /**
     * Second slot, e.g. the scheduled executor, logger, cue time pairs, TrackSelectionArray, GIF
     * Decoder or the zzftt wrapping the looper.
     */
    @JvmField
    var _list2: Any? = null
    /**
     * Third slot, e.g. the request Queue, key-to-file-name mapper, sorted cue times, GIF
     * ByteBuffer or the lock object for `acquireLooper`.
     */
    @JvmField
    var _data: Any? = null

    // kind 6: GIF header parser, kind 11: looper provider
    constructor(kind: Int) {
        _kind = kind
        // Kinds other than 6 and 11 leave every slot at its default (null or 0).
        when (kind) {
            6 -> {
                // A length byte is at most 255, so 256 bytes hold any block that `readBlock`
                // copies.
                _list1 = ByteArray(256)
                count = 0
            }
            11 -> {
                _list1 = null
                _list2 = null
                count = 0
                // `acquireLooper` synchronizes on this object with `_data!!`, so kind 11 needs it
                // to be non-null before the first call.
                _data = Any()
            }
        }
    }

    /**
     * Stores the arguments unchanged; `apply` reads them for kinds 2 and 4 as a repository, a
     * String passed to `load`, and a RequestParams (kind 2) or an Int? (kind 4).
     */
    constructor(loader: Any?, count: Int, dataFileExtension: String?, dataName: Any?, kind: Int) {
        _kind = kind
        _list1 = loader
        this.count = count
        _list2 = dataFileExtension
        _data = dataName
    }

    /**
     * Kind 5 falls into the last branch of `apply`, which combines each incoming list with
     * `selected` for `user`.
     */
    constructor(repository: CollectionRepository, selected: List<*>?, count: Int, user: User?) {
        _kind = 5
        _list1 = repository
        _list2 = selected
        this.count = count
        _data = user
    }

    constructor(context: Context, executor: ScheduledExecutorService) {
        _kind = 0
        // The first Queue is bound to this holder; `enqueue` replaces it whenever it refuses a
        // request.
        _data = Queue(this)
        count = 1
        _list2 = executor
        // The application context is kept, not the caller's context, because the holder can live
        // on as the companion singleton.
        _list1 = context.applicationContext
    }

    @Throws(OverlayException::class)
    constructor(webView: zzcjk) {
        // Records the WebView's layout params, the result of `zzE()`, its parent and its index in
        // that parent, then removes the view from the parent.
        _kind = 10
        _list2 = webView.layoutParams
        val parent: ViewParent? = webView.parent
        _list1 = webView.zzE()
        // The check comes before `removeView`, so a WebView whose parent isn't a ViewGroup stays
        // attached and construction fails with OverlayException.
        if (parent == null || parent !is ViewGroup) {
            throw OverlayException("Could not get the parent of the WebView for an overlay.")
        }
        _data = parent
        // The index has to be read before removal; once the view is removed, `indexOfChild` no
        // longer finds it.
        count = parent.indexOfChild(webView.zzF())
        parent.removeView(webView.zzF())
        webView.zzao(true)
    }

    constructor(directory: File, count: Int, logger: Logger?) {
        _kind = 1
        _list1 = directory
        // `count` is the limit that `saveData` compares `ByteSizeUtil.sizeOf(value)` against.
        this.count = count
        _list2 = logger
        // `getCacheFile` calls this mapper to turn a key into the file name suffix.
        _data = KeyToFileName.INSTANCE
    }

    constructor(cues: ArrayList<*>) {
        _kind = 8
        _list1 = cues
        count = cues.size
        // Two entries per cue in list order: start at 2i, end at 2i+1. Cues [1,5) and [3,4) give
        // [1,5,3,4].
        _list2 = LongArray(count * 2)
        for (i in 0 until count) {
            val cue = cues[i] as WebvttCue
            val j = i * 2
            val times = _list2 as LongArray
            times[j] = cue.startTime
            times[j + 1] = cue.endTime
        }
        val times = _list2 as LongArray
        // The sorted copy, [1,3,4,5] for the example above, backs `findIndexAfter`, `getTimeAt`
        // and `getTimeCount`; the unsorted pairs stay aligned with the cue list for `getCuesAt`.
        val sortedTimes = Arrays.copyOf(times, times.size)
        _data = sortedTimes
        Arrays.sort(sortedTimes)
    }

    constructor(view: ImageView) {
        _kind = 7
        count = 0
        _list1 = view
    }

    constructor(renderers: Array<RendererConfiguration?>, selections: Array<TrackSelection?>, info: TracksInfo?) {
        _kind = 9
        _list1 = renderers
        _list2 = TrackSelectionArray(selections)
        _data = info
        // `isSet` and `isSameAt` index the renderer array and the selections by the same position,
        // from 0 to `count` - 1.
        count = renderers.size
    }

    override fun apply(o1: Any): Any {
        when (_kind) {
            2 -> {
                // Kind 2 ignores `o1` and loads with the stored count, string and request params.
                val dataSource = (_list1 as PlaylistRepository).dataSource
                val params = _data as RequestParams
                return dataSource.load(count, _list2 as String, params)
            }
            4 -> {
                val user = o1 as User
                val source = (_list1 as FamilyProfileRepository).dataSource
                // Kind 4 takes the user id from the incoming value and passes it with the stored
                // count, string and Int? to the FenriRix source.
                val userId = user.userId
                return (source as FenriRixRemoteSource).load(userId, count, _list2 as String, _data as Int?)
            }
            else -> {
                val list = o1 as List<*>
                // Every kind but 2 and 4 lands here, so the holder must come from the kind 5
                // constructor; a null `selected` throws at `selected!!`.
                val selected = _list2 as List<*>?
                val repository = _list1 as CollectionRepository
                val mapper = MappingFunction(17, _data as User, repository)
                return CollectionRepository.combine(list, selected!!, count, mapper)
            }
        }
    }

    /**
     * Writes the value to the cache file of the key, or deletes that file when the value is too large.
     */
    fun saveData(key: String, value: ByteArray) {
        // A value over the limit isn't written, and any existing file for the key is deleted, so
        // no older value stays stored under it.
        if (ByteSizeUtil.sizeOf(value) > count) {
            deleteFile(key)
            return
        }
        val cacheFile: File = getCacheFile(key)
        if (cacheFile.exists()) {
            cacheFile.delete()
        }
        try {
            val fileOutputStream = FileOutputStream(getCacheFile(key))
            fileOutputStream.use { it.write(value) }
        } catch (exception: Exception) {
            if (_list2 != null) Logger.error(
                "Error in saving data to file",
                exception
            )
        }
    }

    /**
     * Scans every cue's own [start, end) pair linearly, so a cue is active at its start time but
     * not at its end time.
     */
    override fun getCuesAt(time: Long): List<Cue> {
        var list: ArrayList<Cue>? = null
        var builder: SpannableStringBuilder? = null
        var availableCue: Cue? = null
        //count is the number of cues
        for (i in 0 until count) {
            val j = i * 2
            val times = _list2 as LongArray
            if (times[j] <= time && time < times[j + 1]) {
                if (list == null) {
                    list = ArrayList()
                }
                val cue: Cue = (_list1 as ArrayList<*>)[i] as WebvttCue
                // Both fields equal to that float literal mark the cues that the comment below
                // calls non-positioned; other cues are added to the result unchanged.
                if (cue.line == -3.4028235E38f && cue.position == -3.4028235E38f) {
                    if (availableCue == null) {
                        availableCue = cue
                    } else {
                        val subtitle = cue.text
                        // The first unpositioned cue waits in `availableCue`. A second one starts
                        // the builder with both texts, and each further one adds a newline and its
                        // text. Active unpositioned cues A, B and C therefore become one cue
                        // "A\nB\nC".
                        if (builder == null) {//second cue
                            builder = SpannableStringBuilder()
                            builder.append(availableCue.text)
                                .append("\n")
                                .append(subtitle)
                        } else builder.append("\n")
                            .append(subtitle)
                    }
                    //two consecutive non-positioned Cues will be concatenated
                } else {
                    list.add(cue)
                }
            }
        }
        // `list` is non-null here because `availableCue` and `builder` are only set after `list`
        // was created. The merged cue has zero start and end times and goes after all positioned
        // cues; a lone unpositioned cue is added as it is.
        if (builder != null) list!!.add(
            WebvttCue(
                0L,
                0L,
                builder,
                null,
                -3.4028235E38f,
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                -3.4028235E38f,
                Int.MIN_VALUE,
                -3.4028235E38f
            )
        ) else if (availableCue != null) list!!.add(availableCue)
        if (list != null) {
            return list
        }
        // Returns an empty list when no cue covers the time.
        return Collections.emptyList()
    }

    /**
     * Applies the tint to the drawable of the ImageView.
     */
    fun updateTint() {
        val view = _list1 as ImageView
        val drawable = view.getDrawable()
        if (drawable != null) {
            // Runs `DrawableUtils.fixDrawable` on the current drawable before any tint is applied.
            DrawableUtils.fixDrawable(drawable)
        }

        if (drawable != null) {
            val sdk = Build.VERSION.SDK_INT
            // Only on API 21, the view's own image tint list and mode are copied into a TintInfo
            // reused from `_data`. It is applied if either is present, and the method returns.
            if (sdk <= 21 && sdk == 21) {
                if (_data == null) {
                    _data = TintInfo()
                }
                val tintInfo = _data as TintInfo
                tintInfo.mTintList = null
                tintInfo.mHasTintList = false
                tintInfo.mTintMode = null
                tintInfo.mHasTintMode = false
                val tintList: ColorStateList? = ImageViewCompat.getImageTintList(view)
                if (tintList != null) {
                    tintInfo.mHasTintList = true
                    tintInfo.mTintList = tintList
                }
                val tintMode: PorterDuff.Mode? = ImageViewCompat.getImageTintMode(view)
                if (tintMode != null) {
                    tintInfo.mHasTintMode = true
                    tintInfo.mTintMode = tintMode
                }

                // Apply the tint only if it exists.
                if (tintInfo.mHasTintList || tintInfo.mHasTintMode) {
                    TintManager.tintDrawable(drawable, tintInfo, view.drawableState)
                    return
                }
            }
            // Otherwise, or when the view has neither tint on API 21, the TintInfo in `_list2` is
            // applied if there is one.
            val info = _list2 as TintInfo?
            if (info != null) {
                TintManager.tintDrawable(drawable, info, view.drawableState)
            }
        }
    }

    /**
     * Encrypts the plain text of a listed key at MEDIUM level, unless it is already wrapped in brackets.
     */
    fun encryptText(plainText: String, key: String): String {
        var text = plainText
        when (_list1 as EncryptionLevel) {
            EncryptionLevel.MEDIUM -> {
                // Only MEDIUM encrypts, and only for keys in `EncryptedKeys.KEYS`. Text already in
                // brackets is left alone, so "[x]" is returned unchanged, while "x" is encrypted
                // with the string in `_data`.
                if (EncryptedKeys.KEYS.contains(key) && (!text.startsWith('[') || !text.endsWith(']'))) {
                    val crypro = _data as String?
                    text = (_list2 as Decryptor).encryptText(text, crypro)
                }
            }
            else -> {
            }
        }
        return text
    }

    /**
     * Decrypts a bracket-wrapped cipher text; at the level with ordinal 1 only for listed keys.
     */
    fun transformText(cipherText: String, key: String): String {
        var text = cipherText
        // Text not wrapped in brackets passes through unchanged at every level.
        if (text.startsWith('[') && text.endsWith(']')) {
            val level = (_list1 as EncryptionLevel).ordinal
            val crypro = _data as String?
            val decryptor = _list2 as Decryptor
            when (level) {
                // At ordinal 1, a bracketed value of an unlisted key is returned as it is; every
                // other ordinal decrypts all bracketed values.
                1 -> if (EncryptedKeys.KEYS.contains(key)) {
                    return decryptor.decryptText(text, crypro)
                }
                else -> text = decryptor.decryptText(text, crypro)
            }
        }
        return text
    }

    fun getCacheFile(key: String): File {
        val data = _list1 as File
        // The path is the directory, "/CT_FILE_" and the mapped key. A key mapped to "k1" gives
        // "<dir>/CT_FILE_k1".
        val dataPos = (_data as (String) -> Any?).invoke(key) as String

        val fd = File(
            data
                .toString() + "/CT_FILE_" + dataPos
        )
        return fd
    }

    fun hasError(): Boolean {
        // Any nonzero status counts as an error: the parser sets 1 on format or read errors, and
        // `setData(null)` sets 2.
        return (_list2 as Decoder).status != 0
    }

    fun isSet(i: Int): Boolean {
        // An index out of the renderer range throws instead of returning false.
        return (_list1 as Array<RendererConfiguration?>)[i] != null
    }

    fun isSameAt(other: ResourceHolder?, i: Int): Boolean {
        val z = other == null
        // A null holder never matches. Otherwise both the renderer configuration and the selection
        // at the index must be equal under `Util.areEqual`, which also treats two nulls as equal.
        return if (z) false else Util.areEqual(
            (_list1 as Array<RendererConfiguration?>)[i],
            (other!!._list1 as Array<RendererConfiguration?>)[i]
        ) &&
                Util.areEqual(
                    (_list2 as TrackSelectionArray).selections[i],
                    (other._list2 as TrackSelectionArray).selections[i]
                )
    }

    /*
     * returns next event time index or -1 if no more events are found.
     */
    override fun findIndexAfter(time: Long): Int {
        val times = _data as LongArray
        // With `inclusive` false this yields the first sorted time strictly after `time`. With
        // [1,3,4,5], time 3 gives 2 (value 4), and time 5 gives 4, which is past the end and
        // becomes -1.
        val nextPlayEventIndex = Util.binarySearchCeil(times, time, false, false)
        return if (nextPlayEventIndex >= times.size) -1 else nextPlayEventIndex
    }

    /**
     * get time at index i
     */
    override fun getTimeAt(index: Int): Long {
        // Both bounds are checked, so an index outside 0 until the number of times throws
        // IllegalArgumentException.
        Assertions.checkArgument(index >= 0)
        val times = _data as LongArray
        Assertions.checkArgument(index < times.size)
        return times[index]
    }

    override fun getTimeCount(): Int {
        // Counts both the start and the end of every cue, so n cues give 2n times.
        return (_data as LongArray).size
    }

    /**
     * Read GIF file header information.
     */
    fun parseHeader(): Decoder {
        // `setData` must come first: it creates the buffer and Decoder that this method reads.
        if (_data == null) {
            throw IllegalStateException("You must call setData() before parseHeader()")
        }
        // A decoder already in error is returned without reading any bytes.
        if (hasError()) {
            return _list2 as Decoder
        }
        val header = _list2 as Decoder
        val data = _data as ByteBuffer

        var id = ""
        // Reads six signature bytes but checks only the "GIF" prefix; the version characters
        // aren't checked.
        for (i in 0..5) {
            id += _readByte().toChar()
        }

        if (!id.startsWith("GIF")) {
            header.status = 1
        } else {
            // Logical screen size.
            header.width = data.short.toInt()
            header.height = data.short.toInt()

            // Packed fields
            val packed = _readByte()
            header.hasGlobalTable = (packed and 0x80) != 0 // 1   : global color table flag.
            // The low three bits n give 2^(n+1) entries: 0 gives 2 and 7 gives 256.
            header.globalColorTableSize = 2 shl (packed and 7)
            header.bgIndex = _readByte()     // Background color index.
            _readByte()      // Pixel aspect ratio.
            if (header.hasGlobalTable && !hasError()) {
                header.globalColorTable = readColorTable(header.globalColorTableSize)
                val globalTable = header.globalColorTable
                if (globalTable != null) {
                    // `bgIndex` comes from one unsigned byte (0 to 255), so it always falls inside
                    // the 256-entry table.
                    header.bgColor = globalTable[header.bgIndex]
                }
            }
        }

        if (!hasError()) {
            var done = false
            // Each pass reads one introducer byte; the loop ends at the trailer byte or once the
            // status turns nonzero.
            while (!done && !hasError() && header.frameCount <= Int.MAX_VALUE) {
                when (_readByte()) {
                    0x21 /*33*/ -> {
                        when (_readByte()) {
                            // Label 0x01 (a plain text extension in the GIF format) has no effect
                            // on the header and is skipped.
                            0x01 -> {
                                skipSubBlocks()
                            }
                            //graphics control extension
                            0xf9 /*249*/ -> {
                                //start a control block
                                header.currentFrame = Frame()
                                //ignore block size
                                _readByte()
                                val packed = _readByte()
                                val frame = header.currentFrame!!
                                // Bits 2 to 4 give the disposal method, with 0 stored as 1. For
                                // example, packed 0x09 gives disposal 2 with transparency on.
                                frame.disposalMethod = (packed and 0x1c) shr 2
                                if (frame.disposalMethod == 0) {
                                    frame.disposalMethod = 1
                                }
                                frame.transparency = (packed and 1) != 0
                                var delayInHundredths: Short = data.short
                                // The delay is in hundredths of a second and stored in
                                // milliseconds; values below 2 become 10. A delay of 5 gives 50
                                // ms, and a delay of 0 gives 100 ms.
                                if (delayInHundredths < 2) {
                                    delayInHundredths = 10
                                }
                                frame.delay = delayInHundredths * 10
                                frame.transparentColorIndex = _readByte()
                                //ignore BlockTerminator
                                _readByte()
                            }
                            0xfe /*254*/ -> {
                                //comment extension
                                skipSubBlocks()
                            }
                            0xff /*255*/ -> {
                                //application extension
                                readBlock()
                                var app = ""
                                // The application id is the first 11 bytes of the first block. For
                                // "NETSCAPE2.0", data sub-blocks are read until a zero-length one
                                // sets `count` to 0.
                                val block = _list1 as ByteArray
                                for (i in 0..10) {
                                    app += block[i].toInt().toChar()
                                }
                                if (app == "NETSCAPE2.0") {
                                    do {
                                        readBlock()
                                        if (block[0].toInt() == 1) {
                                            // A sub-block starting with 1 carries a little-endian
                                            // 16-bit loop count: bytes 0x03 0x00 give 3, and 0 is
                                            // stored as -1.
                                            val loopCount =
                                                (block[1].toInt() and 0xff) or ((block[2].toInt() and 0xff) shl 8)
                                            header.loopCount = loopCount
                                            if (header.loopCount == 0) {
                                                header.loopCount = -1
                                            }
                                        }
                                    } while (count > 0 && !hasError())
                                } else {
                                    skipSubBlocks()
                                }
                            }
                            else -> {
                                skipSubBlocks()
                            }
                        }
                    }

                    0x2c /*44*/ -> {
                        if (header.currentFrame == null) {
                            header.currentFrame = Frame()
                        }
                        // Left, top, width and height of the image, each a little-endian short.
                        header.currentFrame!!.ix = data.short.toInt()
                        header.currentFrame!!.iy = data.short.toInt()
                        header.currentFrame!!.iw = data.short.toInt()
                        header.currentFrame!!.ih = data.short.toInt()
                        val packed = _readByte()
                        val lctFlag = (packed and 0x80) != 0
                        //2^(size+1)
                        val lctSize = Math.pow(2.0, ((packed and 7) + 1).toDouble()).toInt()
                        val frame = header.currentFrame!!
                        frame.interlace = (packed and 0x40) != 0
                        if (lctFlag) {
                            frame.lct = readColorTable(lctSize)
                        } else {
                            frame.lct = null //No local color table.
                        }
                        // Saves the buffer position of the LZW minimum code size byte; the image
                        // data after it is only skipped here.
                        header.currentFrame!!.bufferFrameStart = data.position()
                        // LZW minimum code size
                        _readByte()
                        skipSubBlocks()
                        if (!hasError()) {
                            // A frame is counted and listed only if its data was skipped without
                            // error.
                            header.frameCount++
                            header.frames.add(header.currentFrame)
                        }
                    }

                    0x3b /*59*/ -> {
                        done = true
                    }

                    else -> {
                        // Any other introducer byte is a format error, which also ends the loop.
                        header.status = 1
                    }
                }
            }
            if (header.frameCount < 0) {
                header.status = 1
            }
        }
        return header
    }

    /**
     * Reads next variable length block from input into the block buffer.
     */
    fun readBlock() {
        // The first byte is the block length, 0 to 255; that many bytes are then copied into the
        // block buffer from index 0.
        count = _readByte()
        if (count > 0) {
            var n = 0
            try {
                while (n < count) {
                    val toRead = count - n
                    (_data as ByteBuffer).get(_list1 as ByteArray, n, toRead)
                    n += toRead
                }
            } catch (e: Exception) {
                (_list2 as Decoder).status = 1
            }
        }
    }

    /**
     * Reads color table as 256 RGB integer values
     *
     * @param ncolors int number of colors to read
     * @return int array containing 256 colors (packed ARGB with full alpha)
     */
    fun readColorTable(ncolors: Int): IntArray? {
        val nbytes = 3 * ncolors
        var colorTable: IntArray? = null
        val c = ByteArray(nbytes)
        try {
            (_data as ByteBuffer)[c]
            colorTable = IntArray(256) // max size to avoid bounds checks
            var i = 0
            var j = 0
            while (i < ncolors) {
                val r = c[j].toInt() and 0xff
                val g = c[j + 1].toInt() and 0xff
                val b = c[j + 2].toInt() and 0xff
                // Each RGB triple becomes an opaque ARGB int: bytes 0x12 0x34 0x56 give
                // 0xFF123456.
                colorTable[i] = -0x1000000 or (r shl 16) or (g shl 8) or b
                i++
                j += 3
            }
        } catch (e: BufferUnderflowException) {
            Logger.warn("GifHeaderParser", "Format Error Reading Color Table", e)
            (_list2 as Decoder).status = 1
        }
        return colorTable
    }

    fun _readByte(): Int {
        return try {
            (_data as ByteBuffer).get().toInt() and 0xff
        } catch (e: Exception) {
            (_list2 as Decoder).status = 1
            // At the end of the buffer the status becomes 1 and 0 is returned, so callers run on
            // briefly but their loops stop on `hasError`.
            0
        }
    }

    fun deleteFile(key: String): Boolean {
        val file = getCacheFile(key)
        // Returns whether a file existed, not whether `delete` succeeded.
        return if (file.exists()) {
            file.delete()
            true
        } else {
            false
        }
    }

    /**
     * Resets the parser to read the given GIF data; null marks an open error.
     */
    fun setData(data: ByteArray?) {
        if (data != null) {
            // `ByteBuffer.wrap` shares the array, so later changes to `data` show through the
            // buffer.
            val buffer = ByteBuffer.wrap(data)
            _data = null
            // Clears the block buffer and starts a fresh Decoder and block length, so nothing from
            // a previous image remains.
            Arrays.fill(_list1 as ByteArray, 0.toByte())
            _list2 = Decoder()
            count = 0
            // The byte order is set on the read-only view because that is the buffer the read
            // methods use.
            val readOnlyBuffer = buffer.asReadOnlyBuffer()
            _data = readOnlyBuffer
            (readOnlyBuffer as Buffer).position(0)
            (_data as ByteBuffer).order(ByteOrder.LITTLE_ENDIAN)
        } else {
            // Null data clears the buffer and marks the current decoder, made if none exists, with
            // status 2.
            _data = null
            // A Decoder is created only when none exists, so setting status 2 doesn't fail on a
            // fresh parser.
            if (_list2 == null) {
                _list2 = Decoder()
            }
            (_list2 as Decoder).status = 2
        }
    }

    fun setImageResource(resId: Int) {
        val view = _list1 as ImageView
        // A resource id of 0 clears the image; either way `updateTint` runs afterwards so the
        // current tint applies to the new drawable.
        if (resId != 0) {
            val drawable: Drawable? = AppCompatResources.getDrawable(view.context, resId)
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable)
            }
            view.setImageDrawable(drawable)
        } else {
            view.setImageDrawable(null)
        }
        updateTint()
    }

    /**
     * Skips variable length blocks up to and including next zero length block.
     */
    fun skipSubBlocks() {
        try {
            var blockSize: Int
            do {
                // Each sub-block is a length byte followed by that many bytes; the loop stops
                // after the zero-length terminator.
                blockSize = _readByte()
                val data = _data as ByteBuffer
                (data as Buffer).position(data.position() + blockSize)
            } while (blockSize > 0)
        } catch (e: IllegalArgumentException) {
            (_list2 as Decoder).status = 1
        }
    }

    /**
     * add a request
     */
    @Synchronized
    fun enqueue(_operation: Request): Task<*> {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Queueing $_operation")
        }
        // If the current Queue refuses the request, a new Queue replaces it and takes the request.
        // Because the method is synchronized, two callers can't swap the queue at the same time.
        if (!(_data as Queue).add(_operation)) {
            val queue = Queue(this)
            _data = queue
            queue.add(_operation)
        }
        // Returns the request's own Task, so callers wait on that request whichever Queue took it.
        return _operation.task.task
    }

    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val view = _list1 as ImageView
        val context = view.context
        val styleable = Styleables.APP_COMPAT_IMAGE_VIEW
        val a = TintTypedArray.obtainStyledAttributes(
            context,
            attrs,
            styleable,
            defStyleAttr
        )
        // The raw attribute data is saved on the view before any value is read.
        ViewCompat.saveAttributeDataForStyleable(
            view,
            view.context,
            styleable,
            attrs,
            a.wrapped as TypedArray,
            defStyleAttr
        )
        try {
            var drawable = view.drawable
            val data = a.wrapped as TypedArray
            // The drawable at index 1 is loaded only when the view has no drawable yet.
            if (drawable == null) {
                val resourceId: Int = data.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = AppCompatResources.getDrawable(view.context, resourceId)
                    if (drawable != null) {
                        view.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable)
            }

            // Index 2 is read as the image tint list and index 3 as the tint mode; each is set
            // only if present.
            if (data.hasValue(2)) {
                val attr = a.getColorStateList(2)
                val currentSdk = Build.VERSION.SDK_INT
                ImageViewCompat.setImageTintList(view, attr)
                if (currentSdk == 21) {
                    // On API 21, refresh the drawable state and set the drawable again
                    drawable = view.drawable
                    if (drawable != null && ImageViewCompat.getImageTintList(view) != null) {
                        if (drawable.isStateful) {
                            drawable.state = view.drawableState
                        }
                        view.setImageDrawable(drawable)
                    }
                }
            }

            if (data.hasValue(3)) {
                // Passing null as the default means a tint mode value that `parseTintMode` doesn't
                // recognize yields null.
                val mode = DrawableUtils.parseTintMode(data.getInt(3, -1), null)
                val currentSdk = Build.VERSION.SDK_INT
                ImageViewCompat.setImageTintMode(view, mode)
                if (currentSdk == 21) {
                    // On API 21, refresh the drawable state and set the drawable again
                    drawable = view.drawable
                    if (drawable != null && ImageViewCompat.getImageTintList(view) != null) {
                        if (drawable.isStateful) {
                            drawable.state = view.drawableState
                        }
                        view.setImageDrawable(drawable)
                    }
                }
            }
        } finally {
            // Recycled in `finally`, so the typed array is released even if reading an attribute
            // throws.
            a.recycle()
        }
    }

    fun acquireLooper(): Looper {
        // Every check and change of the user count happens under the lock held in `_data`.
        synchronized(_data!!) {
            // The first user starts the HandlerThread and stores the zzftt built from its looper
            // in `_list2`. If the thread already exists at a count of 0, threads waiting on the
            // lock object are woken instead.
            if (count == 0) {
                if (_list1 == null) {
                    AdsLog.debug("Starting the looper thread.")
                    val handlerThread = HandlerThread("LooperProvider")
                    _list1 = handlerThread
                    handlerThread.start()
                    _list2 = zzftt((_list1 as HandlerThread).looper)
                    AdsLog.debug("Looper thread started.")
                } else {
                    AdsLog.debug("Resuming the looper thread")
                    (_data as Object).notifyAll()
                }
            } else {
                Preconditions.checkNotNull(
                    _list1 as HandlerThread?,
                    "Invalid state: handlerThread should already been initialized."
                )
            }
            // Each call adds one user, so the first call moves the count from 0 to 1 and the next
            // from 1 to 2; the looper returned is always that of the same thread.
            count++
            return (_list1 as HandlerThread).looper
        }
    }

    companion object {
        @JvmField
        var instance: ResourceHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ResourceHolder {
            if (instance == null) {
                zze.zza()
                instance = ResourceHolder(
                    context,
                    Executors.unconfigurableScheduledExecutorService(
                        Executors.newScheduledThreadPool(
                            1, NamedThreadFactory("MessengerIpcClient")
                        )
                    )
                )
            }
            return instance!!
        }
    }
}
