/*
 * Gathers many unrelated behaviours behind one object whose target, mode and guarded fields mean
 * different things in each use. The uses are an observer that unwraps HTTP responses, a
 * separator-joining visitor, a looper check, a resource recycler, a bitmap stream decoder, a
 * billing logger, a sign-in finisher, bottom-sheet inset handling, toolbar submenu callbacks, a
 * text-direction check, a storage disclosure builder and a JSON writer. Each method casts target
 * to the type its use needs, so it works only when target holds that type. Depending on the
 * method, guarded acts as a terminal flag, a first-item flag, a reentrancy guard, a failure flag
 * or a switch.
 */
package app.dispatch

import disposal.StreamHandle
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.exceptions.CompositeException
import network.ApiResponse
import retrofit2.adapter.rxjava3.HttpException
import stream.StreamObserver
import visit.IntSource
import visit.IntVisitor
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import broadcast.BroadcastManager
import broadcast.ReceiverRecord
import callbacks.ResultCallback
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zziv
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galraro.data.ad.model.Advertisement
import com.galraro.data.station.model.TrackExtras
import com.galraro.data.track.model.LyricContentType
import com.galraro.data.track.model.LyricRow
import com.galraro.data.user.UserFunctions
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject
import compat.InsetsCompat as WindowInsetsWrapper
import consent.StorageContent
import consent.StorageDetails
import consent.StorageLabels
import consent.StorageSection
import consentmodel.StorageInfo
import defaults.EmptyEntries
import disclosure.DisclosureListBuilder
import disposal.StreamHandle
import io.reactivex.rxjava3.exceptions.Exceptions
import escape.JsonEscapes
import functions.ValueFunction
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import image.BitmapResult
import image.BitmapStatus
import insets.ViewInsetsHandler as InsetsListener
import insets.LayoutUtils
import app.chip.SearchOptions as Padding
import io.reactivex.rxjava3.exceptions.CompositeException
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import com.clevertap.android.sdk.Logger as SdkLogger
import menu.MenuCallback
import menu.MenuModel
import network.ApiResponse
import player.LyricsLoader
import player.TrackLoader
import presenter.ScreenPresenter
import resource.RecycleCallback
import resource.RecyclableResource
import retrofit2.adapter.rxjava3.HttpException
import signin.ResultLoader
import signin.SignInCallbacks
import io.reactivex.Single
import stream.StreamObserver
import telemetry.EventPriority
import telemetry.TelemetryEvent
import textdir.DirectionAlgorithm
import toolbar.ToolbarMenuHost
import transport.EventSender
import tuple.ValuePair
import ui.ViewHelpers
import visit.IntSource
import visit.IntVisitor
import androidx.core.content.ContextCompat
import app.helpers.ViewUtils

/**
 * The roles of [ArtistNavigation] that are library internals (Realm looper check, Glide resource
 * recycler, CleverTap bitmap download, Play billing logger, GMS sign-in and broadcast manager,
 * Material bottom-sheet insets, appcompat toolbar menu, text direction, Usercentrics storage
 * section, kotlinx.serialization JSON writer, Retrofit's RxJava 3 body observer, a list joiner) and that no app file builds; moved here unchanged
 * and held out of the build (/work/heldout.txt).
 */
private class ArtistNavigationLibrary : androidx.lifecycle.B_2<Any?>, MenuCallback, io.realm.internal.Capabilities, InsetsListener,
    StreamObserver<Any?>, IntVisitor {
    /**
     * Holds the delegate for whichever role this instance plays. Methods cast it without checking
     * its type.
     */
    @JvmField
    var target: Any? = null
    /**
     * Each constructor sets mode. Only toString reads it, and it treats 1 as the sign-in role.
     */
    @JvmField
    var mode: Int = 0
    @JvmField
    var guarded = false

    /**
     * A successful response forwards only its body. Any other response becomes an HttpException
     * delivered as the terminal error. guarded is set first, so a later onError or onComplete from
     * upstream is not passed on a second time.
     */
    override fun onNext(obj: Any?) {
        val response = obj as ApiResponse
        val successful = response.raw.isSuccessful()
        val observer = target as StreamObserver<Any?>
        if (successful) {
            observer.onNext(response.body)
        } else {
            guarded = true
            val e = HttpException(response)
            try {
                observer.onError(e)
            } catch (th: Throwable) {
                Exceptions.throwIfFatal(th)
                RxJavaPlugins.onError(CompositeException(e, th))
            }
        }
    }

    /**
     * Once an HTTP error has gone downstream, a further upstream error cannot be delivered, so it
     * goes to the global handler wrapped in an AssertionError.
     */
    override fun onError(th: Throwable) {
        if (!guarded) {
            (target as StreamObserver<Any?>).onError(th)
            return
        } else {
            val error = AssertionError("This should never happen! Report as a bug with the full stacktrace.")
            error.initCause(th)
            RxJavaPlugins.onError(error)
        }
    }

    /**
     * Suppressed after an HTTP error, because that error already ended the stream downstream.
     */
    public override fun onComplete() {
        if (!guarded) {
            (target as StreamObserver<Any?>).onComplete()
        }
    }

    public override fun onSubscribe(handle: StreamHandle) {
        (target as StreamObserver<Any?>).onSubscribe(handle)
    }

    /**
     * guarded marks the first item, so only later items get a separator. Visiting 3, 5 and 7 with
     * guarded set to true appends "3, 5, 7".
     */
    public override fun visit(source: IntSource, i: Int) {
        if (guarded) {
            guarded = false
        } else {
            (target as StringBuilder).append(", ")
        }
        (target as StringBuilder).append(i)
    }

    fun isGuarded(): Boolean = guarded

    /**
     * Mode 15 records the calling thread's looper, which may be null, and flags threads named like
     * IntentService workers. checkCanDeliverNotification then rejects both cases.
     */
    constructor(mode: Int) {
        this.mode = mode
        // Any mode other than 15 stores a handler on the main looper, which is the handler
        // runOrPost posts to.
        when (mode) {
            15 -> {
                target = Looper.myLooper()
                val name = Thread.currentThread().name
                guarded = name != null && name.startsWith("IntentService[")
            }
            else -> target = Handler(Looper.getMainLooper(), RecycleCallback(0))
        }
    }

    /**
     * Text-direction setup: guarded is the answer isRtlText gives when no scanned character
     * decides a direction.
     */
    constructor(j1: DirectionAlgorithm, guarded: Boolean) {
        this.mode = 7
        this.target = j1
        this.guarded = guarded
    }

    /**
     * The loader is not stored. Only the callbacks are kept, for toString and m to use.
     */
    constructor(loader: ResultLoader, callbacks: SignInCallbacks) {
        this.mode = 1
        this.guarded = false
        this.target = callbacks
    }

    /**
     * Reads the whole stream in 16 KiB chunks before decoding it. A non-null target turns on
     * progress logging, and guarded decides whether the raw bytes are also returned.
     */
    fun decodeBitmapStream(stream: InputStream, connection: HttpURLConnection, startTime: Long): BitmapResult {
        val logger = target as SdkLogger?
        if (logger != null) {
            SdkLogger.v("reading bitmap input stream in BitmapInputStreamDecoder....")
        }
        val buffer = ByteArray(16384)
        val byteStream = ByteArrayOutputStream()
        var totalBytesRead = 0
        var bytesRead: Int
        while (stream.read(buffer).also { bytesRead = it } != -1) {
            totalBytesRead += bytesRead
            byteStream.write(buffer, 0, bytesRead)
            logger?.let { SdkLogger.v("Downloaded $totalBytesRead bytes") }
        }
        logger?.let { SdkLogger.v("Total download size for bitmap = $totalBytesRead") }
        val bytes = byteStream.toByteArray()
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val contentLength = connection.contentLength
        // A Content-Length of -1 means the length is unknown, so any byte count is accepted.
        // Otherwise a mismatch returns DOWNLOAD_FAILED with elapsed time -1; for example, 16,384
        // bytes read against a declared 20,000.
        if (contentLength != -1 && contentLength != totalBytesRead) {
            logger?.let { SdkLogger.d("File not loaded completely not going forward. URL was: ${connection.url}") }
            return BitmapResult(null, BitmapStatus.DOWNLOAD_FAILED, -1L, null)
        }
        val elapsedTime = System.currentTimeMillis() - startTime
        val rawData = if (guarded) bytes else null
        return BitmapResult(bitmap, BitmapStatus.SUCCESS, elapsedTime, rawData)
    }

    /**
     * guarded is set while a resource recycles inline. A recycle call that arrives during that
     * time, or any call with forcePost, is posted to the handler instead of nesting.
     * Synchronization keeps the flag consistent across threads.
     */
    @Synchronized
    fun runOrPost(resource: RecyclableResource, forcePost: Boolean) {
        if (guarded || forcePost) {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
        } else {
            guarded = true
            resource.recycle()
            guarded = false
        }
    }

    override fun toString(): String {
        if (mode != 1) {
            return super.toString()
        }
        return (target as SignInCallbacks).toString()
    }

    /**
     * In this role guarded records that initialization failed, so nothing is sent. Any Throwable
     * from sending is caught and only logged, so logging never fails the caller.
     */
    fun logBillingEvent(event: zziv) {
        if (guarded) {
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            (target as EventSender).send(
                TelemetryEvent(event, EventPriority.DEFAULT, null),
                ResultCallback(21)
            )
        } catch (th: Throwable) {
            zzb.zzk("BillingLogger", "logging failed.")
        }
    }

    /**
     * Throws when the recorded looper is null, or when the thread had an IntentService-style name
     * at construction. When str is null, the message is empty.
     */
    override fun checkCanDeliverNotification(str: String?) {
        if (target as Looper? == null) {
            throw IllegalStateException(if (str != null) str + " Realm cannot be automatically updated on a thread without a looper." else "")
        } else if (guarded) {
            throw IllegalStateException(if (str != null) str + " Realm cannot be automatically updated on an IntentService thread." else "")
        }
    }

    public override fun m(obj: Any?) {
        guarded = true
        val callbacks = target as SignInCallbacks
        val activity = callbacks.activity as SignInHubActivity
        activity.setResult(activity.H, activity.I)
        activity.finish()
    }

    /**
     * Writes the top system inset to D every time. Each padding and margin step below runs only
     * when its flag on the behavior is set, and the insets are returned unchanged.
     */
    public override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper, padding: Padding): WindowInsetsWrapper {
        val impl = insets.insets
        val systemInsets = impl.getInsets(7)
        val gestureInsets = impl.getInsets(32)
        val bottomSheetBehavior = target as BottomSheetBehavior<*>
        val topInset = systemInsets.top
        bottomSheetBehavior.D = topInset
        val isRtl = LayoutUtils.isRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        if (bottomSheetBehavior.v) {
            bottomSheetBehavior.C = insets.bottomInset()
            paddingBottom = padding.bottom + bottomSheetBehavior.C
        }
        if (bottomSheetBehavior.w) {
            // Start and end padding are swapped under RTL so that the left side gets the logical
            // start. For example, in RTL paddingLeft becomes padding.end + systemInsets.left.
            paddingLeft = if (isRtl) padding.end else padding.start
            paddingLeft += systemInsets.left
        }
        if (bottomSheetBehavior.x) {
            paddingRight = if (isRtl) padding.start else padding.end
            paddingRight += systemInsets.right
        }
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var changed = false
        if (bottomSheetBehavior.z && marginLayoutParams.leftMargin != systemInsets.left) {
            marginLayoutParams.leftMargin = systemInsets.left
            changed = true
        }
        if (bottomSheetBehavior.A && marginLayoutParams.rightMargin != systemInsets.right) {
            marginLayoutParams.rightMargin = systemInsets.right
            changed = true
        }
        if (bottomSheetBehavior.B && marginLayoutParams.topMargin != systemInsets.top) {
            marginLayoutParams.topMargin = systemInsets.top
            changed = true
        }
        // Layout params are reassigned only when a margin actually changed.
        if (changed) {
            view.layoutParams = marginLayoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val z = guarded
        if (z) {
            bottomSheetBehavior.t = gestureInsets.bottom
        }
        // T() runs after C may have been updated (flag v) or t was updated (guarded).
        if (bottomSheetBehavior.v || z) {
            bottomSheetBehavior.T()
        }
        return insets
    }

    /**
     * Notifies the window callback and returns true to report the submenu open as handled.
     */
    public override fun onOpenSubMenu(menu: MenuModel): Boolean {
        (target as ToolbarMenuHost).windowCallback.onMenuOpened(108, menu)
        return true
    }

    /**
     * guarded blocks reentry, so a nested call that arrives while closing is in progress returns
     * at once. The overflow popup is dismissed only if it is showing.
     */
    public override fun onCloseMenu(menu: MenuModel, closeAll: Boolean) {
        if (guarded) {
            return
        }
        guarded = true
        val host = target as ToolbarMenuHost
        val actionMenuView = host.decorToolbar.toolbar.menuView
        if (actionMenuView != null) {
            val presenter = actionMenuView.A
            if (presenter != null) {
                presenter.g()
                val popupHelper = presenter.B
                if (popupHelper != null && popupHelper.isShowing()) {
                    popupHelper.popup.dismiss()
                }
            }
        }
        host.windowCallback.onPanelClosed(108, menu)
        guarded = false
    }

    /**
     * Throws IllegalArgumentException for null text, a negative i, or an i beyond the length. Only
     * the first i characters are scanned, and the first character that decides a direction ends
     * the scan. If none decides, for example when i is 0, the result is the guarded default.
     */
    fun isRtlText(charSequence: CharSequence?, i: Int): Boolean {
        if (charSequence == null || i < 0 || charSequence.length - i < 0) {
            throw IllegalArgumentException()
        }
        if (target as DirectionAlgorithm? == null) {
            return isGuarded()
        }
        // 0: right-to-left found, 1: left-to-right found, 2: undecided
        var b = 2
        var index = 0
        while (index < i && b == 2) {
            val directionality = Character.getDirectionality(charSequence[index])
            if (directionality.toInt() != 0) {
                if (directionality.toInt() == 1 || directionality.toInt() == 2) {
                    b = 0
                } else if (directionality.toInt() == 14 || directionality.toInt() == 15) {
                    b = 1
                } else if (directionality.toInt() == 16 || directionality.toInt() == 17) {
                    b = 0
                }
            } else {
                b = 1
            }
            index++
        }
        if (b == 0) {
            return true
        }
        return if (b != 1) {
            isGuarded()
        } else {
            false
        }
    }

    /**
     * Builds bullet lines from the storage info. Cookie use comes first; max age and refresh
     * follow only when cookies are used and that value is present; non-cookie access comes last,
     * with null counted as no. guarded adds the intro paragraph before the bullets.
     */
    fun buildStorageSection(): StorageSection {
        val builder = StringBuilder()
        val info = target as StorageInfo
        val showIntro = guarded
        val labels = info.labels as StorageLabels
        if (showIntro) {
            builder.append(labels.intro)
            builder.append("\n\n")
        }
        val usesCookies = info.usesCookies
        val cookiesValue = if (usesCookies) labels.yes else labels.no
        builder.append("\u2022 " + labels.cookiesLabel + ": " + cookiesValue)
        builder.append("\n")
        if (usesCookies) {
            val maxAge = info.cookieMaxAge as Long?
            if (maxAge != null) {
                val duration = labels.formatDuration(maxAge)
                builder.append("\u2022 " + labels.maxAgeLabel + ": " + duration)
                builder.append("\n")
            }
            val refresh = info.cookieRefresh as Boolean?
            if (refresh != null) {
                val refreshValue = if (refresh) labels.yes else labels.no
                builder.append("\u2022 " + labels.refreshLabel + ": " + refreshValue)
                builder.append("\n")
            }
        }
        val nonCookieValue = if (info.usesNonCookieAccess as Boolean? == true) labels.yes else labels.no
        val content = builder.append("\u2022 " + labels.nonCookieLabel + ": " + nonCookieValue).toString()
        val disclosureUrl = info.disclosureUrl as String?
        var disclosures: ArrayList<*>? = null
        var details: StorageDetails? = null
        // The disclosure link is always opened over https
        val url = if (disclosureUrl != null) {
            var trimmed = disclosureUrl.trim()
            if (!trimmed.isBlank()) {
                trimmed = if (trimmed.contains("://")) {
                    trimmed.replace("http://", "https://")
                } else {
                    "https://" + trimmed
                }
            }
            trimmed
        } else {
            null
        }
        val deviceStorage = info.deviceStorage as ConsentDisclosureObject?
        val empty = deviceStorage?.a?.isEmpty() ?: true
        // Details are attached unless device storage is absent or empty and the link is also null
        // or blank. Disclosures are built only when device storage exists, so details can carry a
        // link with null disclosures.
        if (!(empty && (url == null || url.isBlank()))) {
            if (deviceStorage != null) {
                disclosures = DisclosureListBuilder(deviceStorage, labels, EmptyEntries.instance).build()
            }
            details = StorageDetails(labels.detailsLabel, url, disclosures)
        }
        val storageContent = StorageContent(content, details)
        return StorageSection(labels.title, storageContent)
    }

    public fun writeByte(b: Byte) {
        (target as JsonBuffer).append(b.toString())
    }

    /**
     * Reserves one slot at the current size, then writes the char and advances size.
     */
    public fun writeChar(c: Char) {
        val buffer = target as JsonBuffer
        buffer.ensureCapacity(buffer.size, 1)
        (buffer.array as CharArray)[buffer.size++] = c
    }

    public fun writeInt(i: Int) {
        (target as JsonBuffer).append(i.toString())
    }

    public fun writeLong(j: Long) {
        (target as JsonBuffer).append(j.toString())
    }

    public fun writeShort(s: Short) {
        (target as JsonBuffer).append(s.toString())
    }

    public fun writeString(str: String) {
        (target as JsonBuffer).append(str)
    }

    /**
     * Reserves room for the string plus both quotes and copies the raw chars in first. When
     * nothing needs escaping, only the closing quote is left to write, so a 5-character string
     * grows size by 7.
     */
    public fun writeQuotedString(str: String) {
        val buffer = target as JsonBuffer
        val length = str.length + 2
        buffer.ensureCapacity(buffer.size, length)
        val cArr = buffer.array as CharArray
        val quoteIndex = buffer.size
        cArr[quoteIndex] = '"'
        val start = quoteIndex + 1
        var i = start
        val length2 = str.length + start

        str.toCharArray(cArr, start, 0, str.length)

        // Fast path: copy as is until the first character that needs escaping
        while (i < length2) {
            val c = cArr[i]
            // A char needs escaping when its code falls inside the marker table and its marker is
            // nonzero. Chars beyond the table are written unchanged.
            if (c.code < JsonEscapes.markers.size && JsonEscapes.markers[c.code] != 0.toByte()) {
                // From the first such char to the end, the rest of str is rewritten one char at a
                // time, because escapes make the output longer than the reserved copy.
                for (i4 in (i - start) until str.length) {
                    // Capacity is requested at the write index i because buffer.size is brought up
                    // to date only after escaped chars and at the end.
                    buffer.ensureCapacity(i, 2)
                    val charAt = str[i4]
                    if (charAt.code >= JsonEscapes.markers.size || JsonEscapes.markers[charAt.code] == 0.toByte()) {
                        val cArr3 = buffer.array as CharArray
                        cArr3[i] = charAt
                        i += 1
                    } else {
                        val marker = JsonEscapes.markers[charAt.code]
                        // Marker 1 means the char is replaced by its entry in the replacement
                        // table. Any other nonzero marker is written as a backslash followed by
                        // the marker's char value.
                        if (marker == 1.toByte()) {
                            val replacement = JsonEscapes.replacements[charAt.code]!!
                            buffer.ensureCapacity(i, replacement.length)
                            val cArr4 = buffer.array as CharArray
                            replacement.toCharArray(cArr4, i, 0, replacement.length)
                            i += replacement.length
                            buffer.size = i
                        } else {
                            val cArr5 = buffer.array as CharArray
                            cArr5[i] = '\\'
                            cArr5[i + 1] = marker.toInt().toChar()
                            i += 2
                            buffer.size = i
                        }
                    }
                }
                buffer.ensureCapacity(i, 1)
                val cArr6 = buffer.array as CharArray
                cArr6[i] = '"'
                buffer.size = i + 1
                return
            }
            i++
        }

        cArr[length2] = '"'
        buffer.size = length2 + 1
    }

    companion object {
        @JvmField
        var instance: ArtistNavigation? = null

        /**
         * Works on the shared instance, whose target is the receiver. Under the manager's
         * receivers lock it removes all of that receiver's records, marks each one dead, deletes
         * its entries from every action list, and drops action lists left empty. guarded is
         * cleared first and target is nulled last, even when no receiver is registered.
         */
        @JvmStatic
        fun unregisterReceiver(context: Context) {
            instance!!.guarded = false
            if ((instance!!.target as com.google.android.gms.common.api.internal.I_2?) != null) {
                val manager = BroadcastManager.getInstance(context)
                val receiver = instance!!.target as com.google.android.gms.common.api.internal.I_2
                synchronized(manager.receivers) {
                    val records = manager.receivers.remove(receiver) as ArrayList<ReceiverRecord>?
                    if (records != null) {
                        // Records are walked from the end backward.
                        for (i in records.size - 1 downTo 0) {
                            val record = records[i]
                            record.dead = true
                            for (i2 in 0 until record.filter.countActions()) {
                                val action = record.filter.getAction(i2)
                                val actionRecords = manager.actions[action] as ArrayList<ReceiverRecord>?
                                if (actionRecords != null) {
                                    // Walking from the end means removeAt never shifts an entry
                                    // that has not yet been checked.
                                    for (i3 in actionRecords.size - 1 downTo 0) {
                                        val actionRecord = actionRecords[i3]
                                        if (actionRecord.receiver === receiver) {
                                            actionRecord.dead = true
                                            actionRecords.removeAt(i3)
                                        }
                                    }
                                    if (actionRecords.size <= 0) {
                                        manager.actions.remove(action)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            instance!!.target = null
        }
    }
}
