package app.sync2

import app.sync2.ProductCoordinator as ContentHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.zzbgc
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
import app.launcher.Logger2
import app.storage.LegacyDatabaseMigrator

class MultiTargetDispatcher(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, javax.inject.Provider<Any?>, L6.z_2, okhttp3.Callback, o.k_2,
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener,
    PlayerEventListener {

    /**
     * This constructor builds the target from kind itself, and every kind other than 27 and 23
     * gets a new t3.F0_2.
     */
    constructor(kind: Int) : this(createTarget(kind), kind)

    override fun accept(value: Any?) {
        when (kind) {
            1 -> {
                val host = target as AdRequestCallbacks
                // The user is refreshed only while settings.enabled is true.
                if (host.settings.enabled) {
                    val userRepository = host.userRepository as UserRepository
                    userRepository.refresh()
                }
            }

            10 -> {
                val presenter = target as ProductListPresenter
                // The empty state is shown only when there are no products. The list, header,
                // loading and footer views are hidden, and the menu item is turned off.
                if (presenter.loadedItems.isEmpty()) {
                    val activity = presenter.view
                    activity.showingPlaceholder = true
                    ViewUtils.hide(activity.binding.recyclerView, null)
                    ViewUtils.hide(activity.binding.headerView, null)
                    ViewUtils.show(activity.binding.emptyView, null)
                    ViewUtils.hide(activity.binding.placeholderView, null)
                    ViewUtils.hide(activity.binding.errorView, null)
                    activity.gridMenuItem?.isVisible = false
                }
            }

            12 -> {
                val album = value as Album
                val presenter = target as AlbumPresenter
                presenter.albumDisposable = presenter.loadAlbumDetails(album)
                presenter.tracksDisposable = presenter.loadTracks()
                // Artist albums and related items load only when the setting is on, the release
                // has at least one artist, and the device is online. Album details and tracks
                // always load.
                if (presenter.settings.showArtistAlbums && album.primaryRelease.artists
                        .isNotEmpty() && !presenter.connectivity.isOffline()
                ) {
                    presenter.artistDisposable = presenter.loadArtistAlbums(album)
                    presenter.relatedDisposable = presenter.loadRelated()
                }
            }

            13 -> {
                val activity = (target as Presenter).view
                DialogHolder.show(activity, false)
            }

            24 -> {
                val activity = (target as CachingPresenter).view as StationOverviewView
                activity.binding.textView.setText("")
                ViewUtils.show(activity.binding.emptyView, null)
            }

            18 -> {
                val activity = (target as MessagePresenter).view
                DialogHolder.show(activity, false)
            }

            19 -> {
                val activity = (target as AudiobookPresenter).view
                val audiobookFooterAdapter =
                    (activity.binding.rv.adapter as ConcatAdapter)
                        .adapters[2] as AudiobookFooterAdapter
                // Loading is set and failed is cleared together, so the footer never shows both
                // states at once.
                audiobookFooterAdapter.isLoading = true
                audiobookFooterAdapter.isErrorLoading = false
                audiobookFooterAdapter.notifyDataSetChanged()
            }

            22 -> {
                val throwable = value as Throwable
                Logger2.error(throwable)
                val productSyncManager = target as ProductSyncManager
                if (productSyncManager.cancelled) {
                    // The cancelled flag is cleared before listeners are told and before syncNext,
                    // so the next failure is handled through the error strategy instead.
                    productSyncManager.cancelled = false
                    val syncService = productSyncManager.surface
                    val syncStatus = productSyncManager.syncStatus()
                    Logger2.log("><><><> onSyncProductCancelled $syncStatus")
                    syncService.listeners()
                        .forEach {
                            it.onSyncCancelled(syncStatus)
                        }

                    // Skip the remaining tracks of the current product
                    val diff =
                        productSyncManager.products()[productSyncManager.productIndex].trackProductIds.size - productSyncManager.trackIndex - 1
                    productSyncManager.trackIndex += diff
                    productSyncManager.progress += diff
                    productSyncManager.syncNext(true)
                } else {
                    // HTTP 426 and 403 always stop the whole sync, whatever errorStrategy the
                    // product has.
                    if (throwable is HttpException && (throwable.code() == 426
                                || throwable.code() == 403)
                    ) {
                        productSyncManager.surface.onSyncError(productSyncManager.syncStatus())
                        productSyncManager.surface.onSyncStopped(productSyncManager.syncStatus())
                        productSyncManager.stopSync()
                        return
                    } else {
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
                                // This is the same skip arithmetic as the cancel path: the rest of
                                // this product's tracks count as done.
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

            else -> {
                val boardView = (target as BoardPresenter).view
                val binding = boardView.binding
                ViewUtils.hide(binding.titleView, null)
                ViewUtils.hide(binding.subtitleView, null)
                binding.actionView.isClickable = false
                ViewUtils.hide(binding.contentView, null)
                ViewUtils.show(binding.emptyView, null)
                ViewUtils.hide(binding.loadingView, null)
            }
        }
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            0 -> {
                val source = (target as ContentHolder).source

                return M0.a_2.d().map(N2.a_2(source, 27))
            }

            else -> {
                val subscriptions = (value as User).subscriptions
                return subscriptions.map {
                    val autoRenew = it.isAutoRenew
                    val facade = target as SubscriptionFacade
                    val nextRenderedTitle =
                        if (autoRenew && !facade.settings.enabled) {
                            val costName = (it.packageCost?.name) ?: it.renewalCostTitle
                            costName
                        } else {
                            val date = it.endDate
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            val day = calendar.get(Calendar.DAY_OF_MONTH)
                            // Days 11, 12 and 13 take "th" even though they end in 1, 2 and 3.
                            // Other days follow the last digit, so 21 gives "st", 22 gives "nd"
                            // and 3 gives "rd".
                            val suffix = if (day in 11..13) {
                                "th"
                            } else {
                                when (day % 10) {
                                    1 -> "st"
                                    2 -> "nd"
                                    3 -> "rd"
                                    else -> "th"
                                }
                            }
                            // The suffix is quoted so SimpleDateFormat copies it literally. Day 2
                            // in March 2024 renders as "2nd Mar 2024", with the month name taken
                            // from the default locale.
                            val pattern = "d'$suffix' MMM yyyy"
                            val text = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
                            listOf(LocalisedString("en", text))
                        }

                    Pair(it.name, nextRenderedTitle)
                }
            }
        }
    }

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

    override fun get(): Any? {
        return when (kind) {
            5 -> {
                (target as LegacyDatabaseMigrator).application
            }

            6 -> {
                val builder = com.google.gson.GsonBuilder()
                // The Gson instance parses and writes dates with a numeric zone offset, such as
                // 2024-01-02T03:04:05+0000.
                builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                builder.create()
            }

            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    // Copies the response body into encrypted cache files of up to 20 MB each
    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        val mediaFileCache = target as MediaFileCache
        val mediaAsset = mediaFileCache.mediaAsset
        // Nothing is read from the body when there is no cache path or the response is not
        // successful.
        if (mediaAsset.cachePath == null) {
            return
        }
        if (!response.b()) {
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
                // Bytes accumulate in memory until a chunk reaches 20971520 bytes (20 × 1024 ×
                // 1024). The size is checked before each write, so a chunk can go past that limit
                // by up to 4095 bytes. A 45 MB body produces files at cachePath, cachePath_1 and
                // cachePath_2.
                if (read != -1 && bytesOut.size() < 20971520) {
                    bytesOut.write(buffer, 0, read)
                    continue
                }
                // The first chunk takes the bare cachePath and later chunks get "_" plus their
                // index. An empty body still writes one empty file at cachePath, because the first
                // read returns -1 and the empty buffer is flushed.
                val outFile = File(if (parts == 0) mediaAsset.cachePath!! else mediaAsset.cachePath!! + "_" + parts)
                outList += outFile
                val out = BufferedOutputStream(FileOutputStream(outFile.path))
                // Each file is encrypted with a context derived from its own file name. Renaming a
                // chunk after it is written would therefore change the context it needs.
                mediaFileCache.cipher.encrypt(out, CipherContext.fromName(outFile.name)).use {
                    it.write(bytesOut.toByteArray())
                }
                out.close()
                bytesOut.close()

                // The buffer that triggered the flush has not been stored yet. It is carried into
                // the fresh chunk below unless the stream has ended.
                if (read == -1) {
                    break
                }
                bytesOut = ByteArrayOutputStream()
                bytesOut.write(buffer, 0, read)
                parts++
            }
        } catch (e: IOException) {
            // A failed read or write removes every chunk written so far, so a partial set of files
            // is never left under cachePath.
            outList.forEach { it.delete() }
            unclosed = bytesOut
        }
        bufferedInputStream.close()
        unclosed?.close()
    }

    fun launchUriIntent(context: Context, uri: Uri) {
        (target as Intent).setData(uri).also { intent ->
            androidx.core.content.ContextCompat.startActivity(context, intent, null)
        }
    }

    override fun n() {
    }

    /**
     * Cancellation, failure and success each count the latch down once, so a waiter is released
     * whatever the task outcome. The kind 27 constructor creates a latch of count one.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(it: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun r() {
    }

    override fun s() {
    }

    override fun u() {
    }

    override fun onPlayerError(error: ExoPlaybackException) {
    }

    override fun onPlayerStateChanged(state: Int, playing: Boolean) {
        // 4: playback has ended
        if (state == 4) (target as MusicPlayerServiceImpl).onPlaybackEnded()
    }

    fun putAdMobExtras(bundle: Bundle) {
        val resource = target as t3.F0_2
        // The extras are stored under the AdMobAdapter class name as the key.
        resource.b.putBundle(AdMobAdapter::class.java.name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java
            && bundle.getBoolean("_emulatorLiveAds")
        ) {
            resource.d.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    companion object {
        private fun createTarget(kind: Int): Any? {
            return when (kind) {
                // Kind 23 leaves target null, so any member that casts target would fail for that
                // kind.
                27 -> CountDownLatch(1)
                23 -> null
                else -> (t3.F0_2()).also { it.d.add("B3EEABB8EE11C2BE770B684D95219ECB") }
            }
        }
    }
}
