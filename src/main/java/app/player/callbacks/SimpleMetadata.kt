package app.player.callbacks

/**
 * One entry of the home player's queue: the names shown for it, its duration and where it starts
 * (the summed duration of all earlier entries in the play-order queue, in the same unit as duration).
 */
data class SimpleMetadata(val album: String, val artist: String, val duration: Long, val start: Long)
