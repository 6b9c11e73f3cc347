/*
 * Hands a list response to a cache call on the repository's scheduler, then maps that call's
 * result through FixedListFunction along with the original list.
 */
package com.galraro.data.artist

import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import app.library.queries.FixedListFunction

class ArtistCollectionMapper(private val repository: ArtistRepository,
                             private val type: Int) :
        io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(p: Any?): Any {
        // Type 0 treats the input as albums and passes 2 to FixedListFunction; any other type
        // treats it as artists and passes 3. The generic casts are unchecked, so a wrong element
        // type fails only later.
        when (type) {
            0 -> {
                val collection = p as List<*>
                val cacheFunction = repository.scheduler.cacheAlbums(collection as List<Album>)
                return cacheFunction.map(FixedListFunction(2, collection as MutableList<Any?>))
            }
            else -> {
                val collection = p as List<Artist>
                val cacheFunction = repository.scheduler.cacheArtists(collection)
                return cacheFunction.map(FixedListFunction(3, collection as MutableList<Any?>))
            }

        }
    }
}
