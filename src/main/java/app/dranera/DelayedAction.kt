package app.dranera

/**
 * A step of the mixing engine's status listener posted to the main thread for later; [kind] picks
 * it, [controller] is the playback controller it acts on. Kind 2: 200 ms after the engine moved to
 * a new track, the track time the engine reports is taken up again (DraneraStatusListener set
 * [PlaybackController.ignoreTrackTime] so the old track's time is not applied to the new one).
 * Kind 3: 2 s after a track change left a station queue short of tracks, the station's next
 * tracks are fetched and added to the end of the queue ([PlaybackController.loadMoreTracks]),
 * which the engine plays on into. Kind 5 (the held-out restore branch's
 * follow-up) has no reader that settles it yet.
 */
class DelayedAction(private val controller: PlaybackController, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> controller.ignoreTrackTime = false
            3 -> controller.loadMoreTracks()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
