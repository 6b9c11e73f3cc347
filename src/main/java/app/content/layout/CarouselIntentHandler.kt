/*
 * Hands a content item to a receiver whose type depends on kind: a CarouselView for 0, otherwise
 * an Intent.
 */
package app.content.layout

import app.carousel2.CarouselView
import app.helpers.putExtras
import android.content.Intent
import com.galraro.data.page.model.Content

class CarouselIntentHandler(
    val content: Content,
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(receiver: Any) {
        when (kind) {
            // The !! throws when the content has no carousel.
            0 -> (receiver as CarouselView).carouselKey = content.carousel!!
            else -> (receiver as Intent).putExtras("content" to content)
        }
    }
}
