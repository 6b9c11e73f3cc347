/*
 * Two private dispatcher classes each keep one untyped target and an integer kind, and every
 * method that acts casts the target to the type it needs. A target that does not match the kind
 * throws ClassCastException at the call. The first class handles menu callbacks, swipe dismissal,
 * ad-overlay events and measurement calls, and logEvent picks its path by kind. The second class
 * routes accept by kind to album loading, a station view and product-sync error handling. It also
 * serves as an HTTP callback that splits a downloaded media body into encrypted cache files,
 * recording any IOException on the cache's error field.
 */
package app.sync2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.zzbgc
import com.google.android.gms.internal.ads.zzcep
import com.google.android.gms.internal.ads.zzfvp
import com.google.android.gms.internal.ads.zzfvq
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.exoplayer2.ExoPlaybackException
import com.galraro.data.album.model.Album
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import com.galraro.data.util.LocalisedString
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.sync.model.ErrorStrategy
import app.player.PlayerEventListener
import app.storage2.MediaFileCache
import app.crypto.CipherContext
import app.enummap.ProductListPresenter
import app.album.presenter.AlbumPresenter
import app.audiobook.AudiobookPresenter
import app.sync3.ProductSyncManager
import app.stream.CachingPresenter
import app.helpers.ViewUtils
import ads.DialogHolder
import app.likes.ui.StationOverviewView
import app.audiobook2.AudiobookFooterAdapter
import app.board.BoardPresenter
import app.lifecycle.Presenter
import reward.inbox.MessagePresenter
import retrofit2.HttpException
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CountDownLatch
import app.launcher.AppLog
import app.storage.LegacyDatabaseMigrator

// MultiTargetDispatcher's branches for a library's own internals that no app code builds (held out of the build).
private class MultiTargetDispatcherLibrary(@JvmField var target: Any?, @JvmField val kind: Int) : n.y_2, d0.s_2, zzfvq {
    /**
     * Stores the service's s member as the target, not the service itself, under kind 7.
     */
    constructor(service: j4.n1_2) : this(service.s, 7)

    /**
     * The closing flag is ignored; only the menu is handed to the target's r member.
     */
    override fun b(menu: n.m_2, closing: Boolean) {
        (target as i.B_2).r(menu)
    }

    override fun e(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<View>
        return if (behavior.A(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val e = behavior.e
            // The sign depends on the behaviour's e value and the layout direction. With width
            // 300: e=0 in RTL gives -300, e=1 in LTR gives -300, and e=0 in LTR or any other e
            // gives +300.
            val outgoingValue = if (e == 0 && isRtl || e == 1 && !isRtl) -view.width else view.width
            c0.U_2.l(view, outgoingValue)
            // The view is made fully transparent once it has been shifted by its width.
            view.alpha = 0f
            // The listener b is called only when it is set.
            behavior.b?.z(view)
            true
        } else {
            // When A rejects the view, nothing is moved or hidden.
            false
        }
    }

    fun get(): Any? {
        // The when has only an else branch, so every kind reads the c member of the w1.i_2 target.
        return when (kind) {
            else -> {
                val provided = (target as w1.i_2).c as b6.f_2
                Sc.a_2.f(provided)
                provided
            }
        }
    }

    override fun h(menu: n.m_2): Boolean {
        val callback = (target as i.B_2).s.callback
        // 108 is the support action bar feature id
        callback?.onMenuOpened(108, menu)
        return true
    }

    fun logEvent(appId: String?, name: String?, bundle: Bundle?) {
        // Kind 8 treats the target as the client side, and every other kind treats it as the
        // service.
        when (kind) {
            8 -> {
                val clientSide = target as j4.x0_2
                if (!TextUtils.isEmpty(appId)) {
                    // The client side accepts only an empty appId; any other appId is rejected
                    // with this exception.
                    throw IllegalStateException("Unexpected call on client side")
                }
                // The event is named "_err" with origin "auto", and stamped with the current
                // wall-clock time.
                clientSide.j0("auto", "_err", bundle, true, true, System.currentTimeMillis())
            }

            else -> {
                val service = target as j4.n1_2
                // Without an appId, nothing is sent; a warning naming the event is logged, and
                // only when the service's s client exists.
                if (TextUtils.isEmpty(appId)) {
                    val client = service.s
                    if (client != null) {
                        val logger = client.i
                        j4.i0_2.d(logger)
                        logger.f.d("AppId not known when logging event", name)
                    }
                } else {
                    // With an appId, a C3.b_2 built from this dispatcher, the event data and 13 is
                    // handed to zzl().X.
                    service.zzl().X(C3.b_2(this, appId, name, bundle, 13, false))
                }
            }
        }
    }

    /**
     * Returns false when the package manager is missing or the lookup throws, so callers never see
     * an exception. Otherwise the Play Store versionCode must be at least 80837300: 80837299 gives
     * false, 80837300 gives true.
     */
    fun isPlayStoreVersionOk(): Boolean {
        val client = target as j4.i0_2
        val versionCode: Int
        try {
            val packageManager = a4.b_2.a(client.a)
            if (packageManager == null) {
                val logger = client.i
                j4.i0_2.d(logger)
                logger.u.c("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            versionCode = packageManager.c(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val logger = client.i
            j4.i0_2.d(logger)
            logger.u.d("Failed to retrieve Play Store version for Install Referrer", e)
            return false
        }
        return versionCode >= 80837300
    }

    override fun zza(event: zzfvp) {
        val overlay = target as com.google.android.gms.common.api.internal.G_2
        // The zzb value is copied into overlay.b only when it is non-empty and the zzkR flag reads
        // false.
        if (!TextUtils.isEmpty(event.zzb())) {
            val flag = zzbgc.zzkR
            val disabled = t3.t_2.d.c.zza(flag) as Boolean
            if (!disabled) {
                overlay.b = event.zzb()
            }
        }
        // Codes 8152, 8153 and 8155 each send one named notification with empty parameters. Code
        // 8157 resets the overlay state, and any other code is ignored.
        when (event.zza()) {
            8152 -> {
                val eventParams = HashMap<String, String>()
                zzcep.zze.execute(B1.N_2(overlay, "onLMDOverlayOpened", eventParams, 22))
            }

            8153 -> {
                val eventParams = HashMap<String, String>()
                zzcep.zze.execute(B1.N_2(overlay, "onLMDOverlayClicked", eventParams, 22))
            }

            8155 -> {
                val eventParams = HashMap<String, String>()
                zzcep.zze.execute(B1.N_2(overlay, "onLMDOverlayClose", eventParams, 22))
            }

            8160, 8161, 8162 -> {
                val eventParams = HashMap<String, String>()
                // The numeric code travels as text; event 8161 sends {"error": "8161"}.
                eventParams["error"] = event.zza().toString()
                zzcep.zze.execute(B1.N_2(overlay, "onLMDOverlayFailedToOpen", eventParams, 22))
            }

            8157 -> {
                // Closing clears b and c and sets a to false without sending any notification.
                overlay.b = null
                overlay.c = null
                overlay.a = false
            }

            else -> {}
        }
    }


    fun putAdMobExtras(bundle: Bundle) {
        val resource = target as t3.F0_2
        // The extras bundle is filed under the AdMobAdapter class name in resource.b.
        resource.b.putBundle(AdMobAdapter::class.java.name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java
            && bundle.getBoolean("_emulatorLiveAds")
        ) {
            // When _emulatorLiveAds is true, this fixed entry is removed from resource.d.
            resource.d.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }
}

// MultiTargetDispatcher's app branches and listener members whose kinds no app file builds (held out of the build).
private class MultiTargetDispatcherUnbuilt(@JvmField var target: Any?, @JvmField val kind: Int) : L6.z_2, o.k_2, okhttp3.Callback {
    fun accept(value: Any?) {
        // Kinds 1, 12, 24 and 22 act; any other kind does nothing.
        when (kind) {
            1 -> {
                val host = target as AdRequestCallbacks
                // The user repository is refreshed only while the host's settings are enabled.
                if (host.settings.enabled) {
                    val userRepository = host.userRepository as UserRepository
                    userRepository.refresh()
                }
            }


            12 -> {
                val album = value as Album
                val presenter = target as AlbumPresenter
                // Album details and tracks always load and their disposables are kept on the
                // presenter. Artist albums and related items load only when the setting is on, the
                // release has artists and the device is not offline.
                presenter.albumDisposable = presenter.loadAlbumDetails(album)
                presenter.tracksDisposable = presenter.loadTracks()
                if (presenter.settings.showArtistAlbums && album.primaryRelease.artists
                        .isNotEmpty() && !presenter.connectivity.isOffline()
                ) {
                    presenter.artistDisposable = presenter.loadArtistAlbums(album)
                    presenter.relatedDisposable = presenter.loadRelated()
                }
            }

            24 -> {
                val activity = (target as CachingPresenter).view as StationOverviewView
                // The text is cleared before the empty view is shown.
                activity.binding.textView.setText("")
                ViewUtils.show(activity.binding.emptyView, null)
            }


            22 -> {
                val throwable = value as Throwable
                AppLog.error(throwable)
                val productSyncManager = target as ProductSyncManager
                // The cancelled flag is reset first, so the next error takes the ordinary error
                // path.
                if (productSyncManager.cancelled) {
                    productSyncManager.cancelled = false
                    val syncService = productSyncManager.surface
                    val syncStatus = productSyncManager.syncStatus()
                    AppLog.log("><><><> onSyncProductCancelled $syncStatus")
                    syncService.listeners()
                        .forEach {
                            it.onSyncCancelled(syncStatus)
                        }

                    // Skip the remaining tracks of the current product
                    val diff =
                        productSyncManager.products()[productSyncManager.productIndex].trackProductIds.size - productSyncManager.trackIndex - 1
                    // For a product with 10 track ids and trackIndex 3, diff is 6. That moves
                    // trackIndex to 9, the last track, and adds 6 to progress, so syncNext starts
                    // the next product.
                    productSyncManager.trackIndex += diff
                    productSyncManager.progress += diff
                    productSyncManager.syncNext(true)
                } else {
                    // HTTP 426 or 403 stops the whole sync and returns before the product's
                    // errorStrategy is consulted.
                    if (throwable is HttpException && (throwable.code() == 426
                                || throwable.code() == 403)
                    ) {
                        productSyncManager.surface.onSyncError(productSyncManager.syncStatus())
                        productSyncManager.surface.onSyncStopped(productSyncManager.syncStatus())
                        productSyncManager.stopSync()
                        return
                    } else {
                        // Any other error is reported first, and then the current product's
                        // errorStrategy decides how to continue.
                        productSyncManager.surface.onSyncError(productSyncManager.syncStatus())
                        val roProduct = productSyncManager.products()[productSyncManager.productIndex]
                        when (roProduct.errorStrategy) {
                            ErrorStrategy.SKIP_TRACK -> {
                                // The retrying flag and retryCount are set before syncNext, which
                                // moves on to the next track; the attempts are counted.
                                productSyncManager.retrying = true
                                productSyncManager.retryCount++
                                productSyncManager.syncNext(true)
                            }

                            ErrorStrategy.SKIP_PRODUCT -> {
                                // This uses the same skip arithmetic as the cancel path:
                                // trackIndex lands on the product's last track before syncNext
                                // runs.
                                val diff =
                                    productSyncManager.products()[productSyncManager.productIndex].trackProductIds.size - productSyncManager.trackIndex - 1
                                productSyncManager.trackIndex += diff
                                productSyncManager.progress += diff
                                productSyncManager.syncNext(true)
                            }

                            // STOP_ALL reports the stop to the surface before stopSync runs.
                            ErrorStrategy.STOP_ALL -> {
                                productSyncManager.surface.onSyncStopped(productSyncManager.syncStatus())
                                productSyncManager.stopSync()
                            }

                            else -> {}
                        }
                    }
                }
            }

        }
    }
    /**
     * The overrides with empty bodies here and below ignore their calls.
     */
    override fun D() {
    }

    override fun E(event: L6.K_2) {
    }

    override fun I() {
    }

    override fun c() {
    }

    override fun d() {
    }

    override fun onFailure(call: okhttp3.Call, k: IOException) {
        (target as MediaFileCache).error = k
        k.printStackTrace()
    }

    override fun g() {
    }
    // Copies the response body into encrypted cache files of up to 20 MB each
    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        val mediaFileCache = target as MediaFileCache
        val mediaAsset = mediaFileCache.mediaAsset
        // Without a cache path, the response is closed and nothing is written.
        if (mediaAsset.cachePath == null) {
            response.close()
            return
        }
        // When b() is false, the response is closed and no file is created.
        if (!response.b()) {
            response.close()
            return
        }
        val body = response.g!!
        val bufferedInputStream = body.c().E().buffered()
        val outList = ArrayList<File>()
        var bytesOut = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        var unclosed: ByteArrayOutputStream? = null
        try {
            var parts = 0
            while (true) {
                val read = bufferedInputStream.read(buffer)
                // Chunks accumulate until the buffer holds 20971520 bytes or the stream ends. The
                // chunk read at that moment stays in read for the next part. A 45 MB body yields
                // three files: cachePath, cachePath_1 and cachePath_2. An empty body still writes
                // one file holding no plaintext.
                if (read != -1 && bytesOut.size() < 20971520) {
                    bytesOut.write(buffer, 0, read)
                    continue
                }
                // The first part takes the bare cache path, and later parts append "_" and their
                // index.
                val outFile = File(if (parts == 0) mediaAsset.cachePath!! else mediaAsset.cachePath!! + "_" + parts)
                outList += outFile
                val out = BufferedOutputStream(FileOutputStream(outFile.path))
                // Each part is encrypted with a context built from its own file name, so renaming
                // a part changes the context it was written with.
                mediaFileCache.cipher.encrypt(out, CipherContext.fromName(outFile.name)).use {
                    it.write(bytesOut.toByteArray())
                }
                out.close()
                bytesOut.close()

                // The loop breaks only after the final, partial buffer has been written, so the
                // tail is never dropped.
                if (read == -1) {
                    break
                }
                // The new buffer is seeded with the chunk that triggered the flush.
                bytesOut = ByteArrayOutputStream()
                bytesOut.write(buffer, 0, read)
                parts++
            }
        } catch (e: IOException) {
            // A part is added to outList before its file is opened, so a part that failed midway
            // is deleted too.
            outList.forEach { it.delete() }
            unclosed = bytesOut
            mediaFileCache.error = e
        }
        // The input stream is closed on both paths, and the leftover buffer only after a failure.
        bufferedInputStream.close()
        unclosed?.close()
    }
    override fun n() {
    }
    override fun r() {
    }

    override fun s() {
    }

    override fun u() {
    }

}
