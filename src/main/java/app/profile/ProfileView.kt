package app.profile

/**
 * A view the profile presenter drives: the settings screen and the profile dialog stand behind it,
 * and the presenter and its callbacks cast it to the one they serve.
 */
interface ProfileView
