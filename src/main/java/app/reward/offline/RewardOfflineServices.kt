package app.reward.offline

import app.sync2.ServiceHolder
import com.galraro.application.TunedApplication
import app.helpers.withBoundService
import com.galraro.service.music.MusicPlayerServiceImpl
import player.settings.PlayerSettings

/**
 * The services the reward completion step reaches through its presenter's holder, taken from the
 * application's component the way the other screens take them (ViewFactory's player settings,
 * ApiProvider's playback binding): the holder's user repository gives the application context.
 */
private val ServiceHolder.appComponent
    get() = (userRepository.context.applicationContext as TunedApplication).applicationComponent

/** Where the granted offline time is kept: the player settings. */
val ServiceHolder.rewardStore: PlayerSettings
    get() = appComponent.tagProvider.get()

/** The app-wide playback binding (the component's playback.PlaybackController). */
val ServiceHolder.player: Any
    get() = appComponent.bannerProvider.get()

/** Grants [duration] ms of offline listening from now, as the tour's reward step does. */
fun PlayerSettings.addDuration(duration: Long) = setRewardOffline(duration)

/**
 * Offline listening was just granted: the music service's session (and the notification it backs)
 * shows its playback state again, so an error it showed for the lack of access goes. The binding
 * holds only the app's config, so the service is reached through the running application.
 */
fun playback.PlaybackController.refresh() =
    TunedApplication.instance.withBoundService(MusicPlayerServiceImpl::class) { service ->
        service.playerController().updateNotification()
    }
