package app.landing

import app.binding.CollapsedPlayerBinding
import app.helpers.ViewUtils
import com.galraro.R

/**
 * What a page cursor's image load reports back (whether the image was shown, as
 * ThumborImageManager hands it to its callback); PageAdapter keeps one of each kind per position:
 * kind 0 (image load) fades the cursor's loader out once the load has ended; kind 1 (retry) puts
 * the placeholder back when the image was not shown.
 */
class OptionsAdapter(private val binding: CollapsedPlayerBinding, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(shown: Any?): Any? {
        when (kind) {
            0 -> ViewUtils.fadeOut(binding.loader, null)
            1 -> if (shown != true) binding.image.setImageResource(R.drawable.ic_placeholder)
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
