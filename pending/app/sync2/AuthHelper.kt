package app.sync2

import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.user.SessionManager2
import com.galraro.data.user.UserRepository
import g8.AnalyticsContext
import g8.DeviceRepository

/**
 * The sign-in steps' dependencies, as app.core.AuthFactory builds its siblings (SessionCoordinator,
 * UserSessionHolder): the session's token store, the device, the local store the user's data is
 * kept in, the session manager and the user repository.
 */
class AuthHelper(
    @JvmField val config: AppConfig,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val tokenStore: AuthRepository,
    @JvmField val sessionManager: SessionManager2,
    @JvmField val deviceRepository: DeviceRepository,
    @JvmField val analytics: AnalyticsContext,
    @JvmField val userRepository: UserRepository
) {
    /** The device, as the sign-in error handlers read it. */
    val deviceInfo: DeviceRepository get() = deviceRepository
}
