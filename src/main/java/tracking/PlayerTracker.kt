package tracking

/** Holds the source a player reports its playback against. */
interface PlayerTracker
