package storage

import app.library.queries.RealmCache

/** The realm cache under the name the sync and offline code casts the library kept offline to. */
typealias LibraryStore = RealmCache
