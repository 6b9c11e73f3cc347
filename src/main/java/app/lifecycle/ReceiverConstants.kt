package app.lifecycle

/** Extra keys of the intents that open a screen for a notification or a broadcast (ActivityReceiver). */
object NotificationConstants {
    /** What the opened screen is for, e.g. [Constants.APP_UPGRADE]. */
    const val DESTINATION_EXTRA = "destination"
}

/** The app-wide actions a screen or the application stands in (ActivityReceiver, TunedApplication.appAction). */
object Constants {
    /** The billing screen was opened by the paywall broadcast to upgrade. */
    const val APP_UPGRADE = "app_upgrade"

    /** The app is being updated. */
    const val APP_UPDATE = "app_update"
}

/** The action extra handed to the music service before it is stopped (ActivityReceiver mode 4). */
object MusicPlayer {
    const val SERVICE_ACTION = "service_action"
    const val STOP = "stop"
    const val APP_UPDATE = "app_update"
}
