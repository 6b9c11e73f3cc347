package tracks

import com.galraro.data.track.model.Track

/**
 * The step that turns the playlist sheet's collected tracks into the ids its add request sends
 * (PlaylistActionHandler 5 builds the list one track at a time, then hands it to
 * PlaylistPresenter.updateTracks).
 */
object TrackItems {

    /** Adds [track]'s id to [items]. */
    @JvmStatic
    fun addTrackItem(track: Track, items: MutableList<Any?>) {
        items.add(track.id)
    }
}
