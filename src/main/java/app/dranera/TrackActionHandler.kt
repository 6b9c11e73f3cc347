/*
 * Callback run after a track action, with the action set by kind. The kinds are: 0 favourite set,
 * 1 favourite state taken from p1, 2 a favourited media session event, 3 liked, 4 vote cleared, 5
 * disliked, and any other value favourite cleared. Favourite kinds change controller state only
 * when the track matches currentTrack(), while the vote kinds compare against currentAsset's id.
 * Analytics calls run whether or not the track is current.
 */
package app.dranera

import androidx.core.os.bundleOf
import callbacks.ResultCallback
import com.galraro.R
import com.galraro.data.station.model.Rating
import com.galraro.data.track.model.Track

class TrackActionHandler private constructor(
    private val kind: Int,
    private val playback: PlaybackController,
    private val track: Track
) : ResultCallback {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            if (playback.currentTrack()?.id == track.id) {
            playback.trackFavourited = true
            playback.updateCurrentTrack()
            playback.player.onFavouriteChanged(true, true)
        }
            playback.analytics.trackSongCollect(track.id, track.name)
            Unit
        }
        1 -> {
            // p1 must be a Boolean. onFavouriteChanged gets false as its second argument here,
            // unlike kind 0 and the fallback kind.
            val isFavorite = p1 as Boolean
            if (playback.currentTrack()?.id == track.id) {
            playback.trackFavourited = isFavorite
            playback.updateCurrentTrack()
            playback.player.onFavouriteChanged(isFavorite, false)
        }
            Unit
        }
        2 -> {
            if (playback.currentTrack()?.id == track.id) {
            val player = playback.player
            // Sends a media session event whose bundle carries the localized added_to_favourite
            // string.
            player.mediaSession().sendSessionEvent(
                "on_favourited_status_change",
                bundleOf("extra_on_favourited_status_message" to player.getString(R.string.added_to_favourite))
            )
        }
            Unit
        }
        3 -> {
            if (playback.currentAsset?.id == track.id) {
            playback.rating = Rating.LIKED
            playback.updateCurrentTrack()
            // Kind 3 sets track.vote only when the track is current, whereas kinds 4 and 5 set it
            // before the check.
            track.vote = Rating.LIKED
            playback.updateTrackInQueue(track)
        }
            playback.analytics.logLikedTrackEvent(track)
            Unit
        }
        4 -> {
            track.vote = null
            if (playback.currentAsset?.id == track.id) {
            playback.rating = null
            playback.updateCurrentTrack()
            playback.updateTrackInQueue(track)
        }
            Unit
        }
        5 -> {
            track.vote = Rating.DISLIKED
            if (playback.currentAsset?.id == track.id) {
            playback.rating = Rating.DISLIKED
            playback.updateCurrentTrack()
            playback.updateTrackInQueue(track)
        }
            // After a dislike, skipToNext runs if dislikesPending is positive or skips are not
            // limited, whether or not the disliked track is current. For example, with
            // dislikesPending 0 and isSkipLimited() true, no skip happens.
            if (playback.dislikesPending > 0 || !playback.playbackPolicy.isSkipLimited()) {
            playback.skipToNext()
        }
            playback.analytics.logDislikedTrackEvent(track)
            Unit
        }
        else -> {
            if (playback.currentTrack()?.id == track.id) {
            playback.trackFavourited = false
            playback.updateCurrentTrack()
            playback.player.onFavouriteChanged(false, true)
        }
            playback.analytics.trackSongUncollect(track.id, track.name)
            Unit
        }
    }

    /**
     * Both secondary constructors take kind last; they differ only in the order of track and
     * playback.
     */
    constructor(track: Track, playback: PlaybackController, kind: Int) : this(kind, playback, track)
    constructor(playback: PlaybackController, track: Track, kind: Int) : this(kind, playback, track)
}
