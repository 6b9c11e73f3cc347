/*
 * A single Function class whose integer mode picks how a station response is reduced, with one
 * shared instance per mode in the companion. Modes 0, 2 and 3 take a paged result's list and mode
 * 1 its total. Modes 4 and 6 flatten track entries, mode 5 builds ad extras, mode 7 reads a flag,
 * and any other mode takes the first vote.
 */
package com.galraro.data.station

import com.galraro.data.station.model.StationTrack
import com.galraro.data.station.model.StationVote
import com.galraro.data.station.model.response.StationContext
import com.galraro.data.station.model.response.TrackExtras
import com.galraro.data.util.PagedResults

class StationResultMapper(
    private val mode: Int
) : io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(t: Any?): Any? {
        return when (mode) {
            0 -> (t as PagedResults<*>).results
            1 -> (t as PagedResults<*>).total
            2 -> (t as PagedResults<*>).results
            3 -> (t as PagedResults<*>).results
            4 -> {
                val results = t as List<StationTrack>
                // Each entry's vote, when present, is copied onto its track before the track is
                // returned; distinct then drops repeats by equals and keeps the first, so two
                // entries holding equal tracks yield one track.
                return results.map {
                    if (it.vote != null) {
                        it.track.vote = it.vote!!
                        it.track
                    } else {
                        it.track
                    }
                }.distinct()
            }
            5 -> {
                val results = t as TrackExtras
                val activeStakkar = results.stakkars
                // Each ad is given its model's VAST xml, which changes the ad object in place.
                val campaignAds = results.campaignAds.map { model ->
                    val ad = model.ad
                    ad.vast = model.xml
                    ad
                }
                return com.galraro.data.station.model.TrackExtras(activeStakkar, campaignAds)
            }
            6 -> {
                val results = t as List<StationTrack>
                return results.map {
                    if (it.vote != null) {
                        it.track.vote = it.vote!!
                        it.track
                    } else {
                        it.track
                    }
                }.distinct()
            }
            // Mode 7 reads the favourited flag; in the fallback mode an empty list makes first()
            // throw NoSuchElementException.
            7 -> (t as StationContext).isFavourited
            else -> ((t as List<*>).first() as StationVote).vote
        }
    }

    companion object {
        val RESULTS_BY_INDEX = StationResultMapper(0)
        val TOTAL_MAPPER = StationResultMapper(1)
        val RESULTS_MAPPER = StationResultMapper(2)
        val EXTRAS_MAPPER = StationResultMapper(3)
        val TRACK_MAPPER = StationResultMapper(4)
        val AD_MAPPER = StationResultMapper(5)
        val TRACK_LIST_MAPPER = StationResultMapper(6)
        val FAVOURITED_MAPPER = StationResultMapper(7)
        val VOTE_MAPPER = StationResultMapper(8)
    }
}
