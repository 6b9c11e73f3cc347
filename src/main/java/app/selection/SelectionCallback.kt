package app.selection

import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity

/**
 * A row picked in a list dialog, by its index; [kind] says which list. Kind 10 is the premium
 * player's landscape captions list: [second] is the captions map ("Off" first) the list shows, and
 * the pick goes to the player as the portrait list's pick does.
 */
class SelectionCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (Int) -> Unit {

    override fun invoke(index: Int) {
        when (kind) {
            10 -> (first as PremiumVideoPlayerActivity).onOptionSelected(index, (second as Map<*, *>).keys.toList())
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
