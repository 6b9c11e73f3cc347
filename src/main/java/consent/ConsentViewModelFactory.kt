/*
 * Builds the playback use case from ten providers. get() reads each provider once, casts its value
 * to the repository, cache, settings or tracker type that the constructor expects, and passes the
 * values in constructor order.
 */
package consent

import app.analytics.AnalyticsTracker
import app.storage2.MediaFileCache
import com.galraro.data.audiobook.AudiobookRepository
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.stream.StreamRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.user.UserRepository
import app.library.queries.RealmCache
import javax.inject.Provider
import playback.PlaybackUseCase
import player.settings.PlayerSettings
import g8.DeviceRepository

/** The application graph's factory over ten providers; kind 1 builds the playback use case. */
class ConsentViewModelFactory(
    @JvmField val module: Any?,
    @JvmField val stream: Provider<*>, @JvmField val user: Provider<*>, @JvmField val device: Provider<*>,
    @JvmField val track: Provider<*>, @JvmField val podcast: Provider<*>, @JvmField val database: Provider<*>,
    @JvmField val mediaFileCache: Provider<*>, @JvmField val playerSettings: Provider<*>,
    @JvmField val audiobook: Provider<*>, @JvmField val analytics: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    /**
     * kind is not read here, so every kind builds a new PlaybackUseCase on each call. A provider
     * whose value has another type fails with ClassCastException before the constructor runs.
     */
    override fun get(): Any? = PlaybackUseCase(stream.get() as StreamRepository, user.get() as UserRepository,
        device.get() as DeviceRepository, track.get() as TrackRepository, podcast.get() as PodcastRepository,
        database.get() as RealmCache, mediaFileCache.get() as MediaFileCache, playerSettings.get() as PlayerSettings,
        audiobook.get() as AudiobookRepository, analytics.get() as AnalyticsTracker)
}
