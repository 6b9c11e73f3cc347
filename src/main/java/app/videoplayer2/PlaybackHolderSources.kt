package app.videoplayer2

import app.sync2.LivePlaybackHolder
import com.galraro.data.track.TrackRepository

// The basic player's click handlers read the playback holder's sources through getters.
fun LivePlaybackHolder.getTrackSource() = trackSource

fun LivePlaybackHolder.getAdSource() = adSource

fun LivePlaybackHolder.getAuthSource() = authSource

/**
 * Whether the track is in the user's collection, as the favourite button reads it before it
 * toggles: true means it is set (and is to be removed).
 */
fun TrackRepository.observeTrack(id: Int) = isTrackFavourited(id)

/** The premium player's track repository, as its related-videos retry reads it. */
val app.sync2.SyncFacade.repository: TrackRepository get() = gateway

/** The videos related to track [id] of the given type, as the premium player's list shows them. */
fun TrackRepository.getTrack(id: Int, type: com.galraro.data.track.model.request.TrackRequestType) = getTrackMetadata(id, type)
