package app.sync2

import com.galraro.data.user.SessionManager2
import com.galraro.data.user.UserRepository

/*
 * The session steps the sign-in chains of app/sync2 call on SessionManager2 and the user repository,
 * each over what those classes already do.
 */

/** A failed login keeps the user record and drops the stored session (SessionManager2.clear). */
fun SessionManager2.onLoginFailed() = clear()

/** No account answers for this device or login: the stale session goes before the device registers anew. */
fun SessionManager2.onUserNotFound() = clear()

/** The previous user's session keys go; the user record stays. */
fun SessionManager2.clearSession() = clearUserData(false)

/** The signed-in user is fetched again and stored. */
fun SessionManager2.startSession() = (userStore as UserRepository).refresh()

/** As [startSession], for the profile-switch steps. */
fun SessionManager2.start() = startSession()

/** The stored user is fetched again after its local data was dropped. */
fun SessionManager2.refresh() = (userStore as UserRepository).refresh()

/** The repository fetches and stores the user the stores were just pointed at. */
fun UserRepository.onUserChanged(userId: Int) = syncUser(userId)

/** Registers this device's token as a device login of the signed-in user (POST users/me/logins). */
fun repository.UserDataSource.registerDeviceToken(uniqueId: String, token: String): io.reactivex.Single<Boolean> =
    (this as UserRepository).addLogin(uniqueId, token, com.galraro.data.user.model.LoginType.DEVICE)

/** Stores exactly [user] as the current user (UserRepository.updateUser). */
fun UserRepository.saveUser(user: com.galraro.data.user.model.User) = updateUser(user)

/** Makes [userId] the profile this device signs in as at start-up ("active_profile_id", read by activeProfileId). */
fun UserRepository.saveUserId(userId: Int) {
    preferences.putEncrypted("active_profile_id", userId.toString())
}

/** A failed profile step drops the stored session, as UserSaveConsumer's error kinds do. */
fun SessionManager2.reset() = clear()
