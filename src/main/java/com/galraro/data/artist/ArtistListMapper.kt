/*
 * Sends artists to the repository scheduler's cacheArtists and maps what comes back.
 */
package com.galraro.data.artist

import com.galraro.data.artist.model.Artist
import app.queue.ListCombiner

class ArtistListMapper(private val repository: ArtistRepository,
                       private val type: Int) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(p: Any?): Any {
        // Type 0 wraps a single Artist in a one-element list for caching and then emits that same
        // Artist. Any other type caches the whole list and maps it through ListCombiner with 1.
        return when (type) {
            0 -> {
                val response = p as Artist
                val artistBehaviourFlow = listOf(response)
                val cacheFunction = repository.scheduler.cacheArtists(artistBehaviourFlow)
                cacheFunction.map { response }
            }
            else -> {
                val artists = p as List<Artist>
                val cacheFunction = repository.scheduler.cacheArtists(artists)
                cacheFunction.map(ListCombiner(1, artists))
            }
        }
    }
}
