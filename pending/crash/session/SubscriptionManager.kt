package crash.session

import android.content.Context
import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import com.galraro.data.user.UserRepository
import com.google.gson.Gson
import app.library.queries.RealmCache
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The application graph's factory over eight providers; kind picks what get() builds
 * (kind 4: the user repository on the auth, user and metadata Retrofits).
 */
class SubscriptionManager(
    @JvmField val module: Any?,
    @JvmField val first: Provider<*>, @JvmField val second: Provider<*>, @JvmField val third: Provider<*>,
    @JvmField val fourth: Provider<*>, @JvmField val fifth: Provider<*>, @JvmField val sixth: Provider<*>,
    @JvmField val seventh: Provider<*>, @JvmField val eighth: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    override fun get(): Any? = when (kind) {
        else -> UserRepository(first.get() as Context, second.get() as Retrofit, third.get() as Retrofit,
            fourth.get() as Retrofit, fifth.get() as RealmCache, sixth.get() as AppConfig,
            seventh.get() as Gson, eighth.get() as AnalyticsTracker)
    }
}
