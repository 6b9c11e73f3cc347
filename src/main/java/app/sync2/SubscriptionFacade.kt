package app.sync2

import app.galsalin.AppConfig

/** What the settings screen's subscription rows (MultiTargetDispatcher 7) read beside the user's subscriptions. */
interface SubscriptionFacade {
    /** Whether a subscription row shows only its end date. */
    val settings: SubscriptionDateSetting
}

/**
 * The app's config_show_end_date_only switch: when on, auto-renewing subscriptions show their end
 * date like the others (as the profile's account status does).
 */
class SubscriptionDateSetting(private val config: AppConfig) {
    val enabled: Boolean get() = config.showEndDateOnly
}
