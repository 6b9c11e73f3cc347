package app.sync2

import app.library.queries.RealmCache
import com.galraro.R
import java.io.File

/* The local store's steps under the names the session and list steps of app/sync2 call them by. */

/**
 * Drops the realm copy kept for [userId] (RealmCache.backupRealm's name_<id>.realm), so a later
 * migrateRealm for that user starts from an empty store; the current realm stays.
 */
fun RealmCache.deleteUserData(userId: Int): Boolean =
    File("${context.filesDir}/${context.getString(R.string.realm_database_name)}_$userId.realm").delete()

/** Points the store at [userId]'s data, as RealmCache.setUserId and assignUser do. */
fun RealmCache.loadForUser(userId: Int) = migrateRealm(userId)
