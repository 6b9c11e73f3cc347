package app.player.callbacks

/** The player settings' service intents (volume limit, sleep timer), under the names the settings listeners build them by. */
typealias ServiceIntentConfigurer = IntentInitializer

typealias PlayerSettingServiceAction = IntentInitializer
