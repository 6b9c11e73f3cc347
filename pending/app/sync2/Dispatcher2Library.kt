/*
 * Two adapters in the same pattern: each keeps an integer kind and one untyped target, and each
 * non-empty method picks a branch by kind or casts target to the type that branch expects. The
 * first adapter does several jobs. It picks a security provider for a factory and reacts to menu
 * close, open and hover events for a menu delegate or popup. It also removes routes from a set and
 * gets a logger from a service. The second adapter handles accept, apply and get callbacks for
 * holders, presenters and modules, and player errors and state changes for a music service. The
 * caller must pair each kind with a target of the matching type, or the cast throws
 * ClassCastException.
 */
package app.sync2

import android.app.Service
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Window
import app.album.presenter.AlbumPresenter
import application.MainApplication
import com.google.android.exoplayer2.ExoPlaybackException
import com.galraro.data.player.PlayerNonFatalException
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.roProduct
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.tpauthentication.model.response.EmailVerification
import com.galraro.data.user.UserRepositoryImpl
import com.galraro.data.user.model.User
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import di.ApplicationModule
import di.CryptoModule
import library.LibraryRepositoryImpl
import radio.RadioPlayer
import tasks.ServiceTask
import app.helpers.ViewUtils
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.crypto.NoSuchPaddingException
import app.launcher.AppLog

// Dispatcher2's branches for a library's own internals that no app code builds (held out of the build).
private class Dispatcher2Library(target: Any?, kind: Int) : b3.b_2<Any?>, n.y_2, m5.f_2, app.handlers.H0_2 {
    /**
     * Selects the branch in get(), and the secondary constructor also uses it to decide which
     * target to build.
     */
    val kind: Int = kind
    /**
     * Untyped receiver that each method casts to its own type, so a mismatch with kind fails at
     * the cast.
     */
    val target: Any? = target

    /**
     * Builds its own target: kind 26 gets an empty LinkedHashSet, which removeRoute casts target
     * back to, and every other kind gets a j4.P_2 built from ke.d_2.h and TimeUnit.MINUTES.
     */
    constructor(kind: Int) : this(
        if (kind == 26) LinkedHashSet<Any?>() else j4.P_2(ke.d_2.h, TimeUnit.MINUTES),
        kind
    )

    // Tries the preferred security providers first and falls back to the default one.
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun f(): Any? {
        // The array order is the order of preference, so the first name is tried first.
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        // The bound 2 matches the array length; Security.getProvider returns null for a name that
        // is not installed, so the list ends up holding 0, 1 or 2 providers.
        for (index in 0 until 2) {
            val provider = Security.getProvider(providerNames[index])
            if (provider != null) {
                providers.add(provider)
            }
        }
        val iterator = providers.iterator()
        var firstError: Exception? = null
        val factory = this.target as m5.h_2
        while (iterator.hasNext()) {
            val provider = iterator.next()
            // The first provider for which x returns normally wins, and its result is returned at
            // once; an exception moves on to the next provider.
            try {
                return factory.x(provider)
            } catch (error: Exception) {
                if (firstError == null) {
                    firstError = error
                }
            }
        }
        // Reached when the list is empty or every provider threw, for example when only the second
        // provider is installed and its x fails; whatever x(null) throws is not caught here.
        return factory.x(null)
    }

    fun get(): Any? {
        // Only kind 15 builds anything: it takes the Context in field a of the b3.c_2 target and
        // passes it with g3.k_2.d and the events name to g3.k_2. Every other kind returns null.
        return when (this.kind) {
            15 -> {
                val context = (this.target as b3.c_2<*>).a as Context
                g3.k_2(context, g3.k_2.d, "com.google.android.datatransport.events")
            }
            else -> null
        }
    }

    @Synchronized
    fun removeRoute(route: okhttp3.Route) {
        @Suppress("UNCHECKED_CAST")
        (this.target as LinkedHashSet<Any?>).remove(route)
    }

    override fun d() {
    }

    /**
     * A submenu is replaced by its root menu from k() before the search, so the panel looked up in
     * the delegate's list S is the one whose h is the root menu.
     */
    override fun b(menu: n.m_2, allMenusAreClosing: Boolean) {
        var closedMenu = menu
        val rootMenu = menu.k()
        val isSubMenu = rootMenu != menu
        if (isSubMenu) {
            closedMenu = rootMenu
        }
        val delegate = this.target as i.B_2
        val panels = delegate.S
        // A null S gives a count of 0, so the loop is skipped and nothing is closed.
        val panelCount = panels?.size ?: 0
        var panel: i.A_2? = null
        for (index in 0 until panelCount) {
            // The !! holds because panelCount is non-zero only when S is non-null; null entries in
            // the list are skipped.
            val candidate = panels!![index]
            if (candidate != null && candidate.h == closedMenu) {
                panel = candidate
                break
            }
        }
        // When no panel matches, the call does nothing.
        if (panel != null) {
            if (isSubMenu) {
                // For a submenu, q runs with the panel's a before s closes the panel with true,
                // whatever allMenusAreClosing says; a root menu passes the caller's flag straight
                // to s.
                delegate.q(panel.a, panel, rootMenu)
                delegate.s(panel, true)
            } else {
                delegate.s(panel, allMenusAreClosing)
            }
        }
    }

    /**
     * Drops every message posted on the popup's handler f with this menu as token, which cancels a
     * delayed step that o scheduled for the same menu.
     */
    override fun j(menu: n.m_2, item: n.o_2) {
        (this.target as n.g_2).f.removeCallbacksAndMessages(menu)
    }

    override fun g() {
    }

    override fun n() {
    }

    /**
     * Only for a root menu, where k() returns the menu itself, and only while delegate.M is set,
     * is the window callback told the menu opened with 108. That call is skipped when there is no
     * callback or delegate.X is set. The result is true in every case.
     */
    override fun h(menu: n.m_2): Boolean {
        if (menu == menu.k()) {
            val delegate = this.target as i.B_2
            if (delegate.M) {
                val callback: Window.Callback? = delegate.s.callback
                if (callback != null && !delegate.X) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    override fun c() {
    }

    // Schedules the menu that follows the hovered one after a short delay.
    override fun o(menu: n.m_2, item: n.o_2) {
        val popup = this.target as n.g_2
        val handler: Handler = popup.f
        // Passing null clears every pending callback on the handler, not just those for this menu,
        // so only the latest hover stays scheduled.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.h
        val size = infos.size
        var index = 0
        // Linear search for the entry whose b is the hovered menu; index becomes -1 when nothing
        // matches, and the method then returns without posting.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu == (infos[index] as n.f_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // Stepping past the match picks the following entry. For example, with 3 entries and a
        // match at index 2, index becomes 3 and nextInfo is null, which is passed to the runnable
        // as it is.
        index++
        val nextInfo = if (index < infos.size) infos[index] as n.f_2 else null
        val runnable = C3.b_2(this, nextInfo, item, menu, 15, false)
        // The run time is 200 ms after now on the uptime clock, and posting with menu as token
        // lets j cancel it for that menu.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.f.postAtTime(runnable, menu, uptime)
    }

    /**
     * Casts target to a Service, takes field i from the result of j4.i0_2.a, passes it to
     * j4.i0_2.d and then returns it.
     */
    fun createSession(): j4.L_2 {
        val logger = j4.i0_2.a(this.target as Service, null, null).i
        j4.i0_2.d(logger)
        return logger
    }
}

// Dispatcher2's app branches and player-listener members whose kinds no app file builds (held out of the build).
private class Dispatcher2Unbuilt(target: Any?, kind: Int) {
    val kind: Int = kind
    val target: Any? = target
    /**
     * Stores the lazy provider as target under kind 19, the branch of get() that builds the crypto
     * object.
     */
    constructor(module: CryptoModule, contextProvider: dagger.Lazy<*>) : this(contextProvider, 19)

    override fun D() {
    }

    override fun E(timeline: L6.K_2) {
    }

    override fun I() {
    }
    /**
     * Kinds 3, 6 and 8 act only while the holder's session reports a logged-in user, so calls made
     * while logged out do nothing.
     */
    fun accept(value: Any?) {
        when (this.kind) {
            3 -> {
                val holder = this.target as UserRefreshHolder
                if (holder.session.isLoggedIn) {
                    (holder.userRepository as UserRepositoryImpl).refresh()
                }
            }

            6 -> {
                val holder = this.target as UserReloadHolder
                if (holder.session.isLoggedIn) {
                    (holder.userRepository as UserRepositoryImpl).reload()
                }
            }

            // Kind 7 adds every episode id with true and adds the image only when it is non-null;
            // save runs once after all additions, even for an empty id list.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val (episodeIds, podcast) = value as Pair<io.realm.RealmList<Int>, Podcast>
                val holder = this.target as PodcastCacheHolder
                for (episodeId in episodeIds) {
                    holder.cache.addEpisode(episodeId, true)
                }
                val image = podcast.image
                if (image != null) {
                    holder.cache.addImage(image)
                }
                holder.cache.save()
            }

            8 -> {
                val holder = this.target as SessionRefreshHolder
                if (holder.session.isLoggedIn) {
                    (holder.userRepository as UserRepositoryImpl).refresh()
                }
            }

            // Kind 14 loads the library for the incoming user's id.
            14 -> {
                val user = value as User
                val libraryRepository = (this.target as UserLibraryHolder).libraryRepository
                (libraryRepository as LibraryRepositoryImpl).loadForUser(user.userId)
            }

            else -> {
                // Any unlisted kind lands here and resets the album screen: header and track list
                // hidden; action, info, details and cover shown; title emptied and set to full
                // opacity.
                val view: AlbumActivity = (this.target as AlbumPresenter).view
                ViewUtils.hide(view.binding.headerLayout, null)
                ViewUtils.show(view.binding.actionLayout, null)
                view.binding.titleText.text = ""
                view.binding.titleText.alpha = 1.0f
                ViewUtils.show(view.binding.infoLayout, null)
                ViewUtils.show(view.binding.detailsLayout, null)
                ViewUtils.hide(view.binding.trackList, null)
                ViewUtils.show(view.binding.coverImage, null)
            }
        }
    }
    /**
     * Any kind not listed below wraps the target, cast to a RealmList, in a Single.
     */
    fun apply(value: Any?): Any? {
        return when (this.kind) {
            // Kinds 0 and 5 make the same k5.a_2.o call on different holders' streams, with false
            // and 3 versus true and 2.
            0 -> k5.a_2.o((this.target as ResetStreamHolder).stream, false, 3)

            1 -> {
                // Kind 1 ignores value and returns the held target.
                this.target as EmailVerification
            }

            2 -> {
                val list = value as List<*>
                // sortedWith is stable, so the second comparator sets the final order and the
                // first only orders its ties; for example, items equal under ListCriteria(3) keep
                // the order ListCriteria(2) gave them.
                val sorted = (list as Iterable<Any?>).sortedWith(ListCriteria(2) as Comparator<Any?>) as Iterable<*>
                (sorted as Iterable<Any?>).sortedWith(ListCriteria(3) as Comparator<Any?>)
            }

            5 -> {
                k5.a_2.o((this.target as RestoreStreamHolder).stream, true, 2)
            }

            10 -> {
                // Kind 10 maps every item from getAll() through a mapper that captures the
                // incoming product.
                val product = value as roProduct
                ((this.target as ProductHolder).libraryRepository as LibraryRepositoryImpl).getAll()
                    .map(ProductMapper(product, 2))
            }

            11 -> {
                val user = value as User
                // Kinds 11 and 12 make the same call with a different holder's storage and the
                // user's id.
                com.bumptech.glide.d_2.i((this.target as UserDataHolder).storage, user.userId)
            }

            12 -> {
                val user = value as User
                com.bumptech.glide.d_2.i((this.target as UserCleanupHolder).storage, user.userId)
            }

            else -> io.reactivex.Single.just(this.target as io.realm.RealmList<*>)
        }
    }
    fun get(): Any? {
        return when (this.kind) {
            19 -> {
                // Kind 19 resolves the context from the lazy provider only when get runs, and
                // builds the key chain and the Crypto with the same 256-bit key size so that the
                // two agree.
                val context = (this.target as dagger.Lazy<*>).get() as Context
                val conceal = com.facebook.android.crypto.keychain.AndroidConceal.get()
                val keySize = com.facebook.crypto.CryptoConfig.KEY_256
                val keyChain = com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain(context, keySize)
                com.facebook.crypto.Crypto(keyChain, conceal.nativeLibrary, keySize)
            }

            20 -> {
                val dispatcher = okhttp3.Dispatcher()
                // Kind 20 caps the okhttp3 Dispatcher at 20 concurrent requests.
                dispatcher.maxRequests = 20
                dispatcher
            }

            else -> {
                // Every other kind treats target as the ApplicationModule, passes its application
                // to Sc.a_2.f and returns that same application.
                val application = (this.target as ApplicationModule).application as MainApplication
                Sc.a_2.f(application)
                application
            }
        }
    }
    override fun r() {}

    override fun s() {}
    override fun u() {}
    /**
     * A radio error is recorded and logged, then playback stops and restarts on the current asset;
     * any other player's error goes to the playback manager.
     */
    override fun v(error: ExoPlaybackException) {
        val service = this.target as MusicPlayerServiceImpl
        val player = service.currentPlayer
        if (player is RadioPlayer) {
            val manager = service.getPlaybackManager()
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(PlayerNonFatalException("ExoPlayer External Radio Exception", error))
            AppLog.error(error)
            // When there is no current asset, the player is left stopped.
            manager.player.stopPlayback()
            val asset: MediaAsset? = manager.currentAsset
            if (asset != null) {
                manager.player.play(asset)
            }
        } else {
            val manager = service.getPlaybackManager()
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(PlayerNonFatalException("ExoPlayer Exception", error))
            AppLog.error(error)
            manager.handlePlaybackError()
        }
    }

    override fun w(playbackState: Int, playWhenReady: Boolean) {
        val service = this.target as MusicPlayerServiceImpl
        val player = service.currentPlayer
        // A ready radio stream gets a periodic task while it plays.
        if (player is RadioPlayer && playbackState == 3) {
            if (playWhenReady) {
                // Cancelling first keeps a single scheduler alive; the new one-thread scheduler
                // runs ServiceTask at once and then again 1000 ms after each run ends.
                service.cancelScheduledTask()
                val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
                service.scheduler = scheduler
                service.scheduledTask = scheduler.scheduleWithFixedDelay(
                    ServiceTask(service, 0),
                    0L,
                    1000L,
                    TimeUnit.MILLISECONDS
                )
            } else {
                // A ready radio stream that is not set to play loses its task.
                service.cancelScheduledTask()
            }
        }
        // The radio check above runs on every call, but everything below runs only when the state
        // changed since the last call.
        if (service.lastPlaybackState == playbackState) {
            return
        }
        service.lastPlaybackState = playbackState
        // State 4 on a non-radio player stops progress updates and reports completion; a radio
        // player falls through to the check below.
        if (playbackState == 4) {
            val currentPlayer = service.currentPlayer
            if (currentPlayer !is RadioPlayer) {
                service.stopProgressUpdates()
                service.getPlaybackManager().onCompletion(false)
                return
            }
        }
        // The session state is patched only when it reads something other than 3, and a null
        // session state ends the call.
        if (playbackState == 3 && playWhenReady) {
            val playbackStateCompat = service.getMediaSession().b.m() ?: return
            if (playbackStateCompat.a != 3) {
                // Custom actions are copied so the rebuilt state keeps them; a null list gives an
                // empty one.
                val arrayList = ArrayList<PlaybackStateCompat.CustomAction>()
                val list = playbackStateCompat.i
                if (list != null) {
                    arrayList.addAll(list)
                }
                // The new state takes its position from the player and a fresh elapsedRealtime
                // timestamp, and its speed is set to 1.0; the other fields are copied from the
                // previous state.
                val position = service.currentPlayer.H()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service.setPlaybackState(
                    PlaybackStateCompat(
                        3,
                        position,
                        playbackStateCompat.c,
                        1.0f,
                        playbackStateCompat.e,
                        playbackStateCompat.f,
                        playbackStateCompat.g,
                        elapsedRealtime,
                        arrayList,
                        playbackStateCompat.j,
                        playbackStateCompat.r
                    )
                )
            }
        }
    }
}
