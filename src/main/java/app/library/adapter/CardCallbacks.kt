package app.library.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.AudiobookBinding
import app.binding.FrameItemBinding
import app.binding.PlayButtonHolder
import app.binding.PodcastBinding
import app.binding.ProductBinding
import app.feed.receivers.ClickAction
import com.galraro.data.product.model.Product

/**
 * Wires one control of a grid card to the item callback: once the control is shown, a tap on it
 * hands [product] to the callback. [control] (a ClickAction.CLICK_* value) names the control of
 * [binding]: the video's play text, the playlist's add text, the podcast's details, the
 * audiobook's action view or the tag's text.
 */
internal fun ((Product) -> Any?).onCallback(binding: ViewBinding, product: Product, control: Int) {
    val view: View = when (control) {
        ClickAction.CLICK_ITEM_VIDEO_PLAY -> (binding as PlayButtonHolder).actionText
        ClickAction.CLICK_PRODUCT_ADD_TO_PLAYLIST -> (binding as ProductBinding).caption
        ClickAction.CLICK_PODCAST_DETAILS -> (binding as PodcastBinding).detailsView
        ClickAction.CLICK_PRODUCT_AUDIOBOOK_INFO -> (binding as AudiobookBinding).actionView
        ClickAction.CLICK_PRODUCT_TAG -> (binding as FrameItemBinding).text
        else -> throw IllegalArgumentException(control.toString())
    }
    val callback = this
    view.setOnClickListener { callback(product) }
}
