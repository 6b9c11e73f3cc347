package app.library.adapter

import app.binding.ItemAudiobookShelfBinding
import app.binding.ItemPlaylistHorizBinding
import app.binding.ItemPodcastHorizBinding
import app.binding.ItemStationShelfBinding
import app.binding.ItemTagBinding
import app.helpers.fromHtml
import app.helpers.localise
import androidx.viewbinding.ViewBinding
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.tag.model.Tag

// The shelf rows' view-filling actions: each fills (or clears) one view of its row's binding when
// ShelfItemAdapter shows (or hides) that view. Only the kinds the shelf uses are written.

/** Kind 1: the audiobook shelf row's indicator shows the audiobook's listening progress. */
class BindingItemAction(private val binding: ViewBinding, private val audiobook: Audiobook, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            1 -> (binding as ItemAudiobookShelfBinding).indicator.progress = audiobook.getNumericProgress()
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}

/** Kind 6: a station row whose action text is hidden keeps no click of a row it was bound to before. */
class BindingClickAction(private val binding: ViewBinding, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            6 -> (binding as ItemStationShelfBinding).actionText.setOnClickListener(null)
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}

/** Kind 3: a playlist row's menu button is labelled with the playlist it opens the menu of. */
class BindingItemMenuAction(private val binding: ViewBinding, private val playlist: Playlist, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            3 -> with(binding as ItemPlaylistHorizBinding) {
                optionsMenu.contentDescription = root.context.localise(playlist.name)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}

/** Kind 1: a podcast row in the detailed style shows the podcast's description, parsed as HTML. */
class BindingItemDetailAction(private val binding: ViewBinding, private val podcast: Podcast, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            1 -> (binding as ItemPodcastHorizBinding).detailView.text = podcast.description.fromHtml()
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}

/** Kind 1: a tag row's text shows the tag's name in the app's language. */
class BindingTagAction(private val binding: ViewBinding, private val tag: Tag, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            1 -> with(binding as ItemTagBinding) {
                userText.text = root.context.localise(tag.displayName)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
