package app.sync2

import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.track.model.Track
import com.galraro.data.user.model.User

/**
 * A step of the landing screen's start-up loads over [StartupLoader]: kinds 0 and 1 (albums,
 * audiobooks) turn the ids the catalogue still holds into the ids of the stored ones it no longer
 * holds; 2 the podcast and episode ids into the stored episodes; 3 the podcasts the catalogue no
 * longer holds deleted from the store and loaded for their images; 4 the stations of the kept ids
 * paired with their products' track ids; 6 the library's kept tracks whose media is not stored; 7
 * the stored tracks of the library's ids the backend still holds; 8 the current user fetched again
 * (the user profile). As consumers: 5 (the in-app product bought) marks the user subscribed, 9 (the
 * tracks of the stations and playlists outside the library) prunes the media cache.
 */
class LoaderTransformer(@JvmField val loader: StartupLoader, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(o: Any): Any = when (kind) {
        0 -> loader.removedIds(ProductType.ALBUM, o as List<*>)
        1 -> loader.removedIds(ProductType.AUDIOBOOK, o as List<*>)
        2 -> loader.cache.getEpisodesByIds((o as List<*>).map { (it as Number).toInt() })
        3 -> loader.removedIds(ProductType.PODCAST, (o as List<*>).map { (it as com.galraro.data.podcast.model.Podcast).id })
            .flatMap { loader.deleteProducts(ProductType.PODCAST, it) }
            .flatMap { loader.cache.getPodcastsByIds(it) }
        4 -> {
            val (ids, products) = o as Pair<*, *>
            val trackIds = (products as List<*>).flatMap { (it as roProduct).trackProductIds }
            loader.cache.getStationsByIds((ids as List<*>).map { (it as Number).toInt() }).map { Pair(it, trackIds) }
        }
        6 -> io.reactivex.Single.just((o as List<*>).filter { !loader.syncManager.isDownloaded((it as Track).id) })
        7 -> loader.cache.getTracksByIds((o as List<*>).map { (it as Number).toInt() })
        8 -> loader.userRepository.refreshUser((o as User).userId)
        else -> throw IllegalArgumentException(kind.toString())
    }

    override fun accept(o: Any) {
        when (kind) {
            5 -> loader.userRepository.currentUser?.hasActiveSub = true
            9 -> loader.syncManager.flush()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
