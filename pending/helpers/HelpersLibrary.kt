/*
 * Small general-purpose helpers for arrays and collections, parcels, capacity growth, text
 * rendering, serializer lookup, window insets, coroutine start-up and unsigned number parsing.
 * Apart from serializersForTypes, which uses serializerFor for each type when failures must be
 * reported, none of them calls another. The two parsers return null rather than throwing on
 * malformed or overflowing input.
 */
package helpers

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import c0.e0_2
import com.google.android.gms.common.internal.B_2
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.galraro.data.artist.ArtistErrorFallback
import com.galraro.data.artist.ArtistRepository
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import de.E_2
import de.Q_2
import de.V_2
import de.c0_2
import app.helpers.ViewUtils
import filters.CreatorFilter
import app.analytics.FontLoader
import app.analytics.FontWeight
import kotlin.jvm.internal.w_2
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import playback.VideoPlayerService
import sources.Observable
import java.util.Locale

// Library functions that R8 moved into this file (Kotlin collections and unsigned parsing, kotlinx.coroutines
// and kotlinx.serialization internals, GMS safe-parcel, Guava capacity, WindowCompat, a text renderer): no app
// file calls them. Moved here unchanged; held out of the build (see /work/heldout.txt).

fun <T> subarrayContentEquals(array: Array<T>, offset: Int, length: Int, other: List<*>): Boolean {
    // Compares length elements of array, starting at offset, with other using equals. A size
    // mismatch returns false before any element is read, and the caller must keep offset + length
    // within the array.
    if (length != other.size) {
        return false
    }
    for (index in 0 until length) {
        if (array[offset + index] != other[index]) {
            return false
        }
    }
    return true
}

fun <T> subarrayContentToString(array: Array<T>, offset: Int, length: Int, thisCollection: td.e_2<*>): String {
    // Three characters per element plus the brackets is only an initial capacity, and the builder
    // grows as needed.
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        val element = array[offset + index]
        // Identity rather than equality detects a collection that contains itself, which would
        // otherwise recurse while its elements are printed.
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

fun <T : SafeParcelable> deserializeFromBytes(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
    B_2.i(creator)
    val parcel = Parcel.obtain()
    // unmarshall leaves the read position at the end of the data, so the position is reset to 0
    // before the creator reads it.
    parcel.unmarshall(bytes, 0, bytes.size)
    parcel.setDataPosition(0)
    val parcelable = creator.createFromParcel(parcel)
    parcel.recycle()
    return parcelable
}

/**
 * Grows by half plus one; when that is not enough, it jumps to the power of two at or above
 * minCapacity. Example: 10 with minimum 12 gives 16, while 10 with minimum 40 gives
 * highestOneBit(39) = 32, doubled to 64. A negative minCapacity means the requested size itself
 * overflowed.
 */
fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
    if (minCapacity < 0) {
        throw AssertionError("cannot store more than MAX_VALUE elements")
    }
    var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
    if (newCapacity < minCapacity) {
        newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
    }
    // Overflowed: clamp to the largest possible capacity
    return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
}

fun createTypefaceRenderer(context: Context, showSub2Text: Boolean): ya.b_2 {
    // Falls back to the default typeface when no medium font can be loaded.
    val typeface = FontLoader.loadFont(context, FontWeight.MEDIUM) ?: Typeface.DEFAULT
    return ya.b_2(
        ya.h_2(ya.a_2(context, typeface), ya.B_2()),
        ya.g_2(app.consent8.O_2(ya.n_2.CENTER)),
        ya.p_2(showSub2Text)
    )
}

fun KClass<Any>.serializerForClass(
        types: List<KType>,
        serializers: ArrayList<KSerializer<Any?>>
): KSerializer<*>? {
    // Matching is by exact class. List-like classes and sets take the first element serializer;
    // maps, map entries and pairs take the first two; Triple takes the first three, so serializers
    // must hold at least that many entries. Other non-array classes get null here, and null falls
    // through to the lookup on the final line.
    val serializer: KSerializer<*>? = when (this) {
        Collection::class, List::class, MutableList::class, ArrayList::class ->
            de.c_2(serializers[0], 0)
        HashSet::class ->
            de.c_2(serializers[0], 1)
        Set::class, MutableSet::class, LinkedHashSet::class ->
            de.c_2(serializers[0], 2)
        HashMap::class ->
            E_2(serializers[0], serializers[1], 0)
        Map::class, MutableMap::class, LinkedHashMap::class ->
            E_2(serializers[0], serializers[1], 1)
        Map.Entry::class ->
            Q_2(serializers[0], serializers[1], 0)
        Pair::class ->
            Q_2(serializers[0], serializers[1], 1)
        Triple::class ->
            Zd.a_2(serializers[0], serializers[1], serializers[2])
        else ->
            if (this.java.isArray) c0_2((types[0] as w_2).a, serializers[0]) else null
    }
    return serializer ?: V_2.d(this, *serializers.toTypedArray())
}

fun Y5.f_2.serializerFor(type: KType): KSerializer<*> {
    return Sc.a_2.A(this, type, true) ?: V_2.i((type as w_2).a)
}

fun Y5.f_2.serializersForTypes(typeArguments: List<KType>, failOnMissing: Boolean): List<KSerializer<*>>? {
    // In lenient mode, a single type without a serializer makes the whole call return null through
    // the non-local return inside map. In strict mode, serializerFor handles each type instead.
    if (!failOnMissing) {
        return typeArguments.map { type ->
            Sc.a_2.A(this, type, false) ?: return null
        }
    }
    return typeArguments.map { type -> serializerFor(type) }
}

fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    // API 30 and later hand the choice to the platform-level call. Older versions clear the flags
    // when the decor should fit the system windows and set them when it should not.
    if (Build.VERSION.SDK_INT >= 30) {
        e0_2.a(window, decorFitsSystemWindows)
    } else {
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        // 0x700: layout stable, hide navigation and fullscreen layout flags
        decorView.systemUiVisibility =
            if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
    }
}

fun startBlockUndispatched(
        coroutine: Ud.r_2<*>,
        receiver: Ud.r_2<*>,
        block: Fd.o_2<Any?, Any?, Any?>
): Any? {
    val result: Any? = try {
        block.invoke(receiver, coroutine)
    } catch (e: Throwable) {
        Pd.s_2(false, e)
    }
    // A block that suspended returns the marker unchanged, so the caller also suspends.
    if (result === xd.a_2.COROUTINE_SUSPENDED) {
        return xd.a_2.COROUTINE_SUSPENDED
    }
    val state = coroutine.N(result)
    if (state === Pd.C_2.e) {
        return xd.a_2.COROUTINE_SUSPENDED
    }
    if (state is Pd.s_2) {
        throw state.a
    }
    return Pd.C_2.u(state)
}

/**
 * Parses base-10 digits into a UInt. It returns null for an empty string, a lone '+', a leading
 * '-' or other character below '0', any non-digit, or a value above UInt.MAX_VALUE.
 * Character.digit also accepts digits from other Unicode scripts.
 */
fun String.parseUIntOrNull(): UInt? {
    o5.b_2.e(10)
    val length = this.length
    if (length == 0) {
        return null
    }
    val start: Int
    val firstChar = this[0]
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') {
            return null
        }
        start = 1
    } else {
        start = 0
    }
    // 119304647 is UInt.MAX_VALUE / 36
    val limitForMaxRadix = 119304647u
    var limitBeforeMul = limitForMaxRadix
    var result = 0u
    for (index in start until length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) {
            return null
        }
        // A cheap bound is checked first, and the exact bound only once the cheap one is passed.
        // Example: "4294967296" reaches 429496729 after nine digits, which exceeds 119304647, so
        // the limit becomes 429496729. The multiply then gives 4294967290, and adding 6 wraps
        // below that, so the result is null; "4294967295" ends exactly at UInt.MAX_VALUE.
        if (result > limitBeforeMul) {
            // If the bound is already the exact one, exceeding it means multiplying by 10 would
            // overflow.
            if (limitBeforeMul != limitForMaxRadix) {
                return null
            }
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) {
                return null
            }
        }
        result *= 10u
        val beforeAdding = result
        result += digit.toUInt()
        // Unsigned addition wraps around, so a sum smaller than its operand reveals overflow.
        if (result < beforeAdding) {
            return null
        }
    }
    return result
}

/**
 * Uses the same algorithm as parseUIntOrNull over ULong, with ULong.MAX_VALUE as the upper limit
 * and the same two-step bound.
 */
fun String.parseULongOrNull(): ULong? {
    o5.b_2.e(10)
    val length = this.length
    if (length == 0) {
        return null
    }
    val start: Int
    val firstChar = this[0]
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') {
            return null
        }
        start = 1
    } else {
        start = 0
    }
    val radix = 10uL
    // 512409557603043100 is ULong.MAX_VALUE / 36
    val limitForMaxRadix = 512409557603043100uL
    var limitBeforeMul = limitForMaxRadix
    var result = 0uL
    for (index in start until length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) {
            return null
        }
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) {
                return null
            }
            limitBeforeMul = ULong.MAX_VALUE / radix
            if (result > limitBeforeMul) {
                return null
            }
        }
        result *= radix
        val beforeAdding = result
        result += digit.toUInt()
        if (result < beforeAdding) {
            return null
        }
    }
    return result
}

/**
 * Sets indices from fromIndex up to, but not including, toIndex to null; an empty range leaves the
 * array unchanged.
 */
fun <E> Array<E?>.resetRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

// The consent SDK's own initialize (Usercentrics.initialize), as R8 had inlined it into initUsercentrics, which
// now calls the SDK's public initialize.
private fun usercentricsInitializeInlined(options: UsercentricsOptions, applicationContext: Context) {
    if (!app.consent8.M_2.b) {
        app.consent8.M_2.a(options, applicationContext)
    } else {
        app.consent8.M_2.c = Bb.a_2(14, options, applicationContext)
    }
}
