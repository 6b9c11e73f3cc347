package app.player

/** A playback error as an event listener hears it; no screen in this tree builds it. */
interface PlaybackError
