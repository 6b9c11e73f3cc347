package mappers

import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.track.model.Track

/**
 * Joins a product's own images with the images of its loaded items (tracks, episodes or
 * chapters), product images first; items without an image add nothing.
 */
class ImageMapper(private val productImages: List<*>) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(items: Any): Any {
        val itemImages = (items as List<*>).mapNotNull { item ->
            when (item) {
                is Track -> item.image
                is Episode -> item.image
                is AudiobookChapter -> item.image
                else -> null
            }
        }
        return productImages.filterIsInstance<String>() + itemImages
    }
}
