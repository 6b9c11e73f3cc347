/*
 * Acts as an RxJava Function that unpacks network responses: the type code chosen at construction
 * picks a branch in apply(), which casts the untyped input and returns one part of it. Most codes
 * take a PagedResults and return its results or its total. One code marks each playlist in a list
 * as owned, and one reads a PlaylistContext's favourite flag. The shared companion instances keep
 * no state, so one can serve many streams.
 */
package com.galraro.data.playlist

import io.reactivex.functions.Function
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.playlist.model.response.PlaylistContext
import com.galraro.data.realm.model.roProduct
import com.galraro.data.util.PagedResults

// Response mappers; [type] selects which mapping apply() performs.
class PlaylistMapper(@JvmField val type: Int) : Function<Any, Any> {
    companion object {
        @JvmField val PAGE_RESULTS = PlaylistMapper(0)
        @JvmField val PAGE_TOTAL = PlaylistMapper(1)
        @JvmField val PLAYLIST_RESULTS = PlaylistMapper(2)
        @JvmField val OWNED_PLAYLISTS = PlaylistMapper(3)
        @JvmField val TRACK_RESULTS = PlaylistMapper(4)
        @JvmField val TRACK_TOTAL = PlaylistMapper(5)
        @JvmField val PLAYLIST_PAGE_RESULTS = PlaylistMapper(6)
        @JvmField val TRACK_PAGE_RESULTS = PlaylistMapper(7)
        @JvmField val RESULTS_PAGE = PlaylistMapper(8)
        @JvmField val TRACK_LIST_RESULTS = PlaylistMapper(9)
        @JvmField val FAVOURITED = PlaylistMapper(10)
        @JvmField val PRODUCT_MARKER = PlaylistMapper(11)
        @JvmField val PRODUCT_MARKER_DEFAULT = PlaylistMapper(12)
    }

    override fun apply(it: Any): Any {
        // A null input fails at !! with a NullPointerException, and an input of the wrong type
        // fails the cast.
        when (type) {
            0 -> return ((it as PagedResults<*>?)!!).results
            1 -> return ((it as PagedResults<*>?)!!).total
            2 -> return ((it as PagedResults<*>?)!!).results
            // Sets isOwner on each Playlist in place and returns that same list; map runs only for
            // this side effect.
            3 -> {
                val list = it as List<*>?
                list!!.map { playlist -> (playlist as Playlist).isOwner = true }
                return list
            }
            4 -> return ((it as PagedResults<*>?)!!).results
            5 -> return ((it as PagedResults<*>?)!!).total
            6 -> return ((it as PagedResults<*>?)!!).results
            7 -> return ((it as PagedResults<*>?)!!).results
            8 -> return ((it as PagedResults<*>?)!!).results
            9 -> return ((it as PagedResults<*>?)!!).results
            10 -> return ((it as PlaylistContext?)!!).isFavourited
            11 -> {
                it as roProduct
                return Any()
            }
            else -> {
                it as roProduct
                return Any()
            }
        }
    }
}
