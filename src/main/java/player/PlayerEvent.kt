package player

/** An event handed to a player source's listener (app.dispatch2.SourceProvider.onEvent); no screen in this tree builds it. */
interface PlayerEvent
