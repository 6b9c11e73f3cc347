/*
 * Holds one object type that plays many unrelated roles, chosen by the constructor and recorded in
 * type. Each role reads its state from the two untyped slots, primary and secondary, and casts
 * them back to the types that constructor stored. A method therefore works only on an object built
 * by the matching constructor: the lock methods need the map and pool, the messenger needs a
 * binder, the layout sizing needs a view and its content, and so on. The companion builders and
 * ExpandableItemListUnbuilt are stateless apart from their inputs, and they turn UI data into
 * section models or apply repository writes for a given kind.
 */
package app.core2

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import audiobook.AudiobookProgress
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.cloudmessaging.zze
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.exoplayer2.Format
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.page.PageCache
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roAudiobookChapterReadHistory
import com.galraro.data.user.UserRepositoryImpl
import downloadlookup.DownloadLookup
import downloads.DownloadStore
import io.reactivex.rxjava3.exceptions.CompositeException
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.KSerializer
import library.LibraryRepositoryImpl
import usecase.AlbumUseCase
import usecase.AudiobookUseCase
import usecase.DeviceUseCase
import usecase.FamilyProfileUseCase
import usecase.LanguageUseCase
import usecase.ProfileUseCase
import usecase.UserUseCase
import userapi.UserRepositoryCalls

/**
 * The roles of [ExpandableItemList] that are library internals (Glide lock pool, caches and bitmap
 * encoder, GMS messenger, WorkManager preferences, ExoPlayer caption tracks, kotlinx.serialization
 * cache, core gradient colours, Crashlytics, RxJava single observer, layout sizing, expandable
 * list positions, Usercentrics sections, install referrer) and that no app file builds; moved
 * here unchanged and held out of the build (/work/heldout.txt).
 */
private class ExpandableItemListLibrary(
    val type: Int,
    var secondary: Any?,
    var primary: Any?
) :
    SuccessContinuation<Any?, Void?>,
    I4.j,
    F1.m_2,
    Qc.l_2,
    InstallReferrerStateListener,
    de.U_2 {

    /**
     * Kind 13 gets a D.b_2 cache in secondary and an AtomicReference in primary, which
     * cacheMultiKeyEntry relies on. Every other kind gets a Q3.h_2 pool and an empty lock map,
     * which releaseLock relies on.
     */
    constructor(type: Int) : this(
        type,
        if (type == 13) D.b_2<Any, Any>() else Q3.h_2(17),
        if (type == 13) AtomicReference<Any?>() else HashMap<String, J1.b_2>()
    )

    @Throws(RemoteException::class)
    constructor(binder: IBinder) : this(10, null, null) {
        // Reading the descriptor is a binder call and can itself throw RemoteException, which this
        // constructor declares.
        val descriptor = binder.interfaceDescriptor

        // Check standard Android Messenger interface
        val isAndroidMessenger = "android.os.IMessenger" == descriptor ||
                "android.os.IMessenger".equals(descriptor)

        if (isAndroidMessenger) {
            // Only this branch fills primary, so sendMessage can be used only when the binder
            // reports android.os.IMessenger.
            this.primary = Messenger(binder)
            this.secondary = null
        } else {
            // Check Google Play Services Messenger interface
            val isGmsMessenger = "com.google.android.gms.iid.IMessengerCompat" == descriptor ||
                    "com.google.android.gms.iid.IMessengerCompat".equals(descriptor)

            if (isGmsMessenger) {
                // The Play services messenger interface is wrapped in zze and kept in secondary,
                // leaving primary null.
                this.secondary = zze(binder)
                this.primary = null
            } else {
                Log.w(
                    "MessengerIpcClient",
                    "Invalid interface descriptor: ${descriptor.toString()}"
                )
                // Any other descriptor is logged and rejected, so no object is left half-built
                // with both slots null.
                throw RemoteException()
            }
        }
    }

    /**
     * The secondary slot, built from the same database, is what insertRecord hands the preference
     * to. Both insertRecord and getLongPreference run their queries against the primary slot.
     */
    constructor(database: WorkDatabase_Impl) : this(0, b_2(database, 1), database)

    /**
     * Starts with one empty slot per format, and createTracks fills them in the same order as the
     * list.
     */
    constructor(formats: List<*>) : this(12, arrayOfNulls<Q6.v_2>(formats.size), formats)

    /**
     * Pairs a fresh de.q_2 per-class cache with the factory that b calls on a cache miss.
     */
    constructor(serializerFactory: Fd.o_2) : this(19, de.q_2(), serializerFactory)

    // Gradient colors and their positions
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) : this(
        11,
        FloatArray(colors.size) { positions[it] as Float },
        IntArray(colors.size) { colors[it] as Int }
    )

    /**
     * Two-colour form: the positions 0 and 1 place the start colour at one end of the gradient and
     * the end colour at the other. In the list form above, the arrays are sized by colors, so
     * positions needs at least as many entries, all Float.
     */
    constructor(startColor: Int, endColor: Int) : this(11, floatArrayOf(0.0f, 1.0f), intArrayOf(startColor, endColor))
    /**
     * Three-colour form: the centre colour sits halfway, at 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) : this(11, floatArrayOf(0.0f, 0.5f, 1.0f), intArrayOf(startColor, centerColor, endColor))

    /**
     * The label is accepted but not stored. Only the core and the executor are kept for then.
     */
    constructor(core: F5.m_2, executor: ExecutorService, label: String) : this(
        3,
        core,
        executor
    )


    /**
     * Returns a completed task when no settings arrived, so callers chaining on it still continue.
     * Otherwise it waits for both of the core's tasks together, running the second on the stored
     * executor.
     */
    override fun then(input: Any?): Task<Void?> {
        val task: Task<Void?>
        if (input == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null
            )
            task = Tasks.forResult(null)
        } else {
            val core = secondary as F5.m_2
            task = Tasks.whenAll(F5.q_2.b(core.e), core.e.m.s(primary as ExecutorService, null))
        }
        return task
    }

    // Caches the serializer (or the failure) per class and type arguments
    @Suppress("UNCHECKED_CAST")
    override fun b(key: Ld.c_2, types: ArrayList<*>): Any? {
        // The class found through f_2.g selects the per-class map. The list of type arguments is
        // then the key inside that map, so the same class with different arguments gets separate
        // entries.
        val clazz = f_2.g(key)
        val entries = ((secondary as de.q_2).get(clazz) as de.T_2).a as ConcurrentHashMap<Any, Any>
        var entry = entries[types]
        if (entry == null) {
            // A factory failure is caught and kept through kotlin.ResultKt.h, so the failure is
            // cached too and the factory is not called again for that key.
            val serializer: Any? = try {
                (primary as Fd.o_2).invoke(key, types) as KSerializer<*>?
            } catch (e: Throwable) {
                kotlin.ResultKt.h(e)
            }
            entry = sd.j(serializer)
            // putIfAbsent settles races. If another thread stored an entry first, that entry wins
            // and every caller returns the same value.
            val existing = entries.putIfAbsent(types, entry)
            if (existing != null) {
                entry = existing
            }
        }
        return (entry as sd.j).a
    }

    fun createRequest(url: String): Bb.a_2 {
        return Bb.a_2(0, this, url)
    }

    /**
     * Subscription and success are forwarded unchanged to the downstream observer held in primary.
     */
    override fun d(disposable: io.reactivex.disposables.Disposable) {
        (primary as Qc.l_2).d(disposable)
    }

    override fun onSuccess(result: Any?) {
        (primary as Qc.l_2).onSuccess(result)
    }

    /**
     * The side-effect consumer sees the error first. If the consumer itself throws, both errors
     * are combined, so downstream still gets one onError carrying the original error and the
     * consumer's failure.
     */
    override fun onError(throwable: Throwable) {
        var error = throwable
        try {
            (secondary as ad.h_2<*>).c.accept(error)
        } catch (e: Throwable) {
            xb.a_2.G(e)
            error = CompositeException(error, e)
        }
        (primary as Qc.l_2).onError(error)
    }

    override fun i(options: F1.j): F1.c_2 {
        // Declares that what j writes is the transformed bitmap.
        return F1.c_2.TRANSFORMED
    }

    /**
     * Unwraps the drawable's bitmap and wraps it with the bitmap pool from primary. The actual
     * file write is then delegated to the encoder in secondary, whose result is returned.
     */
    override fun j(data: Any?, file: File, options: F1.j): Boolean {
        val bitmap = ((data as H1.C_2).get() as BitmapDrawable).bitmap
        val bitmapPool = primary as I1.a_2
        val resource = O1.d_2(bitmapPool, bitmap)
        return (secondary as O1.b_2).j(resource, file, options)
    }

    // --- Helper Methods ---

    fun createTracks(extractorOutput: Q6.n_2, idGenerator: T6.z_2) {
        // Loops once per preallocated output, which equals the number of formats, so format i
        // always lands in outputs[i].
        var i = 0
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val outputs = secondary as Array<Q6.v_2?>
            if (i >= outputs.size) {
                return
            }
            // The generator is advanced before each track, so each track gets its own c value as
            // the id passed to n.
            idGenerator.a()
            idGenerator.b()
            val output = extractorOutput.n(idGenerator.c, 3)
            val format = (primary as List<*>)[i] as Format
            val mimeType = format.i
            // The flag is true only for cea-608 or cea-708 MIME types, and u7.a_2.c receives it
            // together with the message.
            val isClosedCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            u7.a_2.c("Invalid closed caption mime type provided: $mimeType", isClosedCaption)
            var id = format.a
            // A format without an id takes e from the generator after another call to b.
            if (id == null) {
                idGenerator.b()
                id = idGenerator.e as String
            }
            output.a(Format.z(id, mimeType, format.c, format.H, format.I, Long.MAX_VALUE, format.r))
            outputs[i] = output
            i++
        }
    }

    /**
     * With no View parent, or a parent that wraps its content (-2, WRAP_CONTENT), the content's
     * own width is used. Otherwise the width is the parent's width less the parent's horizontal
     * padding and the view's horizontal margins. For example, a parent 1080 wide with 16+16
     * padding and 8+8 margins gives 1080 - 16 - 32 = 1032.
     */
    override fun getWidth(): Int {
        val view = secondary as I4.k_2
        val content = primary as m1.j
        if (view.parent !is View) {
            return content.getWidth()
        }
        val parent = (view.parent as View)
        val parentLayoutParams = parent.layoutParams
        if (parentLayoutParams != null && parentLayoutParams.width == -2) {
            return content.getWidth()
        }
        val paddingHorizontal: Int = parent.getPaddingLeft() + parent.getPaddingRight()
        val layoutParams = view.layoutParams
        var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            marginLayoutParams = layoutParams
        }
        return parent.getWidth() - (if (marginLayoutParams != null) marginLayoutParams.leftMargin + marginLayoutParams.rightMargin else 0) - paddingHorizontal
    }

    /**
     * O is the configured height. When it is -1 (MATCH_PARENT), the height comes from the parent
     * in the same way as getWidth. A positive fixed value such as 200 is returned as-is. Both 0
     * and -2 fall back to the content's measured height.
     */
    override fun getHeight(): Int {
        val view = secondary as I4.k_2
        val configuredHeight = view.O
        val content = (primary as m1.j).b as I4.k_2
        return if (configuredHeight == -1) {
            if (view.parent !is View) {
                return content.measuredHeight
            }
            val parent = (view.parent as View)
            val parentLayoutParams = parent.layoutParams
            if (parentLayoutParams != null && parentLayoutParams.height == -2) {
                return content.measuredHeight
            }
            val paddingVertical: Int = parent.getPaddingTop() + parent.getPaddingBottom()
            val layoutParams = view.layoutParams
            var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                marginLayoutParams = layoutParams
            }
            parent.getHeight() - (if (marginLayoutParams != null) marginLayoutParams.topMargin + marginLayoutParams.bottomMargin else 0) - paddingVertical
        } else {
            if (configuredHeight != 0 && configuredHeight != -2) {
                configuredHeight
            } else {
                content.measuredHeight
            }
        }
    }

    override fun getPaddingStart(): Int {
        return (secondary as I4.k_2).G
    }

    override fun getPaddingEnd(): Int {
        return (secondary as I4.k_2).H
    }

    /**
     * The width always matches the parent, and the configured height is copied, except that 0
     * becomes WRAP_CONTENT.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val configuredHeight = (secondary as I4.k_2).O
        return ViewGroup.LayoutParams(-1, if (configuredHeight == 0) -2 else configuredHeight)
    }

    /**
     * Sums the row counts of every group before position.a. For example, with a collapsed group
     * followed by an expanded group of three children, position.a = 2 gives 1 + 4 = 5.
     */
    fun getOffsetForPosition(position: F7.a_2): Int {
        val groupCount = position.a
        var i = 0
        for (i2 in 0 until groupCount) {
            i += getItemSize(i2)
        }
        return i
    }

    /**
     * secondary holds one expanded flag per group and primary the groups, so both must have the
     * same length. An expanded group counts its a() rows plus one header row, and a collapsed
     * group counts only its header.
     */
    fun getItemSize(i: Int): Int {
        return if ((secondary as BooleanArray)[i]) ((primary as ArrayList<*>)[i] as ExpandableGroup<*>).a() + 1 else 1
    }

    /**
     * Walks the groups, subtracting each group's row count until the flat position falls inside
     * one. For groups of sizes [1, 4] and flat position 3: the first group leaves 2, which is
     * below 4 and not 0, so the result is child 1 of group 1. A flat position past the last row
     * throws.
     */
    fun findPositionState(flatPosition: Int): F7.a_2 {
        var remaining = flatPosition
        var i3 = 0
        while (i3 < (primary as ArrayList<*>).size) {
            val itemSize = getItemSize(i3)
            if (remaining == 0) {
                val withJustPosition = F7.a_2.a()
                // Remaining 0 means the header row of this group, so the state is marked 2 and the
                // child index is set to -1.
                withJustPosition.d = 2
                withJustPosition.a = i3
                withJustPosition.b = -1
                withJustPosition.c = flatPosition
                return withJustPosition
            }
            if (remaining < itemSize) {
                val groupPosition = F7.a_2.a()
                groupPosition.d = 1
                groupPosition.a = i3
                // Rows after the header are children, so one is subtracted to turn the row offset
                // into a zero-based child index.
                groupPosition.b = remaining - 1
                groupPosition.c = flatPosition
                return groupPosition
            }

            remaining -= itemSize
            i3++
        }
        throw RuntimeException("Unknown state")
    }

    fun buildContentSection(contentSection: Ya.N_2): ub.n_2 {
        val content = contentSection.b as Ya.X
        val link = content.f
        val linkItem: ua.k_2?
        if (link != null) {
            // A link gets an action built from this object and the link itself. Without a link,
            // the section is built with no link item.
            val action = Bb.a_2(1, this, link)
            linkItem = ua.k_2(link.a, action)
        } else {
            linkItem = null
        }
        return ub.n_2(contentSection.a, content.e, linkItem, null, 8)
    }

    /**
     * The three classes together form one key, so the same resource and data classes with a
     * different transcode class are kept apart. A later put for an equal key replaces the earlier
     * list, and locking on the cache keeps concurrent callers from interleaving.
     */
    fun cacheMultiKeyEntry(resourceClass: Class<*>, dataClass: Class<*>, transcodeClass: Class<*>?, result: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val cache = secondary as D.b_2<Any, Any>
        synchronized(cache) {
            cache.put(b2.n_2(resourceClass, dataClass, transcodeClass), result)
        }
    }

    /**
     * Codes follow the install referrer client: 0 is OK, 1 is service unavailable, 2 is feature
     * not supported. Any other code is ignored. Both failure codes call manager.c.b() before
     * logging why no referrer data was set.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val manager = secondary as d2.b_2
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode == 2) {
                    manager.c.b()
                    M5.b_2.f(manager.c.a, "Install Referrer data not set, API not supported by Play Store on device")
                }
            } else {
                manager.c.b()
                M5.b_2.f(manager.c.a, "Install Referrer data not set, connection to Play Store unavailable")
            }
        } else {
            // On success the referrer is read on a background task, and both callbacks attached to
            // it get this object and the client.
            val task = F2.a_2.b(manager.c).b()
            val referrerClient = primary as InstallReferrerClient
            task.d(F6.a_2(10, this, referrerClient))
            task.m("ActivityLifeCycleManager#getInstallReferrer", A2.j(3, this, referrerClient))
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        val manager = secondary as d2.b_2
        // Calls d2.b_2.a with the manager only while manager.e.h is false.
        if (!manager.e.h) {
            d2.b_2.a(manager)
        }
    }

    /**
     * Returns null both when no row matches the key and when the stored value is null.
     */
    fun getLongPreference(key: String): Long? {
        val query = U0.l_2.c(1, "SELECT long_value FROM Preference where `key`=?")
        query.e(1, key)
        val database: WorkDatabase = primary as WorkDatabase_Impl
        database.b()
        val cursor = database.m(query, null)
        // The finally block closes the cursor and calls query.d even if reading the row throws.
        return try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.d()
        }
    }

    @Throws(RemoteException::class)
    fun sendMessage(what: Int, data: Bundle, replyTo: Messenger) {
        // arg1 is always set to 1, and the caller supplies the request code, the payload and the
        // reply messenger.
        val obtain = Message.obtain()
        obtain.what = what
        obtain.arg1 = 1
        obtain.data = data
        obtain.replyTo = replyTo
        (primary as Messenger).send(obtain)
    }

    /**
     * Each key's lock keeps a count of interested threads. For example, a count of 2 drops to 1
     * and the entry stays, while a count of 1 drops to 0, so the entry is removed from the map and
     * handed to the pool in secondary. Releasing a key whose count is already below 1 throws.
     */
    fun releaseLock(safeKey: String) {
        val writeLock = synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val locks = primary as HashMap<String, J1.b_2>
            val lock = locks[safeKey]
            b2.h_2.c(lock, "Argument must not be null")
            val interestedThreads = lock!!.b
            if (interestedThreads < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lock.b)
            }
            lock.b = interestedThreads - 1
            if (lock.b == 0) {
                val removed = locks.remove(safeKey)
                // The removed entry must be the same lock just decremented. Any other entry means
                // the map was changed without this monitor, and that is reported.
                if (!removed!!.equals(lock)) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + safeKey)
                }
                (secondary as Q3.h_2).l(removed)
            }
            lock
        }
        // Unlocking happens after leaving the synchronized block, so other threads can reach the
        // map while this thread releases the write lock.
        writeLock.a.unlock()
    }

    /**
     * G runs between database.c and database.o. If G throws, o is skipped, while k always runs in
     * the finally block.
     */
    fun insertRecord(preference: d_2) {
        val database: WorkDatabase = primary as WorkDatabase_Impl
        database.b()
        database.c()
        try {
            (secondary as b_2).G(preference)
            database.o()
        } finally {
            database.k()
        }
    }

    companion object {

        @JvmStatic
        fun buildPrimarySection(ui: Ya.O_2, section: i_2): ub.n_2? {
            val items = kotlin.ResultKt.m(ui.e as Iterable<*>)
            return if (!items.isEmpty()) {
                val label = (section.c as Ya.P_2).b as Ya.x
                ub.n_2(label.b, label.a, null, items, 4)
            } else null
        }

        @JvmStatic
        fun buildSecondarySection(ui: Ya.O_2, section: i_2): ub.n_2? {
            val items = kotlin.ResultKt.m(ui.g as Iterable<*>)
            return if (!items.isEmpty()) {
                val label = (section.c as Ya.P_2).c as Ya.x
                ub.n_2(label.b, label.a, null, items, 4)
            } else null
        }

        @JvmStatic
        fun buildHeaderSection(ui: Ya.O_2, section: i_2): ub.n_2? {
            val headerEntries = kotlin.ResultKt.m(ui.h as Iterable<*>)
            return if (!headerEntries.isEmpty()) {
                ub.n_2((section.c as Ya.P_2).h as String, null, null, headerEntries, 6)
            } else null
        }

        @JvmStatic
        fun buildCreditsSection(ui: Ya.O_2, section: i_2): ub.l_2? {
            var group: ub.l_2? = null
            val credits = ui.o
            val listCr = credits?.a
            if (listCr != null && !listCr.isEmpty()) {
                val label = (section.c as Ya.P_2).d as Ya.x
                @Suppress("UNCHECKED_CAST")
                val entries = (td.j.t0(listCr) as Iterable<Ya.A_2>).map { cr -> ub.i_2(cr.a, cr.c, cr.b) }
                val a = section.b as F5.a_2
                group = ub.l_2(label.b, a.d as String, a.c as String, entries)
            }
            return group
        }

        /**
         * Joins the non-blank c and a texts with a newline only when both are present. For
         * example, c = "Mixed" and a = "Mastered" give "Mixed\nMastered", while only a gives
         * "Mastered" with no leading newline. If both are blank, null is returned.
         */
        @JvmStatic
        fun buildProcessingSection(ui: Ya.O_2, section: i_2): ub.n_2? {
            val strBuilder = StringBuilder()
            val data = ui.j_2
            val description = data?.c

            if (description != null && !description.isBlank()) {
                strBuilder.append(description)
            }

            val other = data?.a
            if (other != null && !other.isBlank()) {
                if (strBuilder.isNotEmpty()) strBuilder.append("\n")
                strBuilder.append(other)
            }

            val finalStr = strBuilder.toString()
            return if (!finalStr.isBlank()) {
                ub.n_2((section.c as Ya.P_2).j_2 as String, finalStr, null, null, 12)
            } else null
        }

        @JvmStatic
        fun buildDescriptionSection(ui: Ya.O_2, section: i_2): ub.n_2? {
            // The section is built only when Nd.j.i0 returns false for ui.i, and ui.i itself is
            // the body.
            return if (!Nd.j.i0(ui.i)) {
                ub.n_2((section.c as Ya.P_2).i as String, ui.i, null, null, 12)
            } else null
        }
    }
}

// ExpandableItemList's app branches whose kinds no app file builds (held out of the build with the library ones).
private class ExpandableItemListUnbuilt(val type: Int, val primary: Any?, val secondary: Any?) {
    /**
     * Kind 17 writes a value into the page cache under the key in secondary. Every other kind
     * treats primary as a ProfileUseCase and secondary as a FenriRix.
     */
    fun accept(message: Any?) {
        when (type) {
            17 -> {
                val primitiveValue = (message as sd.h_2).b
                val store = (primary as PageCache).store
                val key = secondary as String

                // Strings, and null as a null string, are stored directly, and Long, Double and
                // Float go through toString. Boolean, Short, Int and Byte use helper calls, and
                // anything else is passed through the store's serializer first.
                when (primitiveValue) {
                    null -> store.putString(key, null)
                    is String -> store.putString(key, primitiveValue)
                    is Boolean -> M0.a_2.x(primitiveValue, store, key)
                    is Short -> app.helpers.CommonHelpers.putNumberAsString(primitiveValue, store, key)
                    is Int -> app.helpers.CommonHelpers.putNumberAsString(primitiveValue, store, key)
                    is Long -> store.putString(key, primitiveValue.toString())
                    is Double -> store.putString(key, primitiveValue.toString())
                    is Float -> store.putString(key, primitiveValue.toString())
                    is Byte -> app.helpers.CommonHelpers.putNumberAsString(primitiveValue, store, key)
                    else -> store.putString(key, store.serializer.h(primitiveValue))
                }
            }
            else -> {
                val useCase = primary as ProfileUseCase
                val repository = useCase.libraryRepository
                val profileId = (secondary as FenriRix).id
                (repository as LibraryRepositoryImpl).onProfileChanged(profileId)
                // The library repository is switched to the new profile id before the profile
                // state is updated.
                useCase.profileState.c(false, true)
            }
        }
    }
    /**
     * Kinds 7, 8, 20 and 22 each read their own pair of slots, and every other kind sets the
     * user's language.
     */
    fun apply(input: Any?): Any? {
        return when (type) {
            7 -> {
                val repository = (primary as m1.j).b as LibraryRepositoryImpl
                val value = secondary as List<*>
                repository.saveAll(value)
            }

            // Marks every chapter with its cache, download and playback state
            8 -> {
                // Chapters are changed in place, so the original list is returned carrying the new
                // flags. A chapter is matched to the first history entry with its id, and with no
                // entry it counts as not played, with an elapsed time of -1.
                val histories = input as List<roAudiobookChapterReadHistory>
                val chapters = (primary as List<AudiobookChapter>?)!!
                chapters.map { chapter ->
                    val history = histories.firstOrNull { it.getAudiobookChapterId() == chapter.id }
                    val downloadStore = secondary as DownloadStore
                    chapter.isCached = DownloadLookup.findCached(downloadStore, chapter.id, false, true, 2) != null
                    chapter.isDownloaded = DownloadLookup.isDownloaded(downloadStore, chapter.id, false, true, 2)
                    chapter.isPlayed = history?.isPlayed() ?: false
                    chapter.elapsedTime = history?.getElapsedTime() ?: -1L
                    chapter
                }
                chapters
            }

            20 -> {
                val token = input as AuthenticationToken
                val userRepository = (primary as ProfileUseCase).userRepository
                (userRepository as UserRepositoryImpl).registerDevice(secondary as Device).map { token }
            }

            22 -> {
                val repository = (primary as AlbumUseCase).libraryRepository as LibraryRepositoryImpl
                val album = secondary as Album
                val id2 = album.primaryRelease.id
                val productType = ProductType.ALBUM.value
                val trackIds = album.primaryRelease.trackIds
                val timestamp = System.currentTimeMillis()
                // The album is saved under its primary release id as an album product, with that
                // release's track ids and the current time in milliseconds.
                repository.saveProduct(id2, productType, trackIds, timestamp)
            }

            else -> {
                val userRepository = (primary as LanguageUseCase).userRepository
                val language = (secondary as Device).language
                (userRepository as UserRepositoryImpl).setLanguage(language)
            }
        }
    }
}
