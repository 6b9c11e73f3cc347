package app.player.callbacks

/**
 * startDurationInList is the summed duration of all earlier entries in the play-order queue, in
 * the same unit as duration.
 */
data class SimpleMetadata(val trackName: String, val artistName: String, val duration: Long, val startDurationInList: Long)
