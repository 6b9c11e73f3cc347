package actions

import com.galraro.data.feed.model.FeedItem
import databinding.ItemFeedItemBinding

/**
 * A row's bind step handed to bindVisibility, by [kind]: 2, a feed row's title shows the item's
 * message ([target] the row's binding, [value] its FeedItem).
 */
class BindAction(private val kind: Int, private val target: Any?, private val value: Any?) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        2 -> (target as ItemFeedItemBinding).titleText.setText((value as FeedItem).message)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
