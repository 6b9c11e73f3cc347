package subtitles

/** A caption track of the playing video, by its language (a key of the presenter's captions map). */
data class SubtitleTrack(val language: String)
