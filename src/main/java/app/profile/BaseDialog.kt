package app.profile

/**
 * What the profile presenter routes through: the profile settings view stands behind it as well as
 * behind its [ProfileView].
 */
interface BaseDialog
