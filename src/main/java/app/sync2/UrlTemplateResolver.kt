/*
 * Holds the repositories, settings, media cache and app config used to resolve URL templates, plus
 * the pattern that finds a template's placeholders; the shown code only stores these values.
 */
package app.sync2

import player.settings.PlayerSettings
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.station.StationRepository
import com.galraro.data.track.TrackRepository
import g8.AnalyticsContext
import g8.DeviceRepository
import com.galraro.data.user.UserRepository
import app.galsalin.AppConfig
import app.storage2.MediaFileCache
import java.util.regex.Pattern

class UrlTemplateResolver(
    stationRepository: StationRepository,
    userRepository: UserRepository,
    deviceRepository: DeviceRepository,
    trackRepository: TrackRepository,
    authRepository: AuthRepository,
    playerSettings: PlayerSettings,
    analyticsContext: AnalyticsContext,
    mediaFileCache: MediaFileCache,
    appConfig: AppConfig
) {
    companion object {
        /**
         * Matches each brace-delimited placeholder and captures the name inside lazily, so
         * "{a}/{b}" gives two matches, a and b, rather than one match spanning both.
         */
        @JvmField
        val TEMPLATE_PATTERN: Pattern = Pattern.compile("\\{(.*?)\\}")
    }

    val userRepository: UserRepository
    val deviceRepository: DeviceRepository
    val trackRepository: TrackRepository
    val authRepository: AuthRepository
    val playerSettings: PlayerSettings
    val analyticsContext: AnalyticsContext
    val mediaFileCache: MediaFileCache
    val appConfig: AppConfig

    /**
     * The fields have no initializers, so this block must assign every one of them.
     */
    init {
        this.userRepository = userRepository
        this.deviceRepository = deviceRepository
        this.trackRepository = trackRepository
        this.authRepository = authRepository
        this.playerSettings = playerSettings
        this.analyticsContext = analyticsContext
        this.mediaFileCache = mediaFileCache
        this.appConfig = appConfig
    }
}
