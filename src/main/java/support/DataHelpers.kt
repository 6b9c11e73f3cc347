package support

import app.helpers.isLiveNow
import com.galraro.data.live.model.LiveShow

/** The live-broadcast lists' filters over a channel's shows, at the time the caller reads. */
object DataHelpers {
    /** The shows on air at [nowMillis]. */
    @JvmStatic
    fun getActiveShowsFiltered(shows: List<LiveShow>, nowMillis: Long): List<LiveShow> =
        shows.filter { it.isLiveNow(nowMillis) }

    /** The shows not yet over at [nowMillis]: those on air and those still to come. */
    @JvmStatic
    fun getShowsFiltered(shows: List<LiveShow>, nowMillis: Long): List<LiveShow> =
        shows.filter { nowMillis < it.epochEnd }
}
