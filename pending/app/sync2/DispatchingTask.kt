package app.sync2

import android.content.Context
import app.galsalin.AppConfig
import app.imagecache.AppImageStore
import com.galraro.data.feed.FeedRepository
import com.galraro.data.podcast.PodcastRepository
import javax.inject.Provider
import okhttp3.OkHttpClient
import playback.PlaybackController
import retrofit2.Retrofit

/**
 * The graphs' factory over one provider; kind picks what get() builds: 18 the image store, 19 an
 * HTTP client from a client builder, 20 the feed repository, 21 the playback controller, 22 the
 * podcast host screen's facade.
 */
class DispatchingTask(@JvmField val kind: Int, @JvmField val module: Any?, @JvmField val provider: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = when (kind) {
        18 -> AppImageStore(provider.get() as Context)
        19 -> (provider.get() as OkHttpClient.Builder).build()
        20 -> FeedRepository(provider.get() as Retrofit)
        22 -> HostFacade(provider.get() as PodcastRepository)
        21 -> PlaybackController(provider.get() as AppConfig)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
