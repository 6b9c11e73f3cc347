/*
 * Two private handlers each keep an untyped target and an integer kind, and the secondary
 * constructors choose the target that suits their kind. The first class covers menu and pager
 * callbacks, window insets and a synchronized display-unit cache in a HashMap. It also covers
 * measurement work, where checkForegroundSession and recordActivity may each end in startSession.
 * storeEventUri writes a query-style URI with its time into the F preference, and hasEventUri and
 * isEventUriStale read that time back. The second class maps kinds in accept and apply onto app
 * presenters and repositories.
 */
package app.sync2

import app.album.presenter.AlbumPresenter
import android.app.ActivityManager
import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.datastore.core.CorruptionException
import androidx.viewpager2.widget.ViewPager2
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.google.android.gms.internal.measurement.zzql
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.material.appbar.AppBarLayout
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.search.model.SearchResults
import com.galraro.data.user.UserDataManager
import com.galraro.data.user.model.User
import app.device.info.DeviceInfo
import app.storage.LegacyDatabaseMigrator
import extensions.ModelExtensions
import holders.ValueHolder
import app.support.UtilityHub
import com.galraro.data.track.TrackRepository
import search.SearchDependencies
import app.network.RetrofitCallAdapterFactory
import ui.ActivityHelper
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.NoSuchPaddingException
import org.json.JSONArray
import org.json.JSONObject

// MultiTypeHandler's branches for a library's own internals that no app code builds (held out of the build).
private class MultiTypeHandlerLibrary(var target: Any?, val kind: Int) : U9.b_2, o.p1_2, zzv, d0.s_2, m5.f_2<Any?>, n.y_2, o0.a_2, c0.q_2 {
    override fun a() {}

    override fun b(menu: n.m_2?, closingAll: Boolean) {
        // For an n.F_2 menu, c(false) runs on its G.k() before the callback e, if set, receives
        // the call.
        if (menu is n.F_2) {
            menu.G.k().c(false)
        }
        val callback = (target as androidx.appcompat.widget.b_2).e
        if (callback != null) {
            callback.b(menu, closingAll)
        }
    }

    override fun c(bundle: Bundle?) {}

    override fun d(exception: CorruptionException): Any? {
        // Under kind 27, the target is the lambda given to the constructor, and its result becomes
        // the replacement data.
        return (target as (CorruptionException) -> Any?).invoke(exception)
    }

    override fun e(view: View): Boolean {
        // This moves to the page after the one shown, from 2 to 3, but only while pager.y is true;
        // the method still returns true either way.
        val item = (view as ViewPager2).currentItem + 1
        val pager = (target as w1.n_2).e as ViewPager2
        if (pager.y) {
            pager.d(item)
        }
        return true
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun f(): Any? {
        return (target as m5.h_2).x(null)
    }

    @Synchronized
    fun clearDisplayUnits() {
        val map = target as HashMap<*, *>
        map.clear()
        M5.b_2.b("DisplayUnit : ", "Cleared Display Units Cache")
    }

    fun get(): Any? {
        when (kind) {
            else -> {
                val value = (target as w1.i_2).e as a6.b_2?
                Sc.a_2.f(value)
                return value
            }
        }
    }

    override fun h(menu: n.m_2?): Boolean {
        val k = (target as androidx.appcompat.widget.b_2)
        // The menu that is k.c itself returns false and leaves F unchanged. Any other menu must be
        // an n.F_2, or the cast throws.
        if (menu === k.c) {
            return false
        }
        val item = menu as n.F_2
        k.F = item.H.a

        val callback = k.e
        return if (callback == null) {
            false
        } else callback.h(menu)
    }

    @Synchronized
    fun updateDisplayUnits(array: JSONArray?): ArrayList<CleverTapDisplayUnit>? {
        clearDisplayUnits()
        if (array != null && array.length() > 0) {
            val units = ArrayList<CleverTapDisplayUnit>()
            try {
                var index = 0
                while (index < array.length()) {
                    val unit = CleverTapDisplayUnit.a(array.get(index) as JSONObject)
                    if (TextUtils.isEmpty(unit.d)) {
                        (target as HashMap<Any?, Any?>).put(unit.g, unit)
                        units.add(unit)
                    } else {
                        M5.b_2.b("DisplayUnit : ",
                                "Failed to convert JsonArray item at index:" + index + " to Display Unit")
                    }
                    index++
                }
            } catch (e: Exception) {
                M5.b_2.b("DisplayUnit : ", "Failed while parsing Display Unit:" + e.localizedMessage)
                return null
            }
            return if (!units.isEmpty()) units else null
        }
        M5.b_2.b("DisplayUnit : ", "Null json array response can't parse Display Units ")
        return null
    }

    fun checkForegroundSession() {
        // Nothing happens unless U returns true for the current time. In that case t is set to
        // true, and a session starts only when the process importance is 100.
        val service = target as j4.d1
        service.O()
        val prefs = service.M()
        if (prefs.U(System.currentTimeMillis())) {
            service.M().t.a(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            if (info.importance == 100) {
                service.zzj().u.c("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun recordActivity(timeMillis: Long, force: Boolean) {
        // The x timestamp is always updated. A session starts whenever t.b() is true, and since
        // startSession sets t back to false, repeated calls do not restart it until U sets it
        // again.
        val service = target as j4.d1
        service.O()
        service.V()
        if (service.M().U(timeMillis)) {
            service.M().t.a(true)
            // The extra X call runs only when zzql.zza() is true and the r0 flag is on.
            if (zzql.zza()) {
                val measurement = service.a as j4.i0_2
                if (measurement.g.Z(null, j4.u_2.r0)) {
                    measurement.k().X()
                }
            }
        }
        service.M().x.b(timeMillis)
        if (service.M().t.b()) {
            startSession(timeMillis)
        }
    }

    override fun l(view: View, windowInsets: c0.z0_2?): c0.z0_2? {
        val appBar = target as AppBarLayout
        val localWindowInsets: c0.z0_2?
        if (appBar.fitsSystemWindows) {
            localWindowInsets = windowInsets
        } else {
            localWindowInsets = null
        }
        if (!Objects.equals(appBar.g, localWindowInsets)) {
            appBar.g = localWindowInsets
            // Drawing is enabled only when C exists and the top inset is positive.
            appBar.setWillNotDraw(!(appBar.C != null && appBar.getTopInset() > 0))
            appBar.requestLayout()
        }
        // The original insets are returned whether or not they were stored.
        return windowInsets
    }

    fun storeEventUri(name: String, params: Bundle) {
        val measurement = target as j4.i0_2
        val worker = measurement.j
        j4.i0_2.d(worker)
        worker.O()
        // Nothing is stored while e() is true, the opposite of the condition startSession
        // requires.
        if (!measurement.e()) {
            val uri: String?
            if (params.isEmpty) {
                uri = null
            } else {
                // An empty name becomes "auto", so params {a: "1"} under name "" give "auto?a=1".
                val path = if (name.isEmpty()) "auto" else name
                val builder = Uri.Builder()
                builder.path(path)
                for (key in params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key))
                }
                uri = builder.build().toString()
            }
            if (!TextUtils.isEmpty(uri)) {
                val prefs = measurement.h
                j4.i0_2.b(prefs)
                prefs.E.p(uri)
                j4.i0_2.b(prefs)
                val currentTimeMillis = System.currentTimeMillis()
                // This timestamp is what hasEventUri and isEventUriStale read.
                prefs.F.b(currentTimeMillis)
            }
        }
    }

    fun startSession(timeMillis: Long) {
        val service = target as j4.d1
        service.O()
        val measurement = service.a as j4.i0_2
        // Sessions start only while e() is true.
        if (!measurement.e()) {
            return
        }
        service.M().x.b(timeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val log = service.zzj()
        log.u.d("Session started, time", elapsedRealtime)
        // The session id is the time in whole seconds, so timeMillis 12345 gives id 12.
        val sessionId = timeMillis / 1000L
        service.P().V(timeMillis, sessionId, "auto", "_sid")
        service.M().y.b(sessionId)
        service.M().t.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        service.P().i0("auto", "_s", bundle, timeMillis)
        val rollouts = service.M().D.o()
        // A second "_ssr" event carrying the rollouts is sent only when D.o() is non-empty.
        if (!TextUtils.isEmpty(rollouts)) {
            val rolloutBundle = Bundle()
            rolloutBundle.putString("_ffr", rollouts)
            service.P().i0("auto", "_ssr", rolloutBundle, timeMillis)
        }
    }

    fun hasEventUri(): Boolean {
        val prefs = (target as j4.i0_2).h
        j4.i0_2.b(prefs)
        return prefs.F.a() > 0L
    }

    override fun onPause() {}

    override fun onResume() {}

    fun isEventUriStale(): Boolean {
        if (!hasEventUri()) {
            return false
        }
        val measurement = target as j4.i0_2
        val currentTimeMillis = System.currentTimeMillis()
        val prefs = measurement.h
        j4.i0_2.b(prefs)
        // The URI is stale only when the elapsed time is strictly greater than the configured U
        // threshold.
        val elapsed = currentTimeMillis - prefs.F.a()
        return elapsed > measurement.g.U(null, j4.u_2.U)
    }

    // Picks the log channel from the level and the two origin flags, then logs with as many arguments as given.
    override fun zza(level: zzs, message: String?, args: List<Any?>, clientSide: Boolean, serviceSide: Boolean) {
        val ordinal = level.ordinal
        val logger: C0.b_2 = target as j4.X
        // For ordinals 1 and 4, clientSide picks g or j first; otherwise serviceSide false picks h
        // or r, and true picks f or i. Ordinal 1 with clientSide false and serviceSide true uses
        // f.
        val channel = when (ordinal) {
            0 -> logger.zzj().t
            1 -> if (clientSide) {
                logger.zzj().g
            } else if (!serviceSide) logger.zzj().h else logger.zzj().f
            4 -> if (clientSide) {
                logger.zzj().j
            } else if (!serviceSide) logger.zzj().r else logger.zzj().i
            3 -> logger.zzj().u
            else -> logger.zzj().s
        }
        // With zero or more than three arguments, only the message is logged.
        when (args.size) {
            1 -> channel.d(message, args[0])
            2 -> channel.b(args[0], message, args[1])
            3 -> channel.e(message, args[0], args[1], args[2])
            else -> channel.c(message)
        }
    }

    /**
     * Kind 16 keeps the storage object as its target.
     */
    constructor(storage: ib.c_2) : this(storage, 16)

    /**
     * Kind 13 gets a fresh HashMap, which the display-unit methods use; every other kind passed
     * here gets a null target.
     */
    constructor(kind: Int) : this(
            when (kind) {
                13 -> HashMap<Any?, Any?>()
                else -> null
            },
            kind
    )

    constructor(produceNewData: (CorruptionException) -> Any?) : this(produceNewData, 27)

    /**
     * Kind 11 uses h0.f_2 from API 25 upward and ContentInfoHolder with 10 below it.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) : this(
            if (Build.VERSION.SDK_INT >= 25) {
                h0.f_2(contentUri, description, linkUri)
            } else {
                ContentInfoHolder(contentUri, description, linkUri, 10)
            },
            11
    )

    /**
     * Kind 21 builds a pool with no core threads and no upper bound, where idle threads end after
     * 60 seconds. The SynchronousQueue hands each task straight to a thread and starts a new one
     * when none is idle.
     */
    constructor(threadFactory: ie.a_2) : this(
            ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory),
            21
    )

}

// MultiTypeHandler's app branches whose kinds no app file builds (held out of the build with the library ones).
private class MultiTypeHandlerUnbuilt(var target: Any?, val kind: Int) {
    fun accept(t: Any?) {
        // Kinds 1, 9 and 22 act; any other kind clears the busy state on the SearchDependencies
        // view.
        when (kind) {
            1 -> {
                val rbd = (target as EpisodeDownloader)
                // The user is refreshed only while the settings are enabled.
                if (rbd.settings.enabled) (rbd.userRepository as UserDataManager).refreshUser()
            }

            9 -> (target as FailureListenerHost).failureListener.onFailure()
            22 -> (target as AlbumPresenter).view.showLoading()
            else -> ActivityHelper.setBusy((target as SearchDependencies).view, false)
        }
    }
    fun apply(t: Any?): Any? {
        when (kind) {
            // Kind 2 returns the product's track ids that are absent from t, in product order. Ids
            // [1, 2, 3] with t = [2] give [1, 3].
            2 -> {
                val allTrackIds = t as List<*>
                val activeSubTrackProdIds = (target as roProduct).trackProductIds
                val trackProductIds = ArrayList<Any?>()

                for (i in activeSubTrackProdIds) {
                    if (allTrackIds.contains(i)) {
                        continue
                    }
                    trackProductIds.add(i)
                }
                return trackProductIds
            }

            // Kind 3 passes t as an Int key to the feed repository.
            3 -> return (target as FeedDependencies).repository.get(t as Int)
            7 -> {
                val trackIds = t as List<Int>
                // Kind 7 looks up the tracks for the given id list; any other kind updates
                // products with -22 and the SONGS type value.
                return ((target as ScreenDependencies).trackSource as TrackRepository).findTracks(trackIds)
            }
            else -> return ((target as PlaybackDependencies).trackSource as TrackRepository)
                    .updateProducts(-22, ProductType.SONGS.value, (t as List<*>))
        }
    }
}
