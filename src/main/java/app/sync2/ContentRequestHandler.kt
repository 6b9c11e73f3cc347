/*
 * Holds startup loading steps for RxJava chains, each picked by kind. apply turns an incoming
 * list, pair or flag into the next reactive source read from repository, and accept deletes synced
 * data for podcasts or tracks. Most branches hand their own input, with a numeric kind, to
 * FixedListFunction or MultiStepHandler on the fetched result.
 */
package app.sync2

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.catalogue.model.CatalogueType
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import app.device.info.DeviceInfo
import fallback.Fallbacks.emptyResult
import listen.getListen
import app.library.queries.FixedListFunction
import app.library.queries.ContentLoader
import app.library.queries.RealmCache
import app.helpers.MappingFunction as ProductListFunction
import app.helpers.singleOf

/**
 * Request steps working on [repository]; [kind] selects the step.
 */
class ContentRequestHandler(val repository: StartupLoader, val kind: Int) : Function<Any, Any>, Consumer<Any> {
    override fun apply(t: Any): Any {
        when (kind) {
            0 -> {
                // Kind 0 requests listen data for every chapter id with a forced refresh.
                return (t as List<AudiobookChapter>).run {
                    repository.apiService
                        .getListen(map { it.id }, forceRefresh = true)
                        .map(FixedListFunction(14, this))
                }
            }

            1 -> {
                return (t as List<Episode>).run {
                    // Episode ids are copied into a new ArrayList before being wrapped as
                    // PlayedEpisodes.
                    singleOf(ContentLoader.PlayedEpisodes(ArrayList(map { it.id })))
                        .map(FixedListFunction(15, this))
                }
            }

            2 -> {
                return repository.catalogueRepository.filterByType(CatalogueType.EPISODE, t as List<Podcast>)
            }

            3 -> {
                (t as List<*>).run {
                    // This cast, like the other casts to RealmCache or DeviceInfo, throws
                    // ClassCastException if the repository holds another implementation.
                    return (repository.apiService as RealmCache).getProductsByType(ProductType.PLAYLIST.value)
                        .map(ProductListFunction(14, this))
                        .map(FixedListFunction(16, this))
                }
            }

            // Kind 4 expects a Pair whose first list is passed on with the result and whose second
            // list serves as the catalogue filters.
            4 -> {
                (t as Pair<List<*>, List<*>>).let { (items, filters) ->
                    return StartupLoader.loadFilteredCatalogue(repository, filters).map(FixedListFunction(17, items))
                }
            }

            6 -> {
                t as Pair<List<Station>, List<Long>>
                // Only the station ids go to the cache query; the station list and the second list
                // go to MultiStepHandler.
                return (repository.apiService as RealmCache).getProductsWithItems(ProductType.STATION.value, ArrayList(t.first.map { it.id }))
                    .map(MultiStepHandler(6, t.first, t.second))
            }

            7 -> {
                // Kind 7 ignores its input and authenticates the device by its unique id.
                return repository.authRepository.authenticateDevice((repository.deviceRepository as DeviceInfo).uniqueId, true)
            }

            8 -> {
                return (t as List<Track>).run {
                    (repository.apiService as RealmCache).getTracksByProduct(-22, ProductType.SONGS.value)
                        .map(FixedListFunction(18, this))
                }
            }

            else -> {
                // Kind 5 and any unlisted kind land here and need a Boolean: true logs in by
                // device, false yields emptyResult.
                return (t as Boolean).run {
                    if (this) {
                        repository.userRepository.loginByDevice((repository.deviceRepository as DeviceInfo).getDevice())
                    } else emptyResult()
                }
            }
        }
    }

    override fun accept(t: Any) {
        when (kind) {
            5 -> (t as List<Podcast>).let {
                // Podcasts without an image add an empty string to the list of URLs to delete.
                repository.syncManager.deleteForUrls(it.map { it.image ?: "" })
            }

            else -> (t as List<Track>).let {
                // Other kinds delete track data by id first, then the tracks' image URLs, again
                // with empty strings for missing images.
                repository.syncManager.deleteTrackData(it.map { it.id })
                val biList = it.map { it.image ?: "" }
                repository.syncManager.deleteForUrls(biList)
            }
        }
    }
}
