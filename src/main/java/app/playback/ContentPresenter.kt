package app.playback

/** A custom action of the media session (its action key, title and icon); no screen in this tree names one. */
enum class ContentPresenter(val action: String, val title: String, val icon: Int)
