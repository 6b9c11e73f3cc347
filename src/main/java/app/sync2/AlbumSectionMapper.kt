/*
 * Pairs the album fixed at construction with each emitted list; all four branches build the same
 * Pair, so the selector never changes the result.
 */
package app.sync2

import com.galraro.data.album.model.Album

class AlbumSectionMapper(val album: Album, val selector: Int) : io.reactivex.functions.Function<List<Any?>, Any>
{
    override fun apply(subscriber: List<Any?>): Any
    {
        return when (selector) {
            0 -> {
                Pair(album, subscriber)
            }
            1 -> {
                Pair(album, subscriber)
            }
            2 -> {
                Pair(album, subscriber)
            }
            else -> {
                Pair(album, subscriber)
            }
        }
    }
}
