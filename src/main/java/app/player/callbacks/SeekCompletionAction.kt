package app.player.callbacks

/** The seek intent a released seek bar sends, under the name the seek bar listener builds it by. */
typealias SeekCompletionAction = SeekIntentAction
