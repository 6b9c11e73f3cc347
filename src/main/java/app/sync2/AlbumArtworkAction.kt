/*
 * Runs as an RxJava consumer and as a mapping function, and the selector given at construction
 * chooses what apply does with its untyped input. accept clears sync data for a list of albums.
 * apply turns an input such as an id list or a pair into a further query, mostly on the
 * repository's api service cast to RealmCache. Every branch casts its input without checks, so a
 * wrong input type fails with ClassCastException.
 */
package app.sync2

import app.dispatch3.UserFetcher
import app.filters.SelectorPredicate
import app.helpers.MappingFunction
import app.library.queries.ListMergeFunction
import app.library.queries.RealmCache
import com.galraro.data.album.model.Album
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.user.model.User

class AlbumArtworkAction(val repository: StartupLoader, val selector: Int) : io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Function<Any, Any>
{
    /**
     * Collects the primary release image of each album, in list order, and asks the sync manager
     * to delete entries for those URLs.
     */
    override fun accept(subscriber: Any)
    {
        repository.syncManager
            .deleteForUrls((subscriber as List<Album>)
                .map { it.primaryRelease.image })
    }

    override fun apply(subscriber: Any): Any
    {
        return when (selector) {
            1 -> {
                // Expects a pair of playlist ids and a second list, and the loaded playlists are
                // merged with that list by ListMergeFunction under code 12.
                val (first, second) = subscriber as Pair<*, *>
                (repository.apiService as RealmCache)
                    .getPlaylistsByIds(first as List<Int>)
                    .map(ListMergeFunction(
                        12,
                        second as List<*>
                    ))
            }
            2 ->
            {
                (repository.apiService as RealmCache)
                    .getPodcastsByIds(subscriber as List<Int>)
            }
            3 -> {
                // The same station id list feeds both the mapping and the merge that follow the
                // station product query.
                val stationIds = subscriber as List<*>
                (repository.apiService as RealmCache)
                    .getProductsByType(ProductType.STATION.value)
                    .map(MappingFunction(
                        14,
                        stationIds
                    ))
                    .map(ListMergeFunction(
                        13,
                        stationIds
                    ))
            }
            4 -> {
                val (first, second) = subscriber as Pair<*, *>
                StartupLoader
                    .loadFilteredCatalogue(repository, second as List<*>)
                    .map(ListMergeFunction(
                        14,
                        first as List<*>
                    ))
            }
            5 -> {
                repository.termsRepository
                    .getTermsAndConditions((subscriber as User).userId, false)
            }
            6 -> {
                val (first, second) = subscriber as Pair<*, *>
                // toMutableList makes a new list, so removing ids here leaves the product's own
                // trackProductIds untouched.
                val trackIds = (second as roProduct).trackProductIds.toMutableList()
                trackIds.removeAll(SelectorPredicate(18, first as List<*>))
                (repository.apiService as RealmCache)
                    .getProductTracks(
                        -22,
                        ProductType.SONGS.value,
                        trackIds
                    ).map(ListMergeFunction(
                        15,
                        first
                    ))
            }
            7 -> {
                (repository.apiService as RealmCache)
                    .getTracksByIds(subscriber as List<Int>)
            }
            else -> {
                // Selector 0 and any selector above 7 land here and ignore the input.
                UserFetcher.fetchUser(repository.userRepository, true, 2)
            }
        }
    }
}
