package app.landing

/** Which of the library's counts a count-update broadcast changes ("update_count_type"). */
enum class UpdateCountType { TRACK, ALBUM, ARTIST, PLAYLIST, PODCAST, AUDIOBOOK, VIDEO, STATION }
