package com.galraro.data.user

/** The kinds of source whose plays are counted per user (stored by lower-case name). */
enum class UserSourceType {
    STATION,
    ARTIST,
    ALBUM,
    PLAYLIST,
    PODCAST
}
