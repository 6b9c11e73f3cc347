package local

import app.library.queries.RealmCache

/** The local realm store under the name the profile and podcast save steps cast it to. */
typealias RealmLocalRepository = RealmCache
