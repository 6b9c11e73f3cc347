package compat

import android.os.Bundle
import com.galraro.data.playlist.model.PlaylistType

/** Typed reads of serializable bundle entries, for API 33 and later (getSerializable with a class). */
object BundleSerializables {
    /** The "playlist_type" entry, or null when it is missing or of another type. */
    @JvmStatic
    fun getPlaylistType(bundle: Bundle): PlaylistType? =
        bundle.getSerializable("playlist_type", PlaylistType::class.java)
}
