package app.realm

import app.library.queries.RealmCache

/** The realm cache under the name the sync and offline code casts the tracks and products the app keeps offline to. */
typealias RealmTrackStore = RealmCache
