package app.profile.presenter

/** The profile's playlists tab as its presenter holds it; the presenter casts it back to the view it needs. */
interface PlaylistsContract
