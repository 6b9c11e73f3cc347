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
import app.launcher.Logger2

// Dispatcher2's branches for a library's own internals that no app code builds (held out of the build).
private class Dispatcher2Library(target: Any?, kind: Int) : b3.b_2<Any?>, n.y_2, m5.f_2, app.handlers.H0_2 {
    val kind: Int = kind
    val target: Any? = target

    /**
     * Kind 26 gets an empty LinkedHashSet as target, which removeRoute later edits; every other
     * kind gets a timed object built with minutes.
     */
    constructor(kind: Int) : this(
        if (kind == 26) LinkedHashSet<Any?>() else j4.P_2(ke.d_2.h, TimeUnit.MINUTES),
        kind
    )

    // Tries the preferred security providers first and falls back to the default one.
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun f(): Any? {
        // Order matters: the first provider found is tried first, and a missing provider is
        // skipped rather than treated as an error.
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        for (index in 0 until 2) {
            val provider = Security.getProvider(providerNames[index])
            if (provider != null) {
                providers.add(provider)
            }
        }
        val iterator = providers.iterator()
        // Only the first failure is kept, and it is never rethrown; once every named provider
        // fails, the default lookup with null runs and its own exception propagates.
        var firstError: Exception? = null
        val factory = this.target as m5.h_2
        while (iterator.hasNext()) {
            val provider = iterator.next()
            try {
                return factory.x(provider)
            } catch (error: Exception) {
                if (firstError == null) {
                    firstError = error
                }
            }
        }
        // Also reached when neither named provider is installed, so the list is empty.
        return factory.x(null)
    }

    fun get(): Any? {
        return when (this.kind) {
            15 -> {
                val context = (this.target as b3.c_2<*>).a as Context
                g3.k_2(context, g3.k_2.d, "com.google.android.datatransport.events")
            }
            else -> null
        }
    }

    /**
     * Synchronized because the route set is a plain LinkedHashSet shared between threads.
     */
    @Synchronized
    fun removeRoute(route: okhttp3.Route) {
        @Suppress("UNCHECKED_CAST")
        (this.target as LinkedHashSet<Any?>).remove(route)
    }

    override fun d() {
    }

    override fun b(menu: n.m_2, allMenusAreClosing: Boolean) {
        var closedMenu = menu
        val rootMenu = menu.k()
        val isSubMenu = rootMenu != menu
        // Panels are matched against the root menu, so closing a submenu closes the panel of its
        // root.
        if (isSubMenu) {
            closedMenu = rootMenu
        }
        val delegate = this.target as i.B_2
        val panels = delegate.S
        val panelCount = panels?.size ?: 0
        var panel: i.A_2? = null
        // A null panel array counts as zero panels.
        for (index in 0 until panelCount) {
            val candidate = panels!![index]
            if (candidate != null && candidate.h == closedMenu) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.q(panel.a, panel, rootMenu)
                delegate.s(panel, true)
            } else {
                delegate.s(panel, allMenusAreClosing)
            }
        }
    }

    override fun j(menu: n.m_2, item: n.o_2) {
        (this.target as n.g_2).f.removeCallbacksAndMessages(menu)
    }

    override fun g() {
    }

    override fun n() {
    }

    override fun h(menu: n.m_2): Boolean {
        if (menu == menu.k()) {
            val delegate = this.target as i.B_2
            if (delegate.M) {
                val callback: Window.Callback? = delegate.s.callback
                if (callback != null && !delegate.X) {
                    // The open callback fires only for root menus, and only when a window callback
                    // exists and the flag X is not set; the method still returns true in every
                    // case.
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
        // Clears every pending callback, not just those for this menu, so at most one delayed step
        // is pending.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.h
        val size = infos.size
        var index = 0
        while (true) {
            if (index >= size) {
                // When the hovered menu is not in the list nothing is scheduled.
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
        index++
        val nextInfo = if (index < infos.size) infos[index] as n.f_2 else null
        val runnable = C3.b_2(this, nextInfo, item, menu, 15, false)
        val uptime = SystemClock.uptimeMillis() + 200L
        // Tagged with the menu as token, so j can remove it with removeCallbacksAndMessages(menu).
        popup.f.postAtTime(runnable, menu, uptime)
    }

    fun createSession(): j4.L_2 {
        val logger = j4.i0_2.a(this.target as Service, null, null).i
        j4.i0_2.d(logger)
        return logger
    }
}
