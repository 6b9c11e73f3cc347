/*
 * Builds a new start-up facade on every get() call, reading each dependency from its provider at
 * that moment and casting it to the constructor's parameter type. Nothing is read when this
 * factory is created. Whether each call sees fresh or shared instances depends on how each
 * provider is scoped.
 */
package listing

import app.galsalin.AppConfig
import app.sync2.AccountManager
import com.galraro.data.translation.TranslationRepository
import com.galraro.data.version.VersionRepository
import javax.inject.Provider
import player.settings.PlayerSettings

/**
 * The screen graph's factory of the start-up facade (AccountManager) over its thirteen bindings:
 * auth, version, user, device, player settings, translations, then the seven the facade holds in
 * its own order.
 */
class ClickAction(
    @JvmField val module: Any?,
    @JvmField val auth: Provider<*>, @JvmField val version: Provider<*>, @JvmField val user: Provider<*>,
    @JvmField val device: Provider<*>, @JvmField val playerSettings: Provider<*>, @JvmField val translations: Provider<*>,
    @JvmField val seventh: Provider<*>, @JvmField val eighth: Provider<*>, @JvmField val ninth: Provider<*>,
    @JvmField val tenth: Provider<*>, @JvmField val eleventh: Provider<*>, @JvmField val config: Provider<*>,
    @JvmField val thirteenth: Provider<*>
) : Provider<Any?> {
    /**
     * The constructor takes version, then user, then auth, which differs from the field order.
     * Every field is Provider<*>, so a swapped binding still compiles and only fails its cast
     * here, at runtime.
     */
    override fun get(): Any? = AccountManager(version.get() as VersionRepository, user.get() as repository.UserDataSource,
        auth.get() as com.galraro.data.authentication.AuthRepository, device.get() as g8.DeviceRepository,
        playerSettings.get() as PlayerSettings, translations.get() as TranslationRepository,
        seventh.get() as app.imagecache.AppImageStore2, eighth.get() as app.storage2.MediaFileCache,
        ninth.get() as app.library.queries.RealmCache, tenth.get() as com.galraro.data.user.SessionManager2,
        eleventh.get() as app.analytics.AnalyticsTracker, config.get() as AppConfig, thirteenth.get() as app.image.ThumborImageManager)
}
