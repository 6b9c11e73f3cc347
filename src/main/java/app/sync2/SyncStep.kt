/*
 * Acts as one step of startup loading, with kind choosing which mapping apply performs or which
 * cleanup accept runs, so one class serves many points in a reactive chain. apply kinds look up or
 * cache users, episodes, playlists and tracks through the loader's repositories and the local
 * cache; accept kinds delete cached files for audiobook images or station covers.
 */
package app.sync2

import app.helpers.ViewUtils
import app.library.queries.RealmCache
import app.queue.ListCombiner
import app.actions.ActionFunction as DeferredQuery
import com.galraro.data.adex.AdexRepository
import com.galraro.data.adex.AdexCommonRequest
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.user.model.User
import com.galraro.data.util.LocalisedString

class SyncStep(
    val sync: StartupLoader,
    val kind: Int
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(p0: Any): Any {
        // Kinds 2, 7 and any kind not listed fall through to getTracksByIds, so the input must
        // then be a mutable list of ints.
        return when (kind) {
            0  -> (p0 as User).let { p0x: User ->
                val userId = p0x.userId
                val adexRepository = sync.mediaRepository as AdexRepository
                ad.j(
                    adexRepository.getAdvertisingIdIfConsented(),
                    AdexCommonRequest(adexRepository, userId),
                    0
                )
            }

            // An empty list short-circuits to a Single of an empty list without loading the user;
            // otherwise the user is fetched and handed with the list to TaskDispatcher kind 4.
            1  -> (p0 as List<*>)
                .takeUnless(Collection<*>::isEmpty)
                ?.let { p0x: List<*> ->
                    ad.j(
                        sync.userRepository.getUserOrRefresh(false, false),
                        TaskDispatcher(4, sync, p0x),
                        0
                    )
                }
                ?: io.reactivex.Single.just(emptyList<Any>())

            3  -> (sync.apiService.getCachedItems(
                (p0 as List<Episode>)
                    .map { p0x: Episode ->
                        p0x.id
                    },
                true
            ))
                .map(ListCombiner(18, p0))

            4  -> (p0 as List<Int>).let { p0x: List<Int> ->
                ViewUtils.fromDeferred(DeferredQuery(false, 6))
                    .map(ListCombiner(19, p0x))
            }

            5  -> ((sync.apiService as RealmCache).cacheEpisodes(p0 as List<Episode>))
                .map(ListCombiner(20, p0))

            6  -> {
                // The pair's second list passes untouched to DispatchHandler with the playlists;
                // only the playlist ids go to the local query, copied into an ArrayList.
                val (playlists, pairedList) = p0 as Pair<List<Playlist>, List<*>>
                (sync.apiService as RealmCache)
                    .getProductsWithItems(
                        ProductType.PLAYLIST.value,
                        ArrayList(playlists.map(Playlist::id))
                    )
                    .map(DispatchHandler(2, playlists, pairedList))
            }

            8  -> {
                sync.trackRepository.getTracksBatched(p0 as MutableList<Int>)
            }

            9  -> (sync.apiService.getCachedItems(
                (p0 as List<Track>).map(Track::id)
            ))
                .map(ListCombiner(21, p0))

            else -> ((sync.apiService as RealmCache).getTracksByIds(p0 as MutableList<Int>))

        }
    }

    override fun accept(p0: Any) {
        when (kind) {
            2  -> {
                // Null audiobook images become empty strings rather than being dropped, so the URL
                // list keeps one entry per audiobook.
                sync.syncManager.deleteForUrls(
                    (p0 as List<Audiobook>)
                        .map(Audiobook::image)
                        .map { p0x: String? ->
                            p0x ?: ""
                        }
                )
            }

            else -> {
                // Every localised cover value of every station is flattened and deduplicated
                // before deletion, unlike the audiobook branch, which keeps duplicates.
                sync.syncManager.deleteForUrls(
                    (p0 as List<Station>)
                        .map { p0x: Station ->
                            p0x.coverImage.map(LocalisedString::value)
                        }
                        .flatten()
                        .distinct()
                )
            }
        }
    }
}
