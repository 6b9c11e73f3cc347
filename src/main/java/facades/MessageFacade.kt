package facades

/** The reward message screen's facade (app.sync2.EventSourceAdapter over the reward store). */
interface MessageFacade
