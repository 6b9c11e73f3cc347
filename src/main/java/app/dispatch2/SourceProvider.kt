package app.dispatch2

import player.PlayerEvent

/** A player source together with the player's lifecycle and seek callbacks; no screen in this tree builds it. */
interface SourceProvider {
    val source: Source

    fun onEvent(event: PlayerEvent)

    fun onStart()

    fun onStop()

    fun onPause()

    fun onResume()

    fun onRelease()

    fun onSeekStarted()

    fun onSeekFinished()
}

/** What a [SourceProvider] plays; no screen in this tree builds it. */
interface Source
