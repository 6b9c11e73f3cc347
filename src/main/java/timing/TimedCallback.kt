package timing

/**
 * The player's timestamped Realm steps (app.videoplayer2.ActionHandler, a timestamp and a kind):
 * CallbackAdapter kind 8 records a play at the time its 30-second progress event went through (kind 7).
 */
typealias TimedCallback = app.videoplayer2.ActionHandler
