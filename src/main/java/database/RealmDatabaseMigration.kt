package database

import app.library.queries.RealmCache
import io.realm.RealmMigration

/** The migration of the app's Realm schema; it belongs to the database it was built for. */
class RealmDatabaseMigration(@JvmField val database: RealmCache) : RealmMigration
