package app.live.upcoming

import app.galsalin.AppConfig
import com.galraro.presentation.live.view.LiveShowUpcomingActivity

/**
 * The ads SDK switch of the upcoming show screen (the screen carries the sponsor's ad avatar and
 * the ads menu item): on while the app's config turns ads on ([AppConfig.adsEnabled]).
 */
internal class UpcomingSdkManager(private val config: AppConfig) {
    val enabled: Boolean get() = config.adsEnabled
}

/** The screen's ads SDK switch, over the config the screen holds. */
internal val LiveShowUpcomingActivity.sdkManager: UpcomingSdkManager
    get() = UpcomingSdkManager(config)
