package trackdefaults

import com.galraro.data.track.TrackRepository

/**
 * The track repository's collection calls with their default argument filled in, as the compiled
 * callers name them: only [video] is given, and the player is not told (it only hears of audio
 * tracks anyway).
 */
object TrackRepositoryDefaults {
    fun addToCollection(repository: TrackRepository, id: Int, video: Boolean) =
        repository.addToCollection(id, video, false)

    fun removeFromCollection(repository: TrackRepository, id: Int, video: Boolean) =
        repository.removeFromCollection(id, video, false)
}
