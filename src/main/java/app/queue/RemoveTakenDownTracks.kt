package app.queue

import app.functional.ThrowingFunction
import com.galraro.service.music.model.SavedTrackQueue

/**
 * Function that takes track IDs (the ones to remove) and applies them to a [SavedTrackQueue]
 * to filter it out in a correct way to set/update a new SavedTrackQueue with
 */
class RemoveTakenDownTracks(val queue: SavedTrackQueue): ThrowingFunction {
    override fun apply(o: Any?): Any {
        // The input is the list of track IDs to drop; any other type fails this cast.
        val takenDownTrackIdList = o as List<Int>
        val mutableList = queue.queue.toMutableList()
        val lastPlayedTrackId = mutableList[queue.lastPlayedTrackProductIndex].id
        var trackIdToFetchIndexAfter: Int? = lastPlayedTrackId
        // When the last played track is itself removed, playback resumes at the first surviving
        // track at or after it, or at index 0 when none survives.
        if (takenDownTrackIdList.contains(lastPlayedTrackId)) {
            val nextTrackToPlay = mutableList
                    .subList(queue.lastPlayedTrackProductIndex, mutableList.size)
                    .firstOrNull {
                        !takenDownTrackIdList.contains(it.id)
                    }
            trackIdToFetchIndexAfter = nextTrackToPlay?.id
        }
        mutableList.removeAll { takenDownTrackIdList.contains(it.id) }
        val newLastPlayedTrackProductIndex = trackIdToFetchIndexAfter?.let { newIndexTrackId ->
            mutableList.indexOfFirst { it.id == newIndexTrackId }
        } ?: 0
        // Progress is kept only when the same track stays current; a replacement track starts from
        // zero.
        val progress = if (trackIdToFetchIndexAfter == lastPlayedTrackId)
            queue.lastPlayedTrackProductProgress else 0L

        return SavedTrackQueue(mutableList, queue.queueType, newLastPlayedTrackProductIndex, progress)
    }
}
