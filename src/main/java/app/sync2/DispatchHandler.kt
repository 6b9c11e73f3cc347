package app.sync2

import android.content.Context
import app.galsalin.AppConfig
import app.videoplayer3.QueueController
import app.library.queries.RealmCache
import g8.CatalogueSource
import javax.inject.Provider
import okhttp3.OkHttpClient
import playback.PlaybackUseCase

/**
 * The application graph's two-argument factory; kind picks what get() builds: 23 the app's HTTP
 * client from its builder, 24 the local database, 25 the reward inbox's facade on the reward messages'
 * store, and (a module with the playback and config providers) the video queue controller.
 */
class DispatchHandler(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) :
    Provider<Any?>, io.reactivex.functions.Function<Any?, Any?> {
    constructor(kind: Int, first: Any?, second: Any?) : this(kind, first, second, null)

    constructor(module: Any?, playback: Provider<*>, config: Provider<*>) : this(0, module, playback, config)

    override fun get(): Any? = when (kind) {
        23 -> ((second as Provider<*>).get() as OkHttpClient.Builder).build()
        24 -> RealmCache((second as Provider<*>).get() as Context)
        25 -> EventSinkAdapter((second as Provider<*>).get() as CatalogueSource)
        0 -> QueueController((second as Provider<*>).get() as PlaybackUseCase, (third as Provider<*>).get() as AppConfig)
        else -> throw IllegalArgumentException(kind.toString())
    }

    /**
     * The same class as a chain step; kind picks what apply() does with the value before it: 11 a
     * removed playlist's stored tracks loaded and paired with the playlist (as the station's
     * ProductTrackSaver 0 does); 2 (StartupLoader's playlist load, once the kept playlists are
     * stored) the playlists paired with their stored products' track ids.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        11 -> {
            val facade = first as ProductCoordinator
            (facade.productRepository as RealmCache).getTracks(value as List<*>)
                .map(ProductWrapper(second as com.galraro.data.product.model.Product, 0))
        }
        2 -> Pair(first, (second as List<*>).flatMap { (it as com.galraro.data.realm.model.roProduct).trackProductIds })
        // 12: the feed of the user given by id, in the culture code the fetched config gives.
        12 -> (first as FeedDependencies).feedRepository.fetchFeedByKey(second as String, value as? String)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
