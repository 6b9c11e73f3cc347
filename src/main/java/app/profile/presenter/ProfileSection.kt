package app.profile.presenter

/** The profile screen's tabs in their order: the verified content, the activity feed, the playlists. */
enum class ProfileSection { OVERVIEW, ACTIVITY, PLAYLISTS }
