package profile

import app.galsalin.AppConfig
import app.sync2.OfflineSyncHelper as SupportFacade
import javax.inject.Provider

/**
 * The screen graph's provider of the profile settings view's presenter, over the config and the
 * support facade (the view reads it as profilePresenterProvider).
 */
class ProfilePresenter(@JvmField val config: Provider<*>, @JvmField val source: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = app.profile.ProfilePresenter(source.get() as SupportFacade, config.get() as AppConfig)
}
