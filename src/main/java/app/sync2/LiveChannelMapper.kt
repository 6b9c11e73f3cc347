package app.sync2

import com.galraro.data.live.model.LiveChannel
import com.galraro.data.live.model.LiveShow

/**
 * The content shelves' steps over a live channel (ContentShelfPresenter's live rows); kind picks the
 * branch. CHANNEL_SHOWS: the channel's shows as LiveService.getShows serves them (the shows
 * endpoint); CHANNEL_SONGS: the songs of the channel LiveService's API returns, of which this tree's
 * LiveChannel model holds none; SONGS: those songs as the shelf's items.
 */
class LiveChannelMapper(@JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        0 -> (o as List<*>).filterIsInstance<LiveShow>()
        1 -> {
            o as LiveChannel
            // LiveChannel carries no song list in this tree, so the channel gives no songs.
            emptyList<Any>()
        }
        2 -> (o as List<*>).toList()
        else -> throw IllegalArgumentException(kind.toString())
    }

    companion object {
        @JvmField val CHANNEL_SHOWS = LiveChannelMapper(0)
        @JvmField val CHANNEL_SONGS = LiveChannelMapper(1)
        @JvmField val SONGS = LiveChannelMapper(2)
    }
}
