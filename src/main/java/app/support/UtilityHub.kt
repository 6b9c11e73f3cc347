/*
 * Implements many unrelated callback, factory and listener interfaces in one class. Within this
 * class, kind is read only by toString, where 13 gives "EmptyAction". Most methods are stateless
 * one-liners: fixed answers, collection factories, coordinate arithmetic for a board layout,
 * profile-installer logging, media data-source setup and task continuation. The companion holds
 * hex decoding, string-to-ByteString conversion and a fixed settings builder. The one real
 * algorithm is collapseRepeatedFrames, which caps back-to-back repeated blocks of stack frames.
 */
package app.support

import android.content.Context
import android.graphics.Point
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import com.google.android.material.shape.ShapePath
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import ui.board.CarouselLayout as BoardHost
import ui.board.PointBoardListener
import ui.board.PointTransform as ScrollDirection
import app.bytes.ByteString
import app.callback.Callback
import app.charset.TextCharsets
import dagger.internal.Preconditions
import app.core.Wrapper
import app.dispatch.AdPlacement
import app.dispatch2.AdTask
import app.flags.FeatureFlags
import app.hex.HexDigits
import app.dispatch6.ChipGroupHolder
import javax.inject.Provider as InjectProvider
import work.PruneCallback
import app.list.ListHostFragment
import app.media.MediaSourceInitializer
import app.profile.ProfileDiagnostics
import app.report.ReportCallback
import app.functional.VoidAction
import app.dispatch2.SequenceSource
import app.settings.SessionLimits
import app.settings.Settings
import app.settings.SettingsParser
import app.state.StateCheck
import app.text.TrackedText
import app.time.TimeProvider
import app.wrap.ConfigWrapper
import app.wrap.WrapperConfig
import app.wrap.WrapperFactory
import com.google.ads.interactivemedia.pal.PlatformSignalCollector
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.SessionManager
import com.google.gson.internal.ObjectConstructor
import org.json.JSONObject
import java.io.IOException
import java.io.Serializable
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

class UtilityHub : Continuation<Any?, Any?>, PointBoardListener, SettingsParser, ReportCallback, ListHostFragment,
    ProfileDiagnostics, SequenceSource, VoidAction, MediaSourceInitializer, ObjectConstructor<Any>, PlatformSignalCollector, WrapperFactory, StateCheck, InjectProvider<Any?>, Callback {
    /**
     * Set by each constructor; the PruneCallback constructor fixes it at 24 and the four-string
     * one at 14, ignoring their arguments.
     */
    @JvmField val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    companion object {
        @JvmField var instance: UtilityHub? = null

        /**
         * Odd-length input is rejected before any decoding.
         */
        fun decodeHex(hexString: String): ByteString {
            if (hexString.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $hexString".toString())
            }

            val byteArray = ByteArray(hexString.length / 2)
            for (i in byteArray.indices) {
                // Each byte is the high digit shifted left four bits plus the low digit, so digits
                // 1 and 15 give 16 + 15 = 31.
                val highDigit = HexDigits.decodeDigit(hexString[i * 2]) shl 4
                val lowDigit = HexDigits.decodeDigit(hexString[i * 2 + 1])
                // Sums above 127 wrap to negative bytes, e.g. 255 becomes -1.
                byteArray[i] = (highDigit + lowDigit).toByte()
            }
            return ByteString(byteArray)
        }

        /**
         * Ignores timeProvider and returns the same constants on every call, with expiry one hour
         * (3600000 ms) after the current wall-clock time.
         */
        fun createSettings(timeProvider: TimeProvider): Settings {
            val sessionLimits = SessionLimits(8, 0)
            val listeners3C = FeatureFlags(true, false, false)
            val expires = System.currentTimeMillis() + 3600000
            return Settings(expires, sessionLimits, listeners3C, 10.0, 1.2, 60)
        }

        fun toByteString(c: String): ByteString {
            val bytes = c.toByteArray(TextCharsets.DEFAULT)
            // The result keeps the source string alongside its bytes in the default charset.
            return ByteString(bytes).also { it.text = c }
        }
    }

    constructor(pruneCallback: PruneCallback) {
        this.kind = 24
    }

    constructor(acceptAll: String, denyAll: String, more: String, save: String) {
        this.kind = 14
    }

    override fun run() {}

    override fun createDefault(): Wrapper {
        return createWrapper(WrapperConfig.DEFAULT)
    }

    /**
     * Subtracts itemIndex from y and keeps x, so point (5, 20) with index 3 writes (5, 17).
     */
    override fun placeAt(point: Point, itemIndex: Int, coordinateOut: Point) {
        val num = itemIndex.let { point.y - it }
        coordinateOut.set(point.x, num)
    }

    /**
     * Completing the returned task is left to AdTask, which receives the completion source and
     * runs on the given executor.
     */
    override fun collectSignals(context: Context, executor: ExecutorService): Task<*> {
        val taskCompletionSource = TaskCompletionSource<Any>()
        executor.execute(AdTask(3, taskCompletionSource, context, false))
        return taskCompletionSource.task
    }

    /**
     * True when content lies beyond the attached children. That holds when the first child's left
     * edge is right of -offset and it isn't item 0, or when the last child's right edge is left of
     * offset + span and it isn't the last item. With offset 10, a first child at left -5 and
     * position 2 gives true. Needs at least one child, since both lookups are force-unwrapped.
     */
    override fun accepts(host: BoardHost): Boolean {
        val firstAttached = host.getChildAt(0)
        val lastAttached = host
        val lastIndex = lastAttached.childCount - 1
        val last = lastAttached.getChildAt(lastIndex)

        val btLeft = host.offset + host.span
        val firstLeft = host.getDecoratedLeft(firstAttached!!)
        val lastRight = host.getDecoratedRight(last!!)
        val firstPos = host.getPosition(firstAttached)
        val lastPos = host.getPosition(last)

        return (firstLeft > -host.offset && firstPos > 0)
                || (lastRight < btLeft && lastPos < host.itemCount - 1)
    }

    /**
     * Code 9 and unknown codes give an empty message.
     */
    override fun logResultCode(resultCode: Int, throwable: Serializable?) {
        val message = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 log as errors with the throwable, which must then be a Throwable or null
        // for the cast; all other codes log at debug.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, throwable as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    /**
     * Fails through checkNotNull if the SessionManager singleton is null.
     */
    override fun get(): Any {
        val instance = SessionManager.getInstance()
        Preconditions.checkNotNull(instance)
        return instance
    }

    /**
     * Fixed answers regardless of state: isActive is always false and isFinished below is always
     * true.
     */
    override fun isActive(): Boolean {
        return false
    }

    override fun construct(): Any {
        return ArrayList<Any>()
    }

    /**
     * Ignores its argument.
     */
    override fun getUnsetLong(l: Long): Long {
        return -1L
    }

    override fun newConcurrentMap(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    /**
     * countAt, levelOf, weightOf and offsetOf each return one argument unchanged and ignore the
     * rest.
     */
    override fun countAt(drawableHeight: Int, drawableWidth: Int): Int {
        return drawableWidth
    }

    override fun levelOf(pagerPosition: Int): Int {
        return pagerPosition
    }

    fun isSpecialSequence(item: CharSequence): Boolean {
        return item is TrackedText
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * A frame seen before at startIndex proposes a block of i - startIndex frames, and the block
     * counts as a repeat if the next block of that size matches it. Repeats are copied until
     * groupId reaches 10 and dropped after that. Any non-repeating frame resets the count. Fifteen
     * identical frames come out as ten.
     */
    override fun collapseRepeatedFrames(input: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it last began a loop step, so the distance to it
        // gives the candidate block length.
        val map = HashMap<StackTraceElement, Int>()
        val result = arrayOfNulls<StackTraceElement>(input.size)

        var outIndex = 0
        var groupId = 1
        var i = 0
        while (i < input.size) {
            val element = input[i]
            val index = i
            val lastOccurrence = map[element]

            if (lastOccurrence != null) {
                val startIndex = lastOccurrence

                val groupSize = i - startIndex
                // The length check keeps copyOfRange inside the array when the candidate block
                // would run past the end.
                val hasRepeat = i + groupSize <= input.size
                    && input.copyOfRange(startIndex, startIndex + groupSize).contentEquals(
                        input.copyOfRange(i, i + groupSize)
                    )

                if (hasRepeat) {
                    // Skip copying if we already have 10 groups
                    if (groupId < 10) {
                        val fromIndex = i
                        val toIndex = i + (i - startIndex)
                        System.arraycopy(input, fromIndex, result, outIndex, toIndex - fromIndex)
                        outIndex += toIndex - fromIndex
                        groupId++
                    }
                    // Together with the i++ below, this skips the whole matched block, whether it
                    // was copied or dropped.
                    i += (i - lastOccurrence) - 1
                } else {
                    result[outIndex++] = input[i]
                    groupId = 1
                }
            } else {
                result[outIndex++] = input[i]
                groupId = 1
            }

            i++
            map[element] = index
        }

        val trimmed = arrayOfNulls<StackTraceElement>(outIndex)
        System.arraycopy(result, 0, trimmed, 0, outIndex)
        // The original array comes back when nothing was dropped, e.g. A B A B A B keeps all six
        // frames.
        return if (outIndex < input.size) trimmed as Array<StackTraceElement> else input
    }

    override fun drawTo(direction: ScrollDirection, pagerPosition: Int, coordinateOut: Point) {
        // Adds the direction's shift for pagerPosition to the current y and keeps x, so y 40 with
        // a shift of -15 becomes 25.
        val newY = coordinateOut.y + direction.applyTo(pagerPosition)
        coordinateOut.set(coordinateOut.x, newY)
    }

    override fun lengthOf(totalCount: Int): Int {
        return 0
    }

    /**
     * Score is totalCount minus the point's y, so y 30 with totalCount 100 gives 70.0; item is
     * ignored.
     */
    override fun scoreAt(drawableHeight: Point, item: Int, totalCount: Int): Float {
        return (totalCount - drawableHeight.y).toFloat()
    }

    /**
     * True when the span from y - drawableWidth to y + drawableWidth overlaps
     * (-layoutManagerWidth, layoutManagerHeight + layoutManagerWidth). For example, y 50,
     * drawableWidth 10, height 100 and width 20 give 40 < 120 and 60 > -20, so the result is true.
     * The bitmap argument takes no part.
     */
    override fun canMove(drawableHeight: Point, drawableWidth: Int, bitmap: Int, layoutManagerHeight: Int, layoutManagerWidth: Int): Boolean {
        val diff = bitmap.let { drawableHeight.y - drawableWidth }
        val sum = drawableWidth.let { drawableHeight.y + drawableWidth }
        return diff < layoutManagerHeight + layoutManagerWidth && sum > -layoutManagerWidth
    }

    override fun onEvent(event: AdPlacement) {
        event.let { p0: AdPlacement -> }
    }

    override fun weightOf(pagerPosition: Int, totalCount: Int): Int {
        return totalCount
    }

    /**
     * Logs a failed settings fetch with its exception and returns null whether or not the task
     * succeeded.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    override fun toString(): String {
        // Kinds other than 13 fall back to Object's default text.
        return when (kind) {
            13 -> {
                return "EmptyAction"
            }
            else -> super.toString()
        }
    }

    override fun offsetOf(pagerPosition: Int, totalCount: Int): Int {
        return totalCount
    }

    fun applyOffset(alphaAnimValue: Float, totalBackgroundHeight: Float, pageHeight: Float, buttonTextView: ShapePath) {
        // Only alphaAnimValue is used, as the x of a line drawn to (x, 0).
        buttonTextView.lineTo(alphaAnimValue, 0.0f)
    }

    override fun isFinished(): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun attachSource(extractor: MediaExtractor, adSource: Any) {
        // adSource must be a ParcelFileDescriptor, or the cast throws ClassCastException.
        extractor.setDataSource((adSource as ParcelFileDescriptor).fileDescriptor)
    }

    override fun parseSettings(timeProvider: TimeProvider, obj: JSONObject): Settings {
        // Ignores the JSON body and returns the fixed values from createSettings.
        return createSettings(timeProvider)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyPairGenerator(provider: Provider?): Any {
        // Looks the algorithm up in the given provider, or across installed providers when none is
        // given; NoSuchAlgorithmException propagates if it isn't found.
        return if (provider == null) {
            KeyPairGenerator.getInstance("SHA-512")
        } else {
            KeyPairGenerator.getInstance("SHA-512", provider)
        }
    }

    override fun attachMetadataSource(retriever: MediaMetadataRetriever, adSource: Any) {
        retriever.setDataSource((adSource as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * createDefault goes through here with WrapperConfig.DEFAULT.
     */
    override fun createWrapper(config: WrapperConfig): Wrapper {
        return ConfigWrapper(config)
    }

    override fun dispatchEvent(eventType: Int, holder: ChipGroupHolder) {
        // Uses eventType as the horizontal offset applied to the holder target's children.
        holder.target.offsetChildrenHorizontal(eventType)
    }
}
