package com.galraro.data.track.model

/** What a row of the lyrics view shows; value is the LRC tag key of the metadata rows ([ti:...]). */
enum class LyricContentType(val value: String?) {
    EMPTY(null), LYRIC(null), TITLE("ti"), ALBUM("al"), ARTIST("ar")
}
