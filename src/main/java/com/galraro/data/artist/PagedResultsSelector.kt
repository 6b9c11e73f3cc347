/*
 * Picks one value out of an API response for the repository's map calls, and the companion holds
 * one shared instance per choice. Most indexes return the results list of a PagedResults. The
 * others return its total, a play count's globalTotal, a following flag, or unwrapped tracks.
 */
package com.galraro.data.artist

import com.galraro.data.artist.model.ArtistPlayCount
import com.galraro.data.artist.model.response.ArtistContext
import com.galraro.data.track.model.PrimaryTrack
import com.galraro.data.util.PagedResults

class PagedResultsSelector : io.reactivex.functions.Function<Any, Any> {

    companion object {

        @JvmField val SELECT_RESULTS_A = PagedResultsSelector(0)


        @JvmField val SELECT_RESULTS_B = PagedResultsSelector(1)


        @JvmField val SELECT_RESULTS_C = PagedResultsSelector(2)


        @JvmField val SELECT_RESULTS_D = PagedResultsSelector(3)


        @JvmField val SELECT_TOTAL = PagedResultsSelector(4)

        @JvmField val SELECT_GLOBAL_TOTAL = PagedResultsSelector(5)

        @JvmField val SELECT_RESULTS_E = PagedResultsSelector(6)

        @JvmField val SELECT_TRACKS = PagedResultsSelector(7)

        @JvmField val SELECT_RESULTS_F = PagedResultsSelector(8)

        @JvmField val SELECT_IS_FOLLOWING = PagedResultsSelector(9)
    }

    // Picks which part of the response is returned
    private val index: Int

    constructor(index: Int) {
        this.index = index
    }

    override fun apply(p: Any): Any {
        // Any index outside 0 to 8 falls to the ArtistContext branch, so a stray index paired with
        // any other response type throws ClassCastException.
        return when (index) {
            0 -> (p as PagedResults<Any>).results
            1 -> (p as PagedResults<Any>).results
            2 -> (p as PagedResults<Any>).results
            3 -> (p as PagedResults<Any>).results
            4 -> (p as PagedResults<Any>).total
            5 -> (p as ArtistPlayCount).globalTotal
            6 -> (p as PagedResults<Any>).results
            // Each wrapper is replaced by its primaryTrack field, so a page of three wrappers
            // yields a list of three inner tracks.
            7 -> (p as PagedResults<PrimaryTrack>).results.map { it.primaryTrack }
            8 -> (p as PagedResults<Any>).results
            else -> (p as ArtistContext).isFollowing
        }

    }
}
