package app.library

/** The local store, as the expanded player reads its downloaded songs from it. */
typealias CollectionRepository = app.library.queries.RealmCache
