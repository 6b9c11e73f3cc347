package app.playlist2

import app.tracklist.TrackListAdapter2

/**
 * Selects the playing track in a track list once the list has finished its layout pass; a null id
 * clears the selection as -1. kind 1 is the album screen's list and 2 the artist screen's.
 */
class PositionUpdater(
    private val adapter: TrackListAdapter2?,
    private val trackId: Int?,
    private val kind: Int
) : Runnable {
    override fun run() {
        adapter?.setSelectedTrackId(trackId ?: -1)
    }
}
