/*
 * Dispatcher2 keeps three untyped slots and an integer kind; the constructor that is used picks
 * the kind and fills the slots, and each method casts the slots to the types it expects for that
 * kind. Kind 13 wraps a Context and a TypedArray for reading styled attributes, kind 18 holds
 * three parallel lists kept ordered by insertSorted, and kind 7 holds three ten-element long
 * arrays. The get method builds objects from providers for kinds 0 and 20, and apply either chains
 * a login (kind 2) or writes a history record. Companion helpers convert between NTP timestamps
 * and Unix milliseconds and pull event data out of JSON. Calling a method on an instance of the
 * wrong kind fails with a ClassCastException.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Choreographer
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthMissingActivityForRecaptchaException
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.station.StationService
import com.galraro.data.station.model.Station
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.user.UserRepositoryImpl
import com.galraro.data.user.model.LoginType
import com.galraro.service.music.model.SavedTrackQueue
import app.sync2.ClientBuilder
import com.galraro.data.packages.PackageRepository
import app.sync2.PackageHolder
import app.sync2.PlayerFacade
import com.galraro.data.user.UserRepository
import com.galraro.data.station.model.request.OfflinePlaybackState
import com.galraro.data.station.StationRepository
import app.galsalin.AppConfig
import app.dranera.PlaybackController
import app.dranera.TrackProductQueueAsset
import javax.inject.Provider
import com.clevertap.android.sdk.Logger
import io.reactivex.functions.Function
import app.library.queries.ProductHistoryWriter
import app.library.queries.RealmCache as HistoryStore
import app.helpers.writeToRealm
import io.realm.Realm
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import app.login2.LoginFlow
import org.json.JSONException
import org.json.JSONObject
import app.videoplayer3.VideoPlaybackController
import app.functional.ValueConsumer
import app.queue.PlayerSource
import app.launcher.AppLog
import playback.PlaybackUseCase
import androidx.core.content.ContextCompat

// Multi-purpose holder; what the fields hold and what the methods do depends on [kind].
class Dispatcher2 : ValueConsumer, Function<Any, Any>, Provider<Any> {

    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    /**
     * Selects the branch in get and apply. The single-int constructor sets it to 7 whenever it is
     * given a kind it does not handle.
     */
    @JvmField var kind: Int = 0

    /**
     * Every other constructor delegates here, so the kind and all three slots are set before any
     * branch-specific setup runs.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 13 layout: first is the Context and second is the TypedArray, which is the layout
     * getColorStateList and recycleAttributes read.
     */
    constructor(context: Context?, typedArray: TypedArray?) : this(context, typedArray, null, 13)

    /**
     * Only 12, 18 and 24 keep their kind. Kind 24 leaves all slots null, and any other value
     * becomes kind 7; for example, Dispatcher2(5).kind is 7.
     */
    constructor(kind: Int) : this(null, null, null, kind) {
        if (kind == 12) {
            // These lists are immutable and empty, so calling insertSorted on a kind 12 instance
            // throws UnsupportedOperationException.
            this.first = Collections.emptyList<Any?>()
            this.second = Collections.emptyList<Any?>()
        } else if (kind == 18) {
            // These are the mutable parallel lists used by insertSorted: names in first, ends in
            // second and starts in third.
            this.first = ArrayList<Any?>()
            this.second = ArrayList<Any?>()
            this.third = ArrayList<Any?>()
        } else if (kind == 24) {

        } else {
            // Each fallback array has ten zeroed slots. The copy constructor also copies exactly
            // ten entries.
            this.kind = 7
            this.first = LongArray(10)
            this.second = LongArray(10)
            this.third = LongArray(10)
        }
    }

    // Copies the three long arrays of another instance.
    constructor(other: Dispatcher2) : this(
        Arrays.copyOf(other.first as LongArray, 10),
        Arrays.copyOf(other.second as LongArray, 10),
        Arrays.copyOf(other.third as LongArray, 10),
        7
    )

    /**
     * Kind 23 stores the Uri, the header map and the body in slot order.
     */
    constructor(uri: Uri?, headers: Map<*, *>, body: String?) : this(uri, headers, body, 23)

    companion object {

        // Seconds between the NTP epoch (1900) and the Unix epoch (1970).
        private const val T0: Long = 2208988800L

        // Offset of the transmit timestamp in an NTP packet.
        private const val TRANSMIT_TIME_OFFSET = 40

        // Only evtData is converted, and the value of evtName is never read. The method returns a
        // new empty map if either key is missing or the conversion throws JSONException.
        @JvmStatic
        fun toEventMap(obj: JSONObject): HashMap<String, Any> {
            val map = HashMap<String, Any>()
            if (obj.has("evtName") && obj.has("evtData")) {
                try {
                    return com.clevertap.android.sdk.Utils.convertJSONObjectToHashMap(obj.getJSONObject("evtData"))
                } catch (e: JSONException) {
                    Logger.v("Could not convert JSONObject to Map - " + e.message)
                }
            }
            return map
        }

        // The caller owns the returned TypedArray and should call recycleAttributes once it has
        // finished reading it.
        @JvmStatic
        fun obtainAttributes(context: Context, set: AttributeSet?, attrs: IntArray): Dispatcher2 {
            return Dispatcher2(context, context.obtainStyledAttributes(set, attrs))
        }

        // The default style resource is 0, so only the theme attribute defStyleAttr supplies the
        // defaults.
        @JvmStatic
        fun obtainAttributesWithStyle(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): Dispatcher2 {
            return Dispatcher2(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

        // Converts an NTP timestamp (seconds since 1900 plus a 32-bit fraction) to Unix milliseconds.
        @JvmStatic
        fun readNtpTimestampMillis(i: Int, bs: ByteArray): Long {
            // Reads the 8-byte big-endian NTP format: whole seconds at offset i and the 32-bit
            // fraction at i + 4.
            val secondsSince1900Epoch = Dispatcher2.readUnsignedInt(
                i,
                bs
            )
            // Multiplying before dividing keeps millisecond precision, and 0xFFFFFFFF * 1000 still
            // fits in a Long. For example, a fraction of 0x80000000 gives 2147483648 * 1000 /
            // 4294967296 = 500 ms.
            val fractionMs = Dispatcher2.readUnsignedInt(i + 4, bs) * 1000L / 0x100000000L
            // For example, seconds = 2208988801 and fraction 0x80000000 give (1) * 1000 + 500 =
            // 1500 ms after the Unix epoch.
            return (secondsSince1900Epoch - T0) * 1000 + fractionMs
        }

        @JvmStatic
        fun readUnsignedInt(i: Int, bs: ByteArray): Long {
            // Masking with 0xFF undoes the byte's sign extension, so 0x80 contributes 128 rather
            // than -128. The result lies in 0..2^32-1, and the array must hold index i + 3.
            return (bs[i].toLong() and 0xFFL shl 24) +
                    ((bs[i + 1].toLong() and 0xFFL) shl 16) +
                    ((bs[i + 2].toLong() and 0xFFL) shl 8) +
                    (bs[i + 3].toLong() and 0xFFL)
        }

        @JvmStatic
        fun writeNtpTimestamp(ntpTimestampMillis: Long, bs: ByteArray) {
            // The timestamp is always written at the fixed transmit offset, so bs needs at least
            // 48 bytes.
            val secondsSince1900 = ntpTimestampMillis / 1000 + T0
            // toByte keeps only the low 8 bits, so each shift yields one byte in big-endian order.
            bs[TRANSMIT_TIME_OFFSET] = (secondsSince1900 shr 24).toByte()
            bs[TRANSMIT_TIME_OFFSET + 1] = (secondsSince1900 shr 16).toByte()
            bs[TRANSMIT_TIME_OFFSET + 2] = (secondsSince1900 shr 8).toByte()
            bs[TRANSMIT_TIME_OFFSET + 3] = secondsSince1900.toByte()
            // Scales the millisecond remainder to units of 2^-32 seconds. For example, 500 ms
            // gives 500 * 4294967296 / 1000 = 0x80000000.
            val fraction = (ntpTimestampMillis - (ntpTimestampMillis / 1000) * 1000) * 0x100000000L / 1000
            bs[TRANSMIT_TIME_OFFSET + 4] = (fraction shr 24).toByte()
            bs[TRANSMIT_TIME_OFFSET + 5] = (fraction shr 16).toByte()
            bs[TRANSMIT_TIME_OFFSET + 6] = (fraction shr 8).toByte()
            // The last byte is random.
            bs[TRANSMIT_TIME_OFFSET + 7] = (Math.random() * 255).toInt().toByte()

        }
    }

    // Stores the midpoint-corrected time from the samples and the sample at index 7.
    fun setClockSamples(timestampsUs: LongArray) {
        (second as AtomicLong).set((timestampsUs[2] - timestampsUs[3] + (timestampsUs[1] - timestampsUs[0])) / 2 + timestampsUs[3])
        (first as AtomicLong).set(timestampsUs[7])
    }

    /**
     * The built object depends on kind: 0 pairs the package and user repositories, 20 builds a
     * video playback controller from the three providers (what kind 1 builds is not known yet).
     */
    override fun get(): Any {
        // Each call invokes the providers again. Kind 0 reads only second and third, and any
        // unhandled kind throws with the kind number as its message.
        return when (kind) {
            0 -> {
                val packagesService = (second as Provider<*>).get() as PackageRepository
                val userGateway = (third as Provider<*>).get() as UserRepository
                PackageHolder(packagesService, userGateway)
            }
            20 -> {
                val useCase = (first as Provider<*>).get() as PlaybackUseCase
                val policy = (second as Provider<*>).get() as PlayerFacade
                val appConfig = (third as Provider<*>).get() as AppConfig
                VideoPlaybackController(useCase, policy, appConfig)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    // Inserts keeping the lists ordered by start, then by end.
    fun insertSorted(etag: String?, startMillis: Double, endMillis: Double) {
        // The slot order differs from the parameter order: starts come from third and ends from
        // second, matching the kind 18 lists.
        val names = first as ArrayList<Any?>
        val starts = third as ArrayList<Any?>
        val ends = second as ArrayList<Any?>
        var insertPos = 0
        // A linear scan finds the first entry that sorts after the new one. Ties on both start and
        // end insert after the existing entries, so equal ranges keep their arrival order.
        while (insertPos < names.size) {
            val start = starts[insertPos] as Double
            val end = ends[insertPos] as Double
            // For example, with starts [1, 3] and ends [5, 2], inserting start 3 and end 1 passes
            // index 0 and stops at index 1 because 3 == 3 and 1 < 2.
            if (startMillis < start || start == startMillis && endMillis < end) {
                break
            }
            insertPos++
        }
        // All three lists grow at the same index, so they stay parallel only if they already had
        // equal sizes.
        names.add(insertPos, etag)
        starts.add(insertPos, startMillis)
        ends.add(insertPos, endMillis)
    }

    /**
     * This method throws for every kind.
     */
    override fun accept(value: Any) {
        throw IllegalArgumentException(kind.toString())
    }

    override fun apply(t: Any): Any {
        // Kind 2 logs in with the stored phone number string and the device token, then maps the
        // login result back to the incoming token. Every other kind writes a history record.
        return when (kind) {
            2 -> {
                val token = t as AuthenticationToken
                val loginFlow = (first as LoginFlow)
                (loginFlow.userService as UserRepositoryImpl).login(second as String,
                    (third as Device).token,
                    LoginType.MSISDN)
                    .map { token }
            }
            else -> {
                val historyGateway = (first as PlaybackUseCase).analyticsRepository
                val sourceId = (second as PlayerSource).sourceId
                // The timestamp is taken when apply runs, not when the instance was built.
                val currentTimeMillis = System.currentTimeMillis()
                // The argument t is not used in this branch; the record is built entirely from the
                // slots.
                writeToRealm(
                    ProductHistoryWriter(historyGateway as HistoryStore, sourceId, third as String, currentTimeMillis, 1)
                )
            }
        }
    }

    /**
     * Resolves the resource id through the Context first. It falls back to the TypedArray when the
     * attribute is absent, is not a resource reference (id 0), or that resolution returns null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val typedArray = second as TypedArray

        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val value: ColorStateList? = ContextCompat.getColorStateList(first as Context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }

        // This may return null when the attribute has no value.
        return typedArray.getColorStateList(index)
    }

    /**
     * After this call the TypedArray must not be read again, so getColorStateList has to run
     * before it.
     */
    fun recycleAttributes() {
        (second as TypedArray).recycle()
    }

}
