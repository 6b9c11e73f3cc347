package events

import androidx.core.content.ContextCompat
import app.dranera.MediaContentType
import com.galraro.R
import com.galraro.presentation.player.view.ExpandedPlayerContentView

/**
 * The expanded player's single-artwork view once it is shown (target, artwork url, content type,
 * kind): kind 7 shows the content type's doodle, as the collapsed player does, and loads the
 * artwork over it when there is one.
 */
class ArtworkClickAction(
    private val target: Any,
    private val url: String?,
    private val type: MediaContentType?,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            7 -> {
                val view = target as ExpandedPlayerContentView
                val image = view.binding.artworkContainer
                image.setImageDrawable(when (type) {
                    MediaContentType.SECOND_SCREEN -> ContextCompat.getDrawable(view.context, R.drawable.doodle_screen_10)
                    MediaContentType.EXTERNAL -> ContextCompat.getDrawable(view.context, R.drawable.doodle_bluetooth_01)
                    else -> null
                })
                val artworkUrl = url
                if (!artworkUrl.isNullOrEmpty()) {
                    view.imageManager.apply {
                        bindView(image)
                        setUrl(artworkUrl)
                        buildThumborUrl(view.artworkSize)
                    }.into(image)
                }
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
