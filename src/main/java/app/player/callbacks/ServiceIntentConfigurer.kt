package app.player.callbacks

/** The player settings' service intents (volume limit, sleep timer), under the names the settings listeners build them by. */
typealias ServiceIntentConfigurer = IntentInitializer

typealias PlayerSettingServiceAction = IntentInitializer

/** The intents the dialogs' option listener opens its screens with (tab, log-in restart, ...). */
typealias PlayerIntentConfigurator = IntentInitializer

/** The player's alerts (session expired: back to log-in; data alert: to the settings tab), under the name the media callback shows them by. */
typealias PlayerAlertAction = IntentInitializer
