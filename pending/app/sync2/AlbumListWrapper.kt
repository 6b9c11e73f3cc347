package app.sync2

import com.galraro.data.album.model.Album
import app.lazy.Pair2

class AlbumListWrapper(
    @JvmField val album: Album,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Pair2<Album, MutableList<*>>> {

    /**
     * Every kind produces the same result: the album paired with the input list. A non-list input
     * throws ClassCastException.
     */
    override fun apply(obj: Any): Pair2<Album, MutableList<*>> = when (kind) {
        0 -> Pair2(album, obj as MutableList<*>)
        1 -> Pair2(album, obj as MutableList<*>)
        else -> Pair2(album, obj as MutableList<*>)
    }
}
