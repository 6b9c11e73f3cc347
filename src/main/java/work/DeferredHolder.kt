package work

import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import app.onboarding.SplashPresenter
import app.storage2.MediaFileCache
import app.sync2.AccountManager
import app.sync2.MyProfileFacade
import app.sync2.StreamDependencies
import app.sync2.TagPageHolder
import com.galraro.data.page.PageCache
import com.galraro.data.tag.TagRepository
import com.galraro.data.user.UserRepository
import com.galraro.data.authentication.AuthRepository
import g8.DeviceRepository
import com.galraro.data.stream.StreamRepository
import com.galraro.data.translation.TranslationTextResolver
import javax.inject.Provider
import g8.AnalyticsContext

/**
 * The screen graph's factory over three providers after a first argument; kind picks what get()
 * builds: 2 the splash presenter on the start-up facade (the first argument, a provider), 14 the
 * stream dependencies, 15 the profile screen's facade (the my-profile presenter takes it), 16 the tag
 * page's dependencies.
 */
class DeferredHolder(
    @JvmField val first: Any?,
    @JvmField val second: Provider<*>, @JvmField val third: Provider<*>, @JvmField val fourth: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    override fun get(): Any? = when (kind) {
        2 -> SplashPresenter((first as Provider<*>).get() as AccountManager, second.get() as TranslationTextResolver,
            third.get() as AnalyticsTracker, fourth.get() as AppConfig)
        15 -> MyProfileFacade(second.get() as UserRepository, third.get() as DeviceRepository, fourth.get() as AuthRepository)
        16 -> TagPageHolder(second.get() as TagRepository, third.get() as UserRepository, fourth.get() as PageCache)
        14 -> StreamDependencies(second.get() as StreamRepository, third.get() as AnalyticsContext, fourth.get() as MediaFileCache)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
