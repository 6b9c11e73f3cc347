/*
 * Pairs the held album with the incoming value cast to a mutable list; every kind value builds the
 * same pair.
 */
package app.sync2

import com.galraro.data.album.model.Album

class AlbumListWrapper(
    @JvmField val album: Album,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Pair<Album, MutableList<*>>> {

    override fun apply(obj: Any): Pair<Album, MutableList<*>> = when (kind) {
        0 -> Pair(album, obj as MutableList<*>)
        1 -> Pair(album, obj as MutableList<*>)
        else -> Pair(album, obj as MutableList<*>)
    }
}
