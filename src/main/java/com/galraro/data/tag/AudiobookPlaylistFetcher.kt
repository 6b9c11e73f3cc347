/*
 * Caches a fetched list of audiobooks or playlists through the repository's scheduler, cast to
 * RealmCache, and maps the cache result with a ListMergeFunction over that list. Getter 0 selects
 * audiobooks, and every other value selects playlists.
 */
package com.galraro.data.tag

import io.reactivex.functions.Function
import app.library.queries.ListMergeFunction
import app.library.queries.RealmCache
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist

class AudiobookPlaylistFetcher(private val repository: TagRepository, private val getter: Int) :
    Function<Any, Any> {


    override fun apply(arg: Any): Any {
        return when (getter) {
            0 -> {
                // The cast checks only that arg is a List, not the type of its elements.
                arg as List<Audiobook>
                (repository.scheduler as RealmCache).cacheAudiobooks(arg).map(
                    ListMergeFunction(6, arg)
                )
            }
            else -> {
                arg as List<Playlist>
                (repository.scheduler as RealmCache).cachePlaylists(arg).map(
                    ListMergeFunction(7, arg)
                )
            }
        }

    }

}
