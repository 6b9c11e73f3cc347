package app.sync2

import app.analytics.AnalyticsTracker
import app.library.queries.RealmCache
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.stream.StreamRepository
import com.galraro.data.tag.TagRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.user.SessionManager2
import com.galraro.data.user.UserRepository
import g8.AnalyticsContext
import g8.DeviceRepository
import player.settings.PlayerSettings

/**
 * What the family profiles' landing screen works on (the screen graph's consent.DetailHostFragment
 * kind 2 builds it for work.SettingsManager kind 2): the user and the device, the tags, tracks,
 * streams and token, the session, the local store, the player settings and the analytics.
 */
class FamilyFacade(
    val userRepository: UserRepository,
    val deviceSource: DeviceRepository,
    val tags: TagRepository,
    val trackRepository: TrackRepository,
    val authRepository: AuthRepository,
    val sessionManager: SessionManager2,
    val analyticsContext: AnalyticsContext,
    val playerSettings: PlayerSettings,
    val streamRepository: StreamRepository,
    val analyticsTracker: AnalyticsTracker
) {
    /** The local store, under the name the profile sync steps read it by. */
    val cache: RealmCache get() = analyticsContext as RealmCache

    /** The media and image files of the downloads, over this facade's local store. */
    val mediaCache: app.storage2.MediaFileCache by lazy { app.storage2.MediaFileCache(sessionManager.context, analyticsContext) }

    /** The device, under the names the profile sign-in steps read it by. */
    val deviceInfo: app.device.info.DeviceInfo get() = deviceSource as app.device.info.DeviceInfo

    /** The family-profile service, which keeps the profile in use (profiles.ProfileRepository). */
    val profileRepository: Any get() = sessionManager.fenriRixService

    /** Set by the reload posted after the devices are synced (runnables.DelayedAction kind 4). */
    val readyFlag = java.util.concurrent.atomic.AtomicBoolean()
}
