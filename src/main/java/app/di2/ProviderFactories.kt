package app.di2

import android.content.Context
import app.catalog.presenter.LandingPresenter
import app.galsalin.AppConfig
import app.onboarding.SplashPresenter
import app.sync2.AdAuthHolder
import app.sync2.TpAuthTokenHolder
import app.dispatch3.UserFetcher
import com.galraro.data.user.model.Gender
import com.galraro.data.version.VersionRepository
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The graphs' factory over three providers, after a module or a fourth provider; kind picks what
 * get() builds: 6 the splash presenter on the start-up facade, 7 the landing screen's presenter on
 * the start-up loader, 13 the version repository, 14 the e-mail sign-in token holder, 16 the ad
 * holder (15 is not known yet). Kind 10 is no provider but the onboarding screen's step after the
 * languages are saved (OnboardingCoroutine): it updates the profile with the chosen gender, age and
 * tags, as the screen does when no language is chosen.
 */
class ProviderFactories(
    @JvmField val module: Any?,
    @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?,
    @JvmField val kind: Int
) : Provider<Any?>, io.reactivex.functions.Function<Any, Any> {
    /** The step form: kind first, then the tags, the onboarding presenter, the gender and the age. */
    constructor(kind: Int, tags: Any?, presenter: Any?, gender: Any?, age: String?) : this(tags, presenter, gender, age, kind)

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.value(): T = (this as Provider<*>).get() as T

    override fun get(): Any? = when (kind) {
        6 -> SplashPresenter((module as Provider<*>).value(), first.value(), second.value(), third.value())
        7 -> LandingPresenter((module as Provider<*>).value(), first.value(), second.value(), third.value())
        14 -> TpAuthTokenHolder(first.value(), second.value(), third.value())
        16 -> AdAuthHolder(first.value(), second.value(), third.value())
        13 -> VersionRepository(first.value<Context>(), second.value<Retrofit>(), third.value<AppConfig>())
        else -> throw IllegalArgumentException(kind.toString())
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(ignored: Any): Any {
        if (kind != 10) throw IllegalArgumentException(kind.toString())
        val presenter = first as onboardingpresenter.OnboardingPresenter
        return UserFetcher.fetchWithFlags(
            presenter.userRepository, null, null, null, null, second as Gender?, third as String?, module as List<String?>?,
            null, null, null, null, null, null, 8079
        )
    }
}
