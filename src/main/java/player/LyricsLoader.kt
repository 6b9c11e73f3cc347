package player

import java.util.regex.Pattern

/** What the lyric parser shares: the pattern of a language annotation in a lyric line, such as "{en}". */
object LyricsLoader {
    @JvmField
    val languageTagPattern: Pattern = Pattern.compile("\\{(.*?)\\}")
}
