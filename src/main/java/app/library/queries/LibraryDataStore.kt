package app.library.queries

/** The realm cache under the name the account, station and track facades cast their library repository to. */
typealias LibraryDataStore = RealmCache
