package app.profile

/**
 * A view the profile presenter drives: the settings screen and the profile dialog stand behind it,
 * and the presenter and its callbacks cast it to the one they serve. The settings screen shows the
 * three playback switches; a view without them ignores the values.
 */
interface ProfileView {

    fun setAutoStartAllowed(allowed: Boolean) {}

    fun setAutoSyncAllowed(allowed: Boolean) {}

    fun setMobileStreamingAllowed(allowed: Boolean) {}
}

/** The same view under the name the settings presenter uses. */
typealias SettingsView = ProfileView
