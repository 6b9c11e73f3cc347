package app.dranera

/**
 * A step of the mixing engine's status listener posted to the main thread for later; [kind] picks
 * it, [controller] is the playback controller it acts on. Kind 2: 200 ms after the engine moved to
 * a new track, the track time the engine reports is taken up again (DraneraStatusListener set
 * [PlaybackController.ignoreTrackTime] so the old track's time is not applied to the new one).
 * Kind 3 (the load of more tracks posted 2 s after a track change) and kind 5 (the held-out
 * restore branch's follow-up) have no reader that settles them yet.
 */
class DelayedAction(private val controller: PlaybackController, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> controller.ignoreTrackTime = false
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
