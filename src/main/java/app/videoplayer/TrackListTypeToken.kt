package app.videoplayer

import com.galraro.data.track.model.Track
import com.google.gson.reflect.TypeToken

/** The Gson type of a list of tracks, for the video list handed to the player as JSON. */
class TrackListTypeToken : TypeToken<List<Track>>()
