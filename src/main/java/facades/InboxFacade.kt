package facades

/** The reward inbox screen's facade (app.sync2.EventSinkAdapter over the reward store). */
interface InboxFacade
