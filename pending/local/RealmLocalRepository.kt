package local

import app.library.queries.RealmCache
import com.galraro.R
import java.io.File

/** The local realm store under the name the profile and podcast save steps cast it to. */
typealias RealmLocalRepository = RealmCache

/**
 * Drops the realm copy kept for [userId] (RealmCache.backupRealm's name_<id>.realm), so a later
 * migrateRealm for that user starts from an empty store; the current realm stays.
 */
fun RealmCache.deleteUserData(userId: Int): Boolean =
    File("${context.filesDir}/${context.getString(R.string.realm_database_name)}_$userId.realm").delete()
