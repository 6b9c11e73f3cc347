package app.sync2

import app.common.Subscriptions
import app.device.info.DeviceInfo
import app.galsalin.AppConfig
import app.image.ThumborImageManager
import app.analytics.AnalyticsTracker
import player.settings.PlayerSettings
import app.imagecache.AppImageStore2
import g8.DeviceRepository
import app.library.queries.RealmCache
import repository.UserDataSource
import app.storage2.MediaFileCache
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.device.model.Device
import com.galraro.data.translation.TranslationRepository
import com.galraro.data.user.UserRepository
import com.galraro.data.user.SessionManager2
import com.galraro.data.user.model.User
import com.galraro.data.version.VersionRepository
import kotlin.reflect.KClass

class AccountManager(
    val versionRepository: VersionRepository,
    val userRepository: UserDataSource,
    val authenticationRepository: AuthRepository,
    val deviceRepository: DeviceRepository,
    val playerSettings: PlayerSettings,
    val translationRepository: TranslationRepository,
    val profilePresenter: AppImageStore2,
    sessionStore: MediaFileCache,
    val productRepository: RealmCache,
    val userSettings: SessionManager2,
    val userEvents: AnalyticsTracker,
    val appConfig: AppConfig,
    val downloadManager: ThumborImageManager
) {

    /** The progress a failed sign-in step hides (LoginResultMapper 2 and 3, which no screen in this tree builds); nothing here sets it. */
    lateinit var progressView: ProgressIndicator

    /** The session, under the name the user-switch step clears it by (UserSessionHandler). */
    val sessionStore: SessionManager2 get() = userSettings

    /** The local store under the name the user-switch step reads it by. */
    val trackStore: RealmCache get() = productRepository

    /**
     * The stored session as the sign-in error steps reset it (LoginResultHandler): a reset drops the
     * stored token, as a failed device-conflict recovery does (LoginErrorMapper 1).
     */
    val userCache = UserCache()

    inner class UserCache {
        fun reset() = userSettings.clearAuthToken()
    }

    // Reads the stored kick-out flag and resets it afterwards
    fun consumeKickOutFlag(): Boolean {
        val repository = userRepository as UserRepository
        val type: KClass<*> = Boolean::class
        val preferences = repository.preferences
        // The type is fixed to Boolean, so only the Boolean branch runs; the string value parses
        // to true only for "true", ignoring case.
        val value: Any? = when (type) {
            String::class -> preferences.getString("should_kick_out") as Boolean?
            Boolean::class -> preferences.getString("should_kick_out")?.toBoolean()
            Short::class -> preferences.getString("should_kick_out")?.toShort() as Boolean?
            Int::class -> preferences.getString("should_kick_out")?.toInt() as Boolean?
            Long::class -> preferences.getString("should_kick_out")?.toLong() as Boolean?
            Double::class -> preferences.getString("should_kick_out")?.toDouble() as Boolean?
            Float::class -> preferences.getString("should_kick_out")?.toFloat() as Boolean?
            else -> {
                val stored = preferences.getString("should_kick_out")
                if (stored != null) {
                    preferences.gson.fromJson(stored, Boolean::class.javaObjectType)
                } else {
                    null
                }
            }
        }
        val shouldKickOut = value as Boolean?
        val kickOut = shouldKickOut ?: false
        // The flag is cleared on every read, so a second call returns false until it is set again.
        repository.setShouldKickOut(false)
        return kickOut
    }

    /** A start before the first launch of this install was marked done. */
    fun isFreshStart(): Boolean = !(deviceRepository as DeviceInfo).isFirstLaunchDone()

    /** The offline mode the app was left in: a signed-in user starting while it lasts resumes in the downloads. */
    val launchState = OfflineLaunch()

    inner class OfflineLaunch {
        fun isPending(): Boolean = playerSettings.isOffline() && !playerSettings.isForceOnlineExpired()
    }

    fun clearPending() = clearSubscriptions()

    /** Whether the signed-in user's data is to be fetched again rather than read from what is stored. */
    val refreshState = RefreshState()

    inner class RefreshState {
        fun setRefreshRequired(required: Boolean) {
            (userRepository as UserRepository).preferences.putEncrypted("refresh_required", required.toString())
        }
    }

    fun clearSubscriptions() {
        Subscriptions.clear(playerSettings)
    }

    companion object {
        @JvmStatic
        fun compareVersions(manager: AccountManager, current: String, other: String?): Int {
            // An empty or null version compares as equal, giving 0.
            if (current.isNotEmpty() && other != null && other.isNotEmpty()) {
                val separator = Regex("\\.")
                val currentParts = separator.split(current)
                val otherParts = separator.split(other)
                if (currentParts.isNotEmpty() && otherParts.isNotEmpty()) {
                    // Only the shared prefix is compared, so "1.2" and "1.2.5" give 0, while
                    // "1.10" is greater than "1.9".
                    val count = Math.min(currentParts.size, otherParts.size)
                    for (index in 0 until count) {
                        // A part that is not a number makes toInt throw a NumberFormatException.
                        val currentPart = if (index < currentParts.size) currentParts[index].toInt() else 0
                        val otherPart = if (index < otherParts.size) otherParts[index].toInt() else 0
                        val result = currentPart.compareTo(otherPart)
                        if (result != 0) {
                            return result
                        }
                    }
                    return 0
                }
            }
            return 0
        }

        @JvmStatic
        fun buildSessionSetup(manager: AccountManager, device: Device, user: User): io.reactivex.Single<*> {
            val start = io.reactivex.Single.just(Any())
            // Both registration checks run in order, 0 then 1, before the dispatch handler.
            val firstCheck = ad.j(start, DeviceRegistrationCheck(user, manager, device, 0), 0)
            val secondCheck = ad.j(firstCheck, DeviceRegistrationCheck(user, manager, device, 1), 0)
            return ad.j(secondCheck, DispatchHandler(15, manager, user), 0)
        }
    }
}
