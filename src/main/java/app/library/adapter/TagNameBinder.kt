package app.library.adapter

import androidx.viewbinding.ViewBinding
import app.binding.FrameItemBinding
import app.helpers.ViewUtils
import com.galraro.data.tag.model.Tag

/**
 * Shows the tag's display name after it has been passed through ViewUtils.localise using the root
 * view's context.
 */
class TagNameBinder(
    /**
     * The object to bind to.
     */
    private val target: ViewBinding,
    /**
     * The tag whose display name is shown.
     */
    private val tag: Tag,
    /**
     * Compiled code location index of the binding block.
     */
    private val branch: Int
) : () -> Any {
    /**
     * Both branches do the same work on FrameItemBinding, so the branch value has no effect on the
     * result.
     */
    override fun invoke(): Any =
        when (branch) {
            0 -> (target as FrameItemBinding).run {
                text.setText(ViewUtils.localise(root.context, tag.displayName))
            }
            else -> (target as FrameItemBinding).run {
                text.setText(ViewUtils.localise(root.context, tag.displayName))
            }
        }
}
