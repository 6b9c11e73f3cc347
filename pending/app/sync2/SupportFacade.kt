package app.sync2

import app.galsalin.AppConfig
import app.storage2.MediaFileCache
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.stream.StreamRepository
import com.galraro.data.user.UserRepository
import com.galraro.data.version.VersionRepository
import g8.AnalyticsContext
import g8.DeviceRepository
import player.settings.PlayerSettings

/**
 * The profile dialog's dependency holder (TokenPresenter kind 5, read by the profile presenter),
 * its slots in the order the graph fills them; the dialog reaches the user repository as apiV2.
 */
class SupportFacade(
    @JvmField val apiV2: UserRepository,
    @JvmField val deviceRepository: DeviceRepository,
    @JvmField val authRepository: AuthRepository,
    @JvmField val playerSettings: PlayerSettings,
    @JvmField val streamRepository: StreamRepository,
    @JvmField val analyticsContext: AnalyticsContext,
    @JvmField val mediaFileCache: MediaFileCache,
    @JvmField val versionRepository: VersionRepository,
    @JvmField val appConfig: AppConfig
)
