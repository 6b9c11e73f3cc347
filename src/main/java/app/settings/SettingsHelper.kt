/*
 * One class implements many unrelated interfaces, and its constructor's type chooses what toString
 * and construct return. Most other overrides do nothing or return fixed values. The remaining
 * methods create a fixed set of media extractors, report a sample stream that ends on its first
 * read, parse a settings JSON object into Settings with defaults and an expiry time, and build
 * HmacSHA512 Mac instances. The companion holds static loader error policies and a routine that
 * deletes text around a caret, widened to cover whole PlaceholderSpan ranges.
 */
package app.settings

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import androidx.core.widget.NestedScrollView
import app.compat2.CompatBridge
import com.google.gson.internal.ObjectConstructor
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.flac.FlacExtractor
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.upstream.Loader.UnexpectedLoaderException
import android.view.inputmethod.InputConnection
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import app.dispatch2.SequenceSource
import events.EventSink
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import app.flags.FeatureFlags
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import app.functional.ValueConsumer
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.Provider
import java.util.TreeMap
import java.util.TreeSet
import javax.crypto.Mac
import kotlin.reflect.KClass
import app.lifecycle.Presenter
import media.ListHostFragment
import com.google.android.exoplayer2.extractor.ogg.OggExtractor
import org.json.JSONObject
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import player.PlayerStateListener
import app.time.TimeProvider
import spans.PlaceholderSpan
import rollout.RolloutListener
import scroll.ScrollChangeListener
import app.dispatch5.TaskDispatcher
import tracking.PlayerTracker
import validation.ResultValidator
import viewstate.ViewStateCallback

/**
 * type matters in two places: 13 makes toString return "EmptyConsumer", and 17 makes construct
 * return a TreeSet; any other value takes the default branch there.
 */
class SettingsHelper(@JvmField val type: Int) : ExtractorsFactory,
    RolloutListener, ScrollChangeListener, PlayerStateListener, SettingsParser, Presenter,
    SequenceSource, ViewStateCallback,
    ValueConsumer, EventSink, ListHostFragment, ObjectConstructor<Any>, ResultValidator {
    /**
     * Creates extractors.
     *
     * @return the new extractors.
     */
    @Synchronized
    override fun createExtractors(): Array<Extractor> {
        // Each call builds new extractor instances, so no parsing state carries over between
        // callers.
        return arrayOf(
            TsExtractor(), AdtsExtractor(),
            FlacExtractor(), Mp3Extractor(1), OggExtractor()
        )
    }

    fun validateSerializerArguments(
        kClass: KClass<*>,
        typeArgumentsSerializers: List<*>
    ) {
    }

    /**
     * The overrides from here to bindSource do nothing or return fixed values; isReady is always
     * true, and readData below ends the stream on the first read.
     */
    override fun release() = Unit
    override fun accept(value: Any) = Unit
    override fun reset() {}
    override fun restoreState(bundle: Bundle?) {}
    override fun getTag(): String? = null
    override fun update(bytes: ByteArray, value: Any?, messageDigest: MessageDigest) {}
    override fun isReady(): Boolean = true
    override fun prepare() {}
    override fun skipData(position: Long): Int = 0
    override fun bindSource(sourceHolder: PlayerTracker) {}
    /**
     * Ignores dispatcher and formatRequired, so no format is ever supplied; each call returns
     * RESULT_BUFFER_READ with a buffer flagged as the end-of-stream marker.
     */
    override fun readData(
        dispatcher: TaskDispatcher,
        buffer: DecoderInputBuffer,
        formatRequired: Boolean
    ): Int {
        // Always reports the end of the stream.
        buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM)
        return C.RESULT_BUFFER_READ
    }

    override fun onScrollChanged(view: NestedScrollView, offset: Int) {}

    override fun trackEvent(timestamp: Long, message: String) {}
    override fun onPause() {}
    override fun onResume() {}
    override fun adjustPosition(position: Long): Long = position
    /**
     * Clears the list in place; any instance that is not a MutableList makes the cast throw
     * ClassCastException.
     */
    override fun recycle(instance: Any) {
        (instance as MutableList<*>).clear()
    }

    /**
     * getStepSize(7) gives 6, and any other value, such as 8, gives 3.
     */
    fun getStepSize(value: Int) = if (value == 7) 6 else 3
    override fun toString(): String {
        return when (type) {
            13 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    /**
     * Both collections use natural ordering, so later inserts need Comparable elements or keys, or
     * they throw ClassCastException.
     */
    override fun construct(): Any {
        return when (type) {
            17 -> TreeSet<Any>()
            else -> TreeMap<Any, Any>()
        }
    }

    override fun parseSettings(
        bridge: TimeProvider,
        json: JSONObject
    ): Settings {
        val settingsVersion = json.optInt("settings_version", 0)
        // Cache lifetime in seconds, 3600 by default; it is used only when expires_at is absent.
        val cacheDuration = json.optInt("cache_duration", 3600)
        // The defaults are 10.0 uploads per minute, a backoff base of 1.2 and a 60-second step;
        // the opt getters also fall back to these when a value cannot be coerced.
        val onDemandUploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDuration = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // Without a session object, the empty JSONObject yields the same default, so both branches
        // give SessionLimits(8, 0) unless session sets max_custom_exception_events.
        val sessionData = if (json.has("session")) {
            val sessionJson = json.getJSONObject("session")
            SessionLimits(sessionJson.optInt("max_custom_exception_events", 8), 0)
        } else {
            SessionLimits(JSONObject().optInt("max_custom_exception_events", 8), 0)
        }
        // getJSONObject throws JSONException when features is missing or is not an object, so this
        // is the one required key; inside it only collect_reports defaults to true.
        val featuresJson = json.getJSONObject("features")
        val featureFlagData = FeatureFlags(
            featuresJson.optBoolean("collect_reports", true),
            featuresJson.optBoolean("collect_anrs", false),
            featuresJson.optBoolean("collect_build_ids", false)
        )
        // A present expires_at is used as an absolute time; optLong yields 0 if it is not numeric.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            // cacheDuration 3600 gives now + 3,600,000 ms; the 1000L keeps the product a Long, so
            // large durations cannot overflow Int.
            System.currentTimeMillis() + cacheDuration * 1000L
        }

        return Settings(
            expiresAt,
            sessionData,
            featureFlagData,
            onDemandUploadRate,
            onDemandBackoffBase,
            onDemandBackoffStepDuration
        )
    }

    /**
     * A null provider lets the JCA choose any installed HmacSHA512 provider; both paths throw
     * NoSuchAlgorithmException when none supplies it.
     */
    override fun createMac(provider: Provider?): Mac {
        return if (provider == null)
            Mac.getInstance("HmacSHA512")
        else
            Mac.getInstance("HmacSHA512", provider)
    }

    companion object {
        @JvmField
        var instance: SettingsHelper? = null

        /**
         * Only an InvalidResponseCodeException with status 404 or 410 gives 60000; any other
         * status or IOException gives C.TIME_UNSET.
         */
        @JvmStatic
        fun getInvalidResponseBackoff(error: IOException): Long {
            if (error is InvalidResponseCodeException) {
                val code = error.responseCode
                if (code == 404 || code == 410) {
                    return 60000
                }
            }
            return C.TIME_UNSET
        }

        /**
         * ParserException, FileNotFoundException and UnexpectedLoaderException give C.TIME_UNSET;
         * other errors give 1000 per prior error, capped at 5000: errorCount 1 gives 0, 3 gives
         * 2000, 7 gives 5000, and 0 gives -1000.
         */
        @JvmStatic
        fun getRetryDelay(error: IOException, errorCount: Int): Long {
            return if (error is ParserException ||
                error is FileNotFoundException ||
                error is UnexpectedLoaderException
            ) {
                C.TIME_UNSET
            } else Math.min((errorCount - 1) * 1000, 5000)
                .toLong()
        }

        /**
         * Deletes around a caret only when the range holds a PlaceholderSpan, and then removes
         * each such span whole; it returns false with text unchanged on null text, negative
         * counts, no selection, a range selection, a broken surrogate pair or no placeholder.
         */
        @JvmStatic
        fun deleteSurroundingCodePoints(
            audioSource: InputConnection,
            text: Editable?,
            numberBeforeCursor: Int,
            numberAfterCursor: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (text == null || numberBeforeCursor < 0 || numberAfterCursor < 0) return false
            var startIndex = Selection.getSelectionStart(text)
            var endIndex = Selection.getSelectionEnd(text)
            if (startIndex == -1 || endIndex == -1) return false
            // A range selection is refused; only a caret qualifies.
            if (startIndex != endIndex) return false
            var deletionEnd: Int
            if (inCodePoints) {
                // Find the position of the first of numberBeforeCursor code point characters to delete by
                // scanning the text before the cursor.
                var offsetInChars = Math.max(numberBeforeCursor, 0)
                var deletionStart = -1
                val textLength = text.length
                if (startIndex >= 0 && textLength >= startIndex && offsetInChars >= 0) {
                    // Scanning backwards, prev is true after a low surrogate, so its high
                    // surrogate must come next.
                    var prev = false
                    while (offsetInChars != 0) {
                        --startIndex
                        // Reaching the start mid-pair fails; otherwise the start clamps to 0, so
                        // for "ab" with the caret at 2 and 5 requested, only two code points are
                        // deleted.
                        if (startIndex < 0) {
                            if (prev) {
                                return false
                            }
                            startIndex = 0
                            break
                        }
                        // For "a" plus an emoji at chars 1 and 2, caret 3, one code point: index 2
                        // is low, so prev becomes true; index 1 is high, so the count reaches 0
                        // and deletion starts at 1.
                        val c = text[startIndex]
                        if (prev) {
                            if (Character.isHighSurrogate(c)) {
                                --offsetInChars
                                prev = false
                            } else {
                                // A low surrogate not preceded by a high one is unpaired, so the
                                // whole call fails.
                                return false
                            }
                        } else if (Character.isSurrogate(c)) {
                            if (!Character.isHighSurrogate(c)) {
                                prev = true
                            } else {
                                // A high surrogate met here has no low surrogate after it, since
                                // the caret or a counted char follows it, so the call fails.
                                return false
                            }
                        } else {
                            --offsetInChars
                        }
                    }
                    deletionStart = startIndex
                }
                startIndex = deletionStart
                // Find the position of the last of numberAfterCursor code point characters to delete
                // by scanning the text after the cursor.
                offsetInChars = Math.max(numberAfterCursor, 0)
                deletionEnd = -1
                val length = text.length
                if (endIndex >= 0 && length >= endIndex && offsetInChars >= 0) {
                    // Scanning forwards, prev is true after a high surrogate, so the next char
                    // must be its low surrogate.
                    var prev = false
                    while (true) {
                        if (offsetInChars == 0) {
                            deletionEnd = endIndex
                            break
                        }
                        // At the end of the text, a pending high surrogate leaves deletionEnd at
                        // -1 and the call fails; otherwise deletion stops at the text length.
                        if (endIndex >= length) {
                            if (!prev) {
                                deletionEnd = length
                            }
                            break
                        }
                        val c = text[endIndex]
                        if (prev) {
                            if (Character.isLowSurrogate(c)) {
                                --offsetInChars
                                ++endIndex
                                prev = false
                            } else {
                                // A high surrogate without a following low one breaks with
                                // deletionEnd still -1, which fails the call.
                                break
                            }
                        } else if (Character.isSurrogate(c)) {
                            if (Character.isLowSurrogate(c)) {
                                break
                            }
                            prev = true
                            ++endIndex
                        } else {
                            --offsetInChars
                            ++endIndex
                        }
                    }
                }
                if (startIndex == -1 || deletionEnd == -1) {
                    return false
                }
            } else {
                // Char mode only clamps: in a 4-char text, caret 3 with 5 before and 2 after gives
                // 0 to 4, with no surrogate checks.
                startIndex = Math.max(startIndex - numberBeforeCursor, 0)
                deletionEnd = Math.min(endIndex + numberAfterCursor, text.length)
            }
            val placeholderSpans =
                text.getSpans(startIndex, deletionEnd, PlaceholderSpan::class.java)
            // Without any PlaceholderSpan in the range nothing is deleted, so plain text is never
            // removed here.
            if (placeholderSpans == null || placeholderSpans.isEmpty()) return false
            // Widens the range to cover every span found, for example 4 to 5 with a span at 2 to 6
            // becomes 2 to 6.
            for (span in placeholderSpans) {
                val spanStart = text.getSpanStart(span)
                val spanEnd = text.getSpanEnd(span)
                startIndex = Math.min(spanStart, startIndex)
                deletionEnd = Math.max(spanEnd, deletionEnd)
            }
            startIndex = Math.max(startIndex, 0)
            deletionEnd = Math.min(deletionEnd, text.length)
            // The delete is wrapped in a batch edit on the InputConnection so it is applied as one
            // edit.
            audioSource.beginBatchEdit()
            text.delete(startIndex, deletionEnd)
            audioSource.endBatchEdit()
            return true
        }
    }
}
