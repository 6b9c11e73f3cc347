/*
 * Wraps one target object and an integer type in a single class that plays many library roles: Rx
 * zip function, Gson no-arg constructor, ContentInfo builder, profile-install callback,
 * content-provider query, Room migration map, RecyclerView position bookkeeping, encoder registry
 * and notification-bundle reader. Each secondary constructor pairs a prepared target with its type
 * code, and every method casts the target to what its role expects, so calling a method that does
 * not match the target throws ClassCastException. The type field is read only by apply.
 * ResultMapperStoreLibrary plays the store-owner role the same way, creating a default target from
 * its type.
 */
package app.delegate

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import api.RestClient
import api31.ContentInfoApi
import billing.PurchaseSyncer
import cache.CacheCleaner
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.internal.ObjectConstructor
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.galraro.data.album.AlbumRepository
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.authentication.AuthRepository as AuthenticationRepository
import com.galraro.data.page.ContentEmptyException
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.tag.TagRepository
import com.galraro.data.translation.TranslationRepository
import com.galraro.data.user.UserRepository
import compat.ContentBuilder
import compat.ContentInfoWrapper
import compat.InsetsControllerImpl
import handlers.ProductHandler
import io.realm.RealmList
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.TreeMap
import load.Encoder
import local.ListResultMapper
import local.LocalStore
import local.StoreFunctions
import logging.LogConsumer
import migration.Migration
import operators.MappedOperation
import operators.ZipSource
import org.json.JSONArray
import org.json.JSONException
import otp.presenter.MobileOtpPresenter
import platform.PlatformContentInfo
import player.presenter.ExpandedPlayerPresenter
import app.playlist.PlaylistPresenter
import app.podcast.presenter.PodcastPresenter
import profile.InstallCallback
import reflection.ReflectionHelper
import registry.EncoderEntry
import repo.PurchaseRepository
import repo.RealmRepository
import repo.ResultsRepository
import repo.SessionManager
import retrofit2.HttpException
import io.reactivex.functions.Consumer as RxConsumer
import io.reactivex.functions.Function as RxFunction
import rxext.RxExtensions
import rxutil.RxLoaders
import source.CallableTask
import state.StateStore
import app.videoplayer.VideoPlayerPresenter as BasicVideoPlayerPresenter
import app.videoplayer.PremiumVideoPlayerPresenter
import widget.DataStore
import widget.DataStoreOwner
import widget.ItemLayoutParams
import widget.LegacyInsetsController
import widget.UpdateOp
import widget.ViewHolder

/**
 * The roles of [ResultMapper] that are library internals (core WindowInsetsController and
 * ContentInfo compat, Firebase notification params, ContentProviderClient query, Gson object
 * constructor, profileinstaller callback, Room migrations, RecyclerView adapter helper, Glide
 * encoder registry, RxJava's one-source zip function) and that no app file builds; moved here
 * unchanged and held out of the build
 * (/work/heldout.txt).
 */
@Suppress("UNCHECKED_CAST")
private class ResultMapperLibrary(target: Any?, type: Int) : ContentQueryWrapper, InstallCallback, ContentBuilder, ObjectConstructor<Any?>,
    RxFunction<Any, Any?> {

    /**
     * Role selector: apply only accepts 14, and the secondary constructors set 11, 15, 16 or 18 to
     * match the target they build.
     */
    @JvmField
    val type: Int = type

    /**
     * The wrapped object that every method casts to its own expected class, such as
     * ContentInfo.Builder, RecyclerView, Bundle or ContentProviderClient.
     */
    @JvmField
    val target: Any? = target

    /**
     * Runs a zipper over a single source: the value is wrapped in a one-element array because the
     * zipper takes an array of all source values. A null result throws NullPointerException, and
     * any type other than 14 throws IllegalArgumentException carrying the type number.
     */
    override fun apply(o: Any): Any? {
        val source = target
        when (type) {
            14 -> {
                val result = ((source as ZipSource).zipper as RxFunction<Array<Any?>, Any?>).apply(arrayOf(o))
                Objects.requireNonNull(result, "The zipper returned a null value")
                return result
            }
            else -> throw IllegalArgumentException(type.toString())
        }
    }

    /**
     * Builds the platform-appropriate insets controller for the view (see createInsetsController)
     * under type 16.
     */
    constructor(view: View) : this(createInsetsController(view), 16)

    /**
     * Copies the bundle, so later changes to the caller's bundle do not affect lookups made
     * through getString and related readers.
     */
    constructor(bundle: Bundle) : this(Bundle(bundle), 18)

    /**
     * Wraps an existing WindowInsetsController in an InsetsControllerImpl with no view, also under
     * type 16.
     */
    constructor(controller: WindowInsetsController) : this(
        InsetsControllerImpl(null, 11).also { it.controller = controller },
        16
    )

    /**
     * The unstable client may be null, for example when no provider matches the URI. query and
     * close both tolerate a null target.
     */
    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(uri),
        11
    )

    /**
     * Holds a ContentInfo.Builder for the ClipData and flags, which setExtras, setLinkUri,
     * setFlags and build then work on.
     */
    constructor(data: ClipData, flags: Int) : this(ContentInfoApi.newBuilder(data, flags), 15)

    /**
     * Target must be a Constructor. Its no-arg newInstance result is returned as is, and each
     * reflection failure is rethrown as a RuntimeException that names the constructor.
     */
    override fun construct(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            // Passes the constructor's own thrown exception as the cause instead of the reflective
            // wrapper, so the cause shows the real failure.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    /**
     * Forwards to the platform builder; a null bundle is handed through unchanged.
     */
    override fun setExtras(bundle: Bundle?) {
        ContentInfoApi.setExtras(target as ContentInfo.Builder, bundle)
    }

    /**
     * Builds the platform ContentInfo and wraps it twice, so callers receive the compat type
     * rather than the platform one.
     */
    override fun build(): ContentInfoWrapper =
        ContentInfoWrapper(PlatformContentInfo((target as ContentInfo.Builder).build()))

    /**
     * Maps an install result code to a log label; codes outside 1 to 8, 10 and 11 (for example 9)
     * log an empty message. The code is recorded on the receiver in every case, after logging.
     */
    override fun onResultReceived(code: Int, data: Serializable?) {
        val message = when (code) {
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
        // Only codes 6, 7 and 8 count as failures and go to the error log with data as the
        // throwable. For example, code 7 logs "RESULT_IO_EXCEPTION" at error level, while code 2
        // logs "RESULT_ALREADY_INSTALLED" at debug.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            // For failure codes, data must be a Throwable or null; any other Serializable throws
            // ClassCastException here.
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Releases the provider client when one was acquired; a null client makes this a no-op.
     */
    override fun close() {
        val client = target as ContentProviderClient?
        client?.release()
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * Target is a map from start version to a TreeMap keyed by end version. For example,
     * migrations 1→2 and 1→3 share the TreeMap under key 1, sorted as 2 and then 3.
     */
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val migrationsByStart = target as LinkedHashMap<Int, TreeMap<Int, Migration>>
            // Creates the inner map lazily, the first time a start version is seen.
            var targetMap = migrationsByStart[startVersion]
            if (targetMap == null) {
                targetMap = TreeMap()
                migrationsByStart[startVersion] = targetMap
            }
            val endVersion = migration.endVersion
            // A second migration with the same start and end versions replaces the first; the
            // warning names both.
            if (targetMap.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + targetMap[endVersion] + " with " + migration)
            }
            targetMap[endVersion] = migration
        }
    }

    /**
     * Routes a queued update by its cmd code: 1, 2 and 8 forward positionStart and itemCount to
     * different methods of recyclerView.u, and 4 also passes the RecyclerView. Any other cmd is
     * ignored.
     */
    fun dispatchUpdate(op: UpdateOp) {
        val cmd = op.cmd
        val recyclerView = target as RecyclerView
        when (cmd) {
            1 -> recyclerView.u.n0(op.positionStart, op.itemCount)
            2 -> recyclerView.u.q0(op.positionStart, op.itemCount)
            4 -> recyclerView.u.s0(recyclerView, op.positionStart, op.itemCount)
            8 -> recyclerView.u.p0(op.positionStart, op.itemCount)
        }
    }

    /**
     * Scans attached children for a valid holder at the given position and prefers one whose
     * itemView is not in recyclerView.f.e.
     */
    fun findViewHolder(position: Int): ViewHolder? {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.f.E()
        var found: ViewHolder? = null
        for (index in 0 until childCount) {
            val holder = RecyclerView.P(recyclerView.f.D(index))
            // A match found in that list is remembered but the scan goes on, so a later match
            // outside the list can still win and end the loop.
            if (holder != null && !holder.isInvalid() && holder.position == position) {
                // Prefer a holder whose view is not hidden
                if (!(recyclerView.f.e as ArrayList<*>).contains(holder.itemView)) {
                    found = holder
                    break
                }
                found = holder
            }
        }
        if (found == null) {
            return null
        }
        // If the only matches were in the list, the result is null rather than that holder.
        if ((recyclerView.f.e as ArrayList<*>).contains(found.itemView)) {
            if (RecyclerView.I0) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden")
            }
            return null
        }
        return found
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * A missing client yields null instead of an exception, as does a RemoteException, which is
     * logged.
     */
    override fun query(uri: Uri, projection: Array<String>, selectionArgs: Array<String>): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        return try {
            // The provider receives the fixed selection "query = ?", so selectionArgs should hold
            // exactly one value for the placeholder.
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * Synchronized so lookups see a consistent list. The first entry whose dataClass is the same
     * class as, or a supertype of, the requested class wins, so registration order decides ties:
     * an entry for Object placed first would match every class.
     */
    @Synchronized
    fun getEncoder(dataClass: Class<*>): Encoder? {
        val size = (target as ArrayList<*>).size
        for (i in 0 until size) {
            val entry = (target as ArrayList<*>)[i] as EncoderEntry
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.encoder
            }
        }
        return null
    }

    /**
     * Treats "1" and, case-insensitively, "true" as true; a missing key gives false because
     * parseBoolean(null) is false.
     */
    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Returns null both for a missing or empty value and for text that is not an integer, such as
     * "12a", which is also logged.
     */
    fun getInteger(key: String): Int? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return try {
                value!!.toInt()
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + value + ") into an int")
                null
            }
        }
        return null
    }

    /**
     * Parses the string stored under the key as a JSON array; a missing, empty or malformed value
     * gives null so callers fall back to defaults.
     */
    fun getJsonArray(key: String): JSONArray? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return try {
                JSONArray(value)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + stripPrefix(key) + ": " + value + ", falling back to default"
                )
                null
            }
        }
        return null
    }

    /**
     * Resolution order: the literal value under the key, then a string resource named by key +
     * "_loc_key", formatted with arguments from key + "_loc_args". The result is null when neither
     * source yields a string.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        // The suffix is appended to the key as given, so "gcm.n.title" looks up
        // "gcm.n.title_loc_key", and getString applies the prefix fallback to that too.
        val locKey = getString(key + "_loc_key")
        val empty = TextUtils.isEmpty(locKey)
        var result: String? = null
        if (!empty) {
            val identifier = resources.getIdentifier(locKey, "string", packageName)
            // getIdentifier returns 0 when no string resource has that name, so no resource is
            // read and the result stays null.
            if (identifier == 0) {
                Log.w(
                    "NotificationParams",
                    stripPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used."
                )
            } else {
                val array = getJsonArray(key + "_loc_args")
                val args: Array<String>?
                if (array == null) {
                    args = null
                } else {
                    val length = array.length()
                    // optString converts every element to text, so numeric arguments arrive as
                    // strings; for example, [3] formats "%s items" as "3 items".
                    args = Array(length) { i -> array.optString(i) }
                }
                if (args == null) {
                    result = resources.getString(identifier)
                } else {
                    // Too few arguments for the format string leaves result null rather than
                    // returning an unformatted string.
                    try {
                        result = resources.getString(identifier, *args)
                    } catch (e: MissingFormatArgumentException) {
                        Log.w(
                            "NotificationParams",
                            "Missing format argument for " + stripPrefix(key) + ": " + Arrays.toString(args) +
                                    " Default value will be used.",
                            e
                        )
                    }
                }
            }
        }
        return result
    }

    /**
     * Target must be a Bundle. The value is read with getString, so a key holding a non-string
     * value yields null.
     */
    fun getString(key: String): String? {
        val bundle: BaseBundle = target as Bundle
        var lookupKey = key
        // Fall back to the long "gcm.notification." prefix when the short key is absent
        if (!bundle.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
            // Converts the short prefix to the long one, for example "gcm.n.title" to
            // "gcm.notification.title". If the long key is also absent, the short key is kept and
            // null is returned.
            val alternateKey = if (!lookupKey.startsWith("gcm.n.")) {
                lookupKey
            } else {
                lookupKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(alternateKey)) {
                lookupKey = alternateKey
            }
        }
        return bundle.getString(lookupKey)
    }

    /**
     * Marks every holder in the half-open range [positionStart, positionStart + itemCount); for
     * example, start 3 and count 2 cover positions 3 and 4.
     */
    fun markViewHoldersUpdated(positionStart: Int, itemCount: Int) {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.f.E()
        val positionEnd = itemCount + positionStart
        for (index in 0 until childCount) {
            val view = recyclerView.f.D(index)
            val holder = RecyclerView.P(view)
            if (holder != null && !holder.shouldIgnore()) {
                val position = holder.position
                // Attached holders that are not ignored get flags 2 and 1024, and their layout
                // params are marked insets-dirty.
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2)
                    holder.addFlags(1024)
                    (view.layoutParams as ItemLayoutParams).insetsDirty = true
                }
            }
        }
        val recycler = recyclerView.c
        val cachedViews = recycler.cachedViews
        // Walks backwards because recycleCachedViewAt removes the entry, and a forward walk would
        // skip the element that shifts into the freed index.
        for (index in cachedViews.size - 1 downTo 0) {
            val holder = cachedViews[index] as ViewHolder?
            if (holder != null) {
                val position = holder.position
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2)
                    // Cached holders in range get only flag 2 and are then recycled out of the
                    // cache.
                    recycler.recycleCachedViewAt(index)
                }
            }
        }
        // Set after both passes, on every call, even when no holder was in range.
        recyclerView.s0 = true
    }

    /**
     * Shifts every holder at or after positionStart by itemCount. Inserting 2 items at 5 moves a
     * holder at 7 to 9 and leaves one at 4 unchanged.
     */
    fun offsetPositionsForAdd(positionStart: Int, itemCount: Int) {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.f.E()
        for (index in 0 until childCount) {
            val holder = RecyclerView.P(recyclerView.f.D(index))
            // Ignored holders keep their positions here, but the cached pass below does not check
            // shouldIgnore.
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                if (RecyclerView.I0) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert attached child " + index + " holder " + holder +
                                " now at position " + (holder.position + itemCount)
                    )
                }
                holder.offsetPosition(itemCount, false)
                // Set only when at least one attached holder moved.
                recyclerView.o0.f = true
            }
        }
        // Cached holders are shifted the same way so they still match the adapter after the
        // insert.
        val cachedViews = recyclerView.c.cachedViews
        val size = cachedViews.size
        for (index in 0 until size) {
            val holder = cachedViews[index] as ViewHolder?
            if (holder != null && holder.position >= positionStart) {
                if (RecyclerView.I0) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert cached " + index + " holder " + holder + " now at position " +
                                (holder.position + itemCount)
                    )
                }
                holder.offsetPosition(itemCount, false)
            }
        }
        // Layout is requested and r0 set even when nothing shifted.
        recyclerView.requestLayout()
        recyclerView.r0 = true
    }

    /**
     * Reorders positions for moving one item. From 2 to 5, the holder at 2 becomes 5 and those at
     * 3, 4 and 5 become 2, 3 and 4. From 5 to 2, the holder at 5 becomes 2 and those at 2, 3 and 4
     * become 3, 4 and 5.
     */
    fun offsetPositionsForMove(from: Int, to: Int) {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.f.E()
        val start: Int
        val end: Int
        val inBetweenOffset: Int
        // The affected range is inclusive at both ends; holders in between step one place toward
        // the vacated slot.
        if (from < to) {
            start = from
            end = to
            inBetweenOffset = -1
        } else {
            end = from
            start = to
            inBetweenOffset = 1
        }
        for (index in 0 until childCount) {
            val holder = RecyclerView.P(recyclerView.f.D(index))
            if (holder != null) {
                val position = holder.position
                if (position >= start && position <= end) {
                    if (RecyclerView.I0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + index + " holder " + holder)
                    }
                    // The moved holder jumps by the full distance instead of one step.
                    if (holder.position == from) {
                        holder.offsetPosition(to - from, false)
                    } else {
                        holder.offsetPosition(inBetweenOffset, false)
                    }
                    recyclerView.o0.f = true
                }
            }
        }
        // Repeats the same range and offset computation for the cached views, which unlike
        // attached children are logged after they are offset.
        val recycler = recyclerView.c
        val cachedStart: Int
        val cachedEnd: Int
        val cachedOffset: Int
        if (from < to) {
            cachedStart = from
            cachedEnd = to
            cachedOffset = -1
        } else {
            cachedEnd = from
            cachedStart = to
            cachedOffset = 1
        }
        val cachedViews = recycler.cachedViews
        val size = cachedViews.size
        for (index in 0 until size) {
            val holder = cachedViews[index] as ViewHolder?
            if (holder != null) {
                val position = holder.position
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false)
                    } else {
                        holder.offsetPosition(cachedOffset, false)
                    }
                    if (RecyclerView.I0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + index + " holder " + holder)
                    }
                }
            }
        }
        recyclerView.requestLayout()
        recyclerView.r0 = true
    }

    /**
     * Returns a copy holding only the keys that start with "google.c.a." plus "from". Keys are
     * read from the original while being removed from the copy, so the map being iterated is never
     * changed.
     */
    fun getAnalyticsParams(): Bundle {
        val source = target as Bundle
        val bundle = Bundle(source)
        for (key in source.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    companion object {
        /**
         * Checks the "e" flag under both the short and long key prefixes; only the exact string
         * "1" counts.
         */
        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e")
                    || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        /**
         * Drops the six-character "gcm.n." prefix for log messages, so "gcm.n.badge" becomes
         * "badge". Other keys pass through unchanged.
         */
        @JvmStatic
        fun stripPrefix(key: String): String =
            if (key.startsWith("gcm.n.")) key.substring(6) else key

        /**
         * API 30 and newer use InsetsControllerImpl bound to the view; older releases use
         * LegacyInsetsController.
         */
        private fun createInsetsController(view: View): Any =
            if (Build.VERSION.SDK_INT >= 30) {
                val impl = InsetsControllerImpl(view, 11)
                impl.view = view
                impl
            } else {
                LegacyInsetsController(view, 11)
            }

    }
}

/**
 * [ResultMapper]'s store-owner role (its store, the migrations map or encoder list by type), which
 * only the libraries build (over a RestClient or a bare type); moved here unchanged.
 */
private class ResultMapperStoreLibrary(target: Any?, type: Int) : DataStoreOwner {

    /**
     * Role code for this owner; 5 and 8 choose the default targets created in createDefaultTarget.
     */
    @JvmField
    val type: Int = type

    @JvmField
    val target: Any? = target

    /**
     * Stores the RestClient itself as the target under type 10.
     */
    constructor(restClient: RestClient) : this(restClient, 10)

    /**
     * The target comes from the type, so owners of the same type start from separate, empty
     * containers.
     */
    constructor(type: Int) : this(createDefaultTarget(type), type)

    /**
     * The target must be a StateStore, as created for types other than 5 and 8.
     */
    override fun getDataStore(): DataStore = target as StateStore

    companion object {
        /**
         * Type 5 gives the map shape that addMigrations fills, type 8 gives the list that
         * getEncoder scans, and every other type gives StateStore(11).
         */
        private fun createDefaultTarget(type: Int): Any = when (type) {
            5 -> LinkedHashMap<Any?, Any?>()
            8 -> ArrayList<Any?>()
            else -> StateStore(11)
        }
    }
}
