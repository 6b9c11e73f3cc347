package local

import app.library.queries.RealmCache

/** The realm cache under the name the sync and offline code casts the local database of offline products to. */
typealias LocalStore = RealmCache
