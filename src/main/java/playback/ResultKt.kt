package playback

import android.view.View
import app.playback.startPlayback
import com.galraro.data.artist.model.Artist
import com.galraro.data.track.model.Track

/** The artist page's play call, under the name its presenter calls it by. */
object ResultKt {

    /**
     * Plays the artist's [tracks] from [position] with the artist as their source, through the
     * [view]'s context, as the album screen's play button does (app.playback.startPlayback):
     * [autoPlay] is the shuffle-on-play setting and [showDownload] the queue setting the page
     * passes. [mask] is the compiled default-argument mask the caller hands on (4: no start
     * position); the values it leaves out arrive as null.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun playArtist(
        view: View,
        artist: Artist,
        tracks: List<*>,
        position: Int?,
        autoPlay: Boolean,
        showDownload: Boolean,
        mask: Int
    ) = view.context.startPlayback(artist, tracks.map { it as Track }, position, autoPlay, showDownload)
}
