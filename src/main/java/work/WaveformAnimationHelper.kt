package work

import app.sync2.PlaybackPolicy
import javax.inject.Provider

/**
 * The screen graph's factory of the playback policy over its fourteen bindings, in the policy's
 * order except that the graph passes the media asset loader before the ad repository.
 */
class WaveformAnimationHelper(
    @JvmField val module: Any?,
    @JvmField val stream: Provider<*>, @JvmField val auth: Provider<*>, @JvmField val station: Provider<*>,
    @JvmField val user: Provider<*>, @JvmField val device: Provider<*>, @JvmField val database: Provider<*>,
    @JvmField val album: Provider<*>, @JvmField val track: Provider<*>, @JvmField val mediaFileCache: Provider<*>,
    @JvmField val playerSettings: Provider<*>, @JvmField val mediaAssetLoader: Provider<*>, @JvmField val ad: Provider<*>,
    @JvmField val config: Provider<*>, @JvmField val analytics: Provider<*>
) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = PlaybackPolicy(stream.value(), auth.value(), station.value(), user.value(), device.value(),
        database.value(), album.value(), track.value(), mediaFileCache.value(), playerSettings.value(), ad.value(),
        mediaAssetLoader.value(), config.value(), analytics.value())
}
