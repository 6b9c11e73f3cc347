/*
 * Persists a fetched list and maps the write result with a ListCombiner holding that list. When
 * fetcher is 0, the input is treated as albums and cached through the repository's scheduler as a
 * RealmCache. Any other value treats it as podcasts written through writeToRealm.
 */
package com.galraro.data.tag

import io.reactivex.Single
import io.reactivex.functions.Function
import app.library.queries.RealmCache
import app.queue.ListCombiner
import app.queue.RealmPersister
import app.helpers.writeToRealm
import com.galraro.data.album.model.Album
import com.galraro.data.podcast.model.Podcast

class AlbumPodcastFetcher(private val repository: TagRepository, private val fetcher: Int) :
    Function<Any, Any> {

    override fun apply(arg: Any): Any {
        return when (fetcher) {
            0 -> {
                arg as List<Album>
                (repository.scheduler as RealmCache).cacheAlbums(arg).map(
                    ListCombiner(5, arg)
                )
            }
            else -> {
                arg as List<Podcast>
                // The !! throws NullPointerException if the persister returns null for this realm.
                writeToRealm { realm -> RealmPersister(5, arg)(realm)!! }.map(
                    ListCombiner(6, arg)
                )
            }
        }
    }
}
