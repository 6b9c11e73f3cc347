package track

import app.onboarding.OnboardingSelectorPresenter
import javax.inject.Provider

/** The screen graph's provider of the onboarding selector screen's presenter, which takes no bindings. */
object TrackDefaults : Provider<Any?> {
    override fun get(): Any? = OnboardingSelectorPresenter()
}
