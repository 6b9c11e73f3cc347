package com.galraro.data.track.model

/** What a row of the lyrics view shows. */
enum class LyricContentType {
    EMPTY, LYRIC, TITLE, ALBUM, ARTIST
}
