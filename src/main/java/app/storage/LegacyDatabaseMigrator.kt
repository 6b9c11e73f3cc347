/*
 * Copies a user's profile, logins, devices, device credentials and access token from a legacy
 * SQLite file into separate encrypted preference stores, then closes and deletes the file. The
 * user row and login rows are required, while device and token rows are optional. The device id
 * comes from the first device-type login and is written to both the device store and, when a token
 * exists, the token store. Any exception stops the remaining steps and is logged rather than
 * rethrown.
 */
package app.storage

import android.content.Context
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import app.launcher.AppLog as Logger
import app.analytics.LogTags
import app.secureprefs.EncryptedPreferences
import app.helpers.ViewUtils
import com.galraro.application.TunedApplication
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.setting.model.AudioQuality
import com.galraro.data.user.model.AssociatedDevice
import com.galraro.data.user.model.Login
import com.galraro.data.user.model.LoginType
import com.galraro.data.user.model.User

/**
 * Migrates data from the old data structure to the new one
 * @param application instance to reach the context where all the data is being stored in shared preferences
 */
class LegacyDatabaseMigrator(@JvmField val application: TunedApplication) {

    /**
     * Stores are written in a fixed order, device then user then token, so a failure partway
     * leaves earlier stores written and later ones untouched; the caller cannot tell whether it
     * succeeded.
     */
    fun migrateLegacyDatabase() {
        val dbFile = application.getDatabasePath("nadakita.db")

        // Returning here happens before the try, so nothing is closed or deleted; once the file is
        // gone, every later call ends here.
        if (!dbFile.exists()) return

        // Declared outside the try so finally can close it; it stays null if openDatabase throws,
        // and then only the file delete runs.
        var legacyDatabase: SQLiteDatabase? = null
        try {
            val sqLiteDatabase =
                SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READWRITE)
            legacyDatabase = sqLiteDatabase

            val user = sqLiteDatabase.rawQuery("SELECT * FROM USER_PROFILE_MODEL", null)
                .use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Only the first profile row is read; fields the legacy table lacks are
                        // filled with empty lists, nulls, false and AudioQuality.NORMAL, and
                        // logins and devices are replaced below.
                        User(
                            cursor.getInt(cursor.getColumnIndex("USER_ID")),
                            cursor.getString(cursor.getColumnIndex("DISPLAY_NAME")),
                            cursor.getString(cursor.getColumnIndex("FIRST_NAME")),
                            cursor.getString(cursor.getColumnIndex("LAST_NAME")),
                            cursor.getString(cursor.getColumnIndex("PRIMARY_EMAIL")),
                            ViewUtils.readBoolean(cursor, "IS_PRIMARY_EMAIL_VALIDATED"),
                            cursor.getString(cursor.getColumnIndex("IMAGE")),
                            cursor.getString(cursor.getColumnIndex("BACKGROUND_IMAGE")),
                            emptyList(),
                            emptyList(),
                            ViewUtils.readBoolean(cursor, "IS_PUBLIC"),
                            ViewUtils.readBoolean(cursor, "OPTED_IN"),
                            emptyList(),
                            false,
                            cursor.getString(cursor.getColumnIndex("LANGUAGE")),
                            emptyList(),
                            emptyList(),
                            cursor.getInt(cursor.getColumnIndex("BIRTH_YEAR")),
                            cursor.getString(cursor.getColumnIndex("GENDER")),
                            emptyList(),
                            null,
                            AudioQuality.NORMAL,
                            emptyList(),
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            ViewUtils.readBoolean(cursor, "IS_FACEBOOK_USER"),
                            ViewUtils.readBoolean(cursor, "IS_TWITTER_USER")
                        )
                    } else {
                        // A missing user or login row throws, skips every later write and
                        // is only logged, but the old database is still deleted.
                        throw Resources.NotFoundException("User not found")
                    }
                }

            // Logins are appended in cursor order, which decides which device login counts as
            // first below.
            val logins = sqLiteDatabase.rawQuery("SELECT * FROM LOGIN", null)
                .use { cursor ->
                    if (cursor.moveToFirst()) {
                        val logins = ArrayList<Login>()

                        do {
                            logins.add(
                                Login(
                                    cursor.getString(cursor.getColumnIndex("TYPE")),
                                    cursor.getString(cursor.getColumnIndex("VALUE"))
                                )
                            )
                        } while (cursor.moveToNext())

                        logins
                    } else {
                        throw Resources.NotFoundException("No login found")
                    }
                }
            user.logins = logins

            // When several device logins exist, the first one supplies the device id.
            val deviceLogins = user.logins.filter { it.type == LoginType.DEVICE.value }
            // For a value such as "a1b2-c3" this gives "a1b2"; a value with no "-" makes indexOf
            // return -1, substring throws, and the migration stops before any store is written.
            val deviceId = if (deviceLogins.isNotEmpty()) {
                val login = deviceLogins.first()
                // Keeps the login value up to its first "-".
                login.value.substring(0, login.value.indexOf("-"))
            } else {
                // With no device login, null is stored as unique_id in the device store and, if a
                // token is present, in the token store.
                null
            }

            // Unlike the profile and login tables, an empty DEVICE table is not an error and gives
            // an empty list.
            val devices = sqLiteDatabase.rawQuery("SELECT * FROM DEVICE", null)
                .use { cursor ->
                    if (cursor.moveToFirst()) {
                        val devices = ArrayList<AssociatedDevice>()

                        do {
                            devices.add(
                                AssociatedDevice(
                                    cursor.getInt(cursor.getColumnIndex("DEVICE_ID")),
                                    cursor.getString(cursor.getColumnIndex("UNIQUE_ID")),
                                    cursor.getString(cursor.getColumnIndex("DISPLAY_NAME")),
                                    cursor.getString(cursor.getColumnIndex("LAST_SEEN"))
                                )
                            )
                        } while (cursor.moveToNext())

                        devices
                    } else {
                        ArrayList<AssociatedDevice>()
                    }
                }

            user.devices = devices

            // The file name matches the one PreferenceManager uses for default shared preferences.
            val pref = application.getSharedPreferences(
                "${application.packageName}_preferences",
                Context.MODE_PRIVATE
            )
            // Null when the key is absent, and written to the device store unchanged.
            val deviceToken = pref.getString("PREFERENCE_DEVICE_PWD", null)

            val deviceEncryptedPrefs = EncryptedPreferences(
                application,
                "${application.packageName}_device"
            )
            deviceEncryptedPrefs.putEncrypted("unique_id", deviceId)
            deviceEncryptedPrefs.putEncrypted("token", deviceToken)

            val userEncryptedPrefs = EncryptedPreferences(
                application,
                "${application.packageName}_user_preferences"
            )
            // The user, with its logins and devices attached, is serialized with the store's own
            // gson instance.
            userEncryptedPrefs.putEncrypted("current_user", userEncryptedPrefs.gson.toJson(user))

            // Only the first row is read; an empty table gives null, and the token store is then
            // never created.
            val token = sqLiteDatabase.rawQuery("SELECT * FROM ACCESS_TOKEN_MODEL", null)
                .use { cursor ->
                    return@use if (cursor.moveToFirst()) {
                        val accessToken = cursor.getString(cursor.getColumnIndex("ACCESS_TOKEN"))
                        val expiresIn = cursor.getLong(cursor.getColumnIndex("EXPIRES_IN"))
                        val refreshToken = cursor.getString(cursor.getColumnIndex("REFRESH_TOKEN"))
                        // Column values are passed as refresh token, expiry, then access token,
                        // which differs from the order they are read.
                        AuthenticationToken(refreshToken, expiresIn, accessToken)
                    } else {
                        null
                    }
                }

            if (token != null) {
                val tokenEncryptedPrefs =
                    EncryptedPreferences(
                        application,
                        "${application.packageName}_authentication_token"
                    )
                tokenEncryptedPrefs.putEncrypted(
                    "authentication_token",
                    tokenEncryptedPrefs.gson.toJson(token)
                )
                tokenEncryptedPrefs.putEncrypted(
                    "unique_id",
                    deviceId
                )
            }
        } catch (ex: Exception) {
            val pattern = LogTags.DIGIT_SUFFIX
            // Swallowing the exception lets finally delete the file even after a partial
            // migration, so it is never retried.
            Logger.error(ex)
        } finally {
            // Closing first releases the connection; the delete runs whether or not opening
            // succeeded, and its result is ignored.
            legacyDatabase?.close()
            dbFile.delete()
        }
    }

}
