package app.sync2

import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.user.SessionManager2
import com.galraro.data.user.UserRepository
import g8.AnalyticsContext
import g8.DeviceRepository

/**
 * The startup screen's sign-in dependencies, built by app.core.AuthFactory (kind 0) in its
 * constructor order.
 */
class SessionCoordinator(
    @JvmField val config: AppConfig,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val authRepository: AuthRepository,
    @JvmField val sessionManager: SessionManager2,
    @JvmField val deviceRepository: DeviceRepository,
    @JvmField val analyticsContext: AnalyticsContext,
    @JvmField val userRepository: UserRepository
)
