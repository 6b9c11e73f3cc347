package library

import app.library.queries.RealmCache

/** The local library store (the component's RealmCache) under the name the session and list steps cast it to. */
typealias LibraryRepositoryImpl = RealmCache
