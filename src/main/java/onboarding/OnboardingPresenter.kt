/*
 * Builds a new login flow on every get() call, reading seven providers and casting each value to
 * the constructor's parameter type.
 */
package onboarding

import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import app.login2.LoginFlow
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.user.SessionManager2
import com.galraro.data.user.UserRepository
import app.library.queries.RealmCache
import javax.inject.Provider
import g8.DeviceRepository

/** The application graph's factory over seven providers; kind 5 builds the login flow. */
class OnboardingPresenter(
    @JvmField val module: Any?,
    @JvmField val device: Provider<*>, @JvmField val user: Provider<*>, @JvmField val auth: Provider<*>,
    @JvmField val database: Provider<*>, @JvmField val session: Provider<*>, @JvmField val analytics: Provider<*>,
    @JvmField val config: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    /**
     * The constructor order (config, analytics, auth, session, device, database, user) differs
     * from the field order. Any edit must match arguments by type, because a provider of the wrong
     * type fails its cast only when get() runs.
     */
    override fun get(): Any? = LoginFlow(config.get() as AppConfig, analytics.get() as AnalyticsTracker,
        auth.get() as AuthRepository, session.get() as SessionManager2, device.get() as DeviceRepository,
        database.get() as RealmCache, user.get() as UserRepository)
}
