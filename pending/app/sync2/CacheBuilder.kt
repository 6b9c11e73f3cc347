package app.sync2

import android.content.Context
import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import app.image.MediaAssetLoader
import app.queue.SavedQueueUseCase
import com.facebook.crypto.Crypto as StreamCipher
import javax.inject.Provider
import okhttp3.OkHttpClient
import playback.PlaybackUseCase
import app.device.info.DeviceInfo
import sharing.SharingHelper

/**
 * The application graph's factory over two providers; kind picks what get() builds: 15 the
 * analytics tracker, 16 the sharing helper, 17 the media asset loader, 18 the device's details (the
 * device repository), 21 to 28 the screens' dependency holders (23 the passcode entry's family-profile
 * store and user repository), 29 the saved queue over the tracks and the local store (19, 20, 25, 27 fill
 * fields that nothing reads, so they are left unbuilt).
 */
class CacheBuilder(@JvmField val module: Any?, @JvmField val first: Provider<*>, @JvmField val second: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        21 -> ArtistHolder(first.value(), second.value())
        22 -> AudiobookHolder(first.value(), second.value())
        23 -> facades.ItemHostFragment(first.value(), second.value())
        24 -> UserHolder(first.value(), second.value())
        26 -> LiveDependencies(first.value(), second.value())
        28 -> ProfileAlbumDependencies(first.value(), second.value())
        29 -> SavedQueueUseCase(first.value(), second.value())
        15 -> AnalyticsTracker(first.get() as Context, second.get() as AppConfig)
        16 -> SharingHelper(first.get() as PlaybackUseCase, second.get() as AppConfig)
        17 -> MediaAssetLoader((first.get() as OkHttpClient.Builder).build(), second.get() as StreamCipher)
        18 -> DeviceInfo(first.get() as Context)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
