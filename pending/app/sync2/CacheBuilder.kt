package app.sync2

import android.content.Context
import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import app.image.MediaAssetLoader
import cipher.StreamCipher
import javax.inject.Provider
import okhttp3.OkHttpClient
import playback.PlaybackUseCase
import app.device.info.DeviceInfo
import sharing.SharingHelper

/**
 * The application graph's factory over two providers; kind picks what get() builds: 15 the
 * analytics tracker, 16 the sharing helper, 17 the media asset loader, 18 the device's details (the device repository).
 */
class CacheBuilder(@JvmField val module: Any?, @JvmField val first: Provider<*>, @JvmField val second: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?> {
    override fun get(): Any? = when (kind) {
        15 -> AnalyticsTracker(first.get() as Context, second.get() as AppConfig)
        16 -> SharingHelper(first.get() as PlaybackUseCase, second.get() as AppConfig)
        17 -> MediaAssetLoader((first.get() as OkHttpClient.Builder).build(), second.get() as StreamCipher)
        else -> DeviceInfo(first.get() as Context)
    }
}
