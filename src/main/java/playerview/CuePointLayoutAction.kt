package playerview

/** The cue point markers drawn over the seek bar once it is laid out (PlayerDeferredAction kind 0), under the name the expanded view builds it by. */
typealias CuePointLayoutAction = app.player.callbacks.PlayerDeferredAction
