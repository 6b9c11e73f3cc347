package content

/** The local store as the play session handler names it: it stores the item that starts playing. */
typealias ContentRepository = app.library.queries.RealmCache
