/*
 * Tears down a signed-in session across the app's local stores and the sign-in and consent
 * services. The entry points share the same helpers, each in its own order. clearAuthToken wipes
 * the local library database and user data, then drops the token. logOut backs up that database
 * for the current user, detaches the device in the background, stops playback and signs out of the
 * external services before dropping the token. signOut2 runs the external sign-out first and then
 * clearAuthToken. Collaborators arrive as interface types and are cast to their concrete classes
 * to reach their preferences and caches.
 */
package com.galraro.data.user

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Purchases
import com.usercentrics.sdk.Usercentrics
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.fenririx.FenriRixService
import com.galraro.data.search.SearchDataSource
import com.galraro.service.music.MusicPlayerServiceImpl
import app.galsalin.AppConfig
import app.library.queries.RealmCache
import playback.PlaybackController as PlaybackSource
import player.settings.PlayerSettings
import g8.DeviceRepository
import repository.FamilyProfileRepository
import app.library.queries.RealmCache as LibraryRepository
import repository.SearchRepository
import repository.UserDataSource as UserStore
import app.helpers.subscribeSuccess
import app.helpers.withBoundService
import java.util.concurrent.Callable

class SessionManager2(
    val context: Context,
    val userStore: UserStore,
    val deviceRepository: DeviceRepository,
    val authRepository: AuthRepository,
    val fenriRixService: FamilyProfileRepository,
    val searchDataSource: SearchRepository,
    val realmCache: LibraryRepository,
    val playerSettings: PlayerSettings,
    val appConfig: AppConfig,
    playbackSource: PlaybackSource,
    val analyticsTracker: AnalyticsTracker
) {
    /**
     * Deletes the local database before wiping user data, then removes the token from the
     * repository and from its stored preference; clearUserData runs with its defaults, so the user
     * record and parental-control keys go too.
     */
    fun clearAuthToken() {
        (realmCache as RealmCache).deleteRealm()
        clearUserData()
        authRepository.setToken(null)
        authRepository.preferences.removeKey("authentication_token")
    }

    /**
     * With signOutFromFamily false, clearUserData is skipped, so the user record, search keys and
     * parental-control keys survive; only services, playback and the token are reset.
     */
    fun logOut(signOutFromFamily: Boolean) {
        (userStore as UserRepository).currentUser?.let { user ->
            (realmCache as RealmCache).backupRealm(user.userId, false)
            (ad.l_2(buildUserStream(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0)).subscribeSuccess { device ->
                deviceRepository.detachDevice(user.userId, device)
            }
        }

        stopMusicPlayback(true)
        resetAuthServices()
        authRepository.setToken(null)
        authRepository.preferences.removeKey("authentication_token")

        if (signOutFromFamily)
            clearUserData()
    }

    /**
     * Signs out without a backup or a device detach: external services first, then the local
     * database, user data and token.
     */
    fun signOut2() {
        resetAuthServices()
        clearAuthToken()
    }

    /** This device repository only knows the device: the user service that registered it (UserRepository.registerDevice) detaches it. */
    private fun DeviceRepository.detachDevice(userId: Int, device: com.galraro.data.device.model.Device) =
        (userStore as UserRepository).detachDevice(userId, device)

    /**
     * Deferred: currentDevice() is called only when something subscribes, and then on an IO thread
     * rather than on the caller's.
     */
    fun buildUserStream() = io.reactivex.Single.fromCallable(Callable { deviceRepository.currentDevice() }).subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * With removeUser false, only the session is cleared and the stored user and active profile
     * stay; the search keys are removed in both cases, e.g. clearUserData(false) still drops
     * recent searches.
     */
    fun clearUserData(removeUser: Boolean = true, keepParentalControl: Boolean = false) {
        if (removeUser) {
            val repository = userStore as UserRepository
            repository.updateUser(null)
            repository.preferences.removeKey("current_user")
            repository.clearSession()
            // Signed out of the family: the next start signs in as the device, not as its last profile.
            repository.preferences.removeKey("active_profile_id")
        } else {
            (userStore as UserRepository).clearSession()
        }

        val searchCache = (searchDataSource as SearchDataSource).searchCache
        searchCache.removeKey("recent_searches")
        searchCache.removeKey("advanced_song_search_query")

        if (appConfig.listeningRewardsEnabled)
            playerSettings.clearRewardOfflineTimestamp()

        // The parental-control flag and passcode hash are removed unless the caller asks to keep
        // them.
        if (!keepParentalControl) {
            (fenriRixService as FenriRixService).preferences.apply {
                removeKey("parental_control_enabled")
                removeKey("parental_control_passcode_hash")
            }
        }
    }

    /** Clears the stored session and keeps the user record, as the login flows' failure paths need. */
    fun clear() = clearUserData(false)

    fun resetAuthServices() {
        // Forgets the analytics user id first; the consent and purchases SDKs are reset only when
        // the app config enables them, while Firebase and the Google sign-in client are signed out
        // on every call.
        analyticsTracker.lastUserId = null

        if (appConfig.consentEnabled) {
            // Closes the consent SDK's connection and clears its pending queues, registry and session,
            // so nothing queued for the old user is sent after the next sign-in.
            Usercentrics.reset()
        }

        FirebaseAuth.getInstance().signOut()

        if (appConfig.revenueCatEnabled) {
            Purchases.sharedInstance.logOut()
        }

        Identity.getSignInClient(context).signOut()
    }

    fun stopMusicPlayback(togglePlayback: Boolean) {
        // Asks the bound player service to stop, then posts stopService to the main looper 500 ms
        // later whether or not that bound call ran, so the service is stopped in either case.
        withBoundService(context, MusicPlayerServiceImpl::class) { service ->
            service.stopPlayback(togglePlayback)
        }

        Handler(Looper.getMainLooper()).postDelayed({
            context.stopService(Intent(context, MusicPlayerServiceImpl::class.java))
        }, 500L)
    }
}
