/*
 * Caches downloaded content and loads products for Rx chains, with behaviour picked by kind. As a
 * Consumer, kind 3 promotes a station's tracks and images into downloadCache and any other kind
 * does the same for a playlist, each ending with one flush. As a Function, kind 0 loads a
 * product's tracks, kind 1 pairs a list with all LOCAL_MIX products, and other kinds pass a list
 * through.
 */
package app.sync2

import com.galraro.data.playlist.model.Playlist
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import app.helpers.localizedText as getLocalisedValue

class TrackCoverSaver(val owner: ContentFeed, val kind: Int) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {

    override fun accept(t: Any) {
        when (kind) {
            3 -> {
                val (tracks, station) = t as Pair<List<Track>, Station>
                val trackIds = tracks.map { it.id }

                trackIds.forEach {
                    owner.downloadCache.promoteMediaToCache(it)
                }

                val coverImages = tracks.map { it.image }.toMutableList()
                // Only the "en" value of the station cover is used, and a null result adds no
                // image.
                val stationCover = getLocalisedValue("en", station.coverImage)
                if (stationCover != null) {
                    coverImages.add(stationCover)
                }

                // distinct stops an image shared by several tracks, or by a track and the cover,
                // from being promoted twice. Null images are skipped.
                coverImages.distinct().forEach {
                    it?.let(owner.downloadCache::promoteImageToCache)
                }

                owner.downloadCache.flush()
            }
            else -> {
                val value = t as Pair<List<Track>, Playlist>
                val trackThumbnailIds = value.first.map { it.id }

                trackThumbnailIds.forEach {
                    owner.downloadCache.promoteMediaToCache(it)
                }

                val coverImages = mutableListOf<String?>()
                value.first.map { coverImages.add(it.image) }
                // Null playlist cover values become empty strings and are dropped along with other
                // blank ones, while null track images stay in the list and are skipped by the let
                // below.
                coverImages.addAll(value.second.coverImage.map {
                    it.value ?: ""
                }.filterNot {
                    it.isBlank()
                })

                coverImages.distinct().forEach {
                    it?.let(owner.downloadCache::promoteImageToCache)
                }

                owner.downloadCache.flush()
            }
        }
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                val product = t as roProduct
                owner.productCache.getTracks(product.trackProductIds)
            }
            1 -> {
                val roProducts = t as List<*>
                owner.productCache.getProductsByType(ProductType.LOCAL_MIX.value).map { Pair(roProducts, it) }
            }
            else -> t as List<*>
        }
    }
}
