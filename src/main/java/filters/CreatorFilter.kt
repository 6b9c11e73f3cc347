package filters

import com.galraro.data.realm.model.roProduct
import com.galraro.data.stream.model.MediaAsset

/**
 * Merged mapping step; [kind] picks what it makes of the value: 5 the stream location the server
 * gave for the stakkar [id], as its media asset; 9 whether the stored product (the user's songs)
 * holds the track [id].
 */
class CreatorFilter(private val id: Int, private val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        5 -> MediaAsset(id, value as String)
        9 -> (value as roProduct).trackProductIds.contains(id)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
