package app.library.adapter

import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.binding.ItemArtistHorizBinding
import app.binding.ItemAudiobookAuthorBinding
import app.binding.ItemAudiobookShelfBinding
import app.binding.ItemPodcastHostBinding
import app.binding.ItemProfileBinding
import app.binding.ItemProfileCardBinding
import app.binding.ItemTrackShelfBinding
import app.binding.ItemVideoBinding
import callbacks.ResultCallback

/**
 * A shelf row's image callback: once the image has loaded, the placeholder background set before
 * the load is cleared from the row's image; [kind] picks the row's binding and image.
 */
class ImageLoadListener(private val binding: ViewBinding, private val kind: Int) : ResultCallback {

    override fun invoke(uri: Any?): Any {
        val image: ImageView = when (kind) {
            13 -> (binding as ItemProfileCardBinding).headImage
            14 -> (binding as ItemAudiobookShelfBinding).coverImage
            15 -> (binding as ItemAudiobookAuthorBinding).avatarImage
            16 -> (binding as ItemTrackShelfBinding).coverImage
            17 -> (binding as ItemPodcastHostBinding).avatarImage
            18 -> (binding as ItemProfileBinding).avatarImage
            19 -> (binding as ItemVideoBinding).coverImage
            else -> (binding as ItemArtistHorizBinding).avatarImage
        }
        image.background = null
        return Unit
    }
}
