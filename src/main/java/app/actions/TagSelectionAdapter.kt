/*
 * Shows tags as a three-column grid of square images with captions and reports which of them are
 * selected. Each cell's side comes from the screen width, the horizontal padding and the gaps
 * between columns. The shared image manager is set up again on every bind to load that row's
 * picture. Selection is kept as tag ids in selectedIds, which getSelectedTags matches against the
 * tag list.
 */
package app.actions

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ViewUtils
import app.helpers.applyFont
import app.image.ThumborImageManager
import com.galraro.data.tag.model.Tag
import app.actions.FrameLayoutViewHolder as TagViewHolder

class TagSelectionAdapter(
    @JvmField val imageManager: ThumborImageManager,
    @JvmField val spaceDp: Int,
    @JvmField val genreSelectionCountDp: Int,
    @JvmField val genreSelectionImageHorizontalPaddingDp: Int,
    @JvmField val onItemSelected: (() -> Unit)?
) : RecyclerView.Adapter<TagViewHolder>() {
    @JvmField
    val spanCount: Int = 3
    @JvmField
    val tags: ArrayList<Tag> = arrayListOf()
    @JvmField
    val selectedIds = arrayListOf<Any?>()

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = tags[position]
        val itemView: View = holder.itemView
        // The same size sets both the image's width and its height, which makes every cell square.
        val size = computeItemWidth(itemView)
        with(holder.binding) {
            firstView.layoutParams.width = size
            val image = firstView as ImageView
            image.layoutParams.height = size
            with(fourthView as TextView) {
                ViewUtils.applyFont(this, null)
                text = ViewUtils.localise(itemView.context, item.displayName)
            }
            // Tags without images skip loading; the URL is localised for the view's context first.
            item.images?.let { ViewUtils.localise(itemView.context, it) }?.let { url ->
                with(imageManager) {
                    bindView(itemView)
                    setUrl(url)
                    scaleTo(computeItemWidth(itemView))
                    loadWithDefaults(image)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val item = ViewUtils.inflate(parent, 2131558716)
        return TagViewHolder(this, item, onItemSelected)
    }

    fun computeItemWidth(view: View): Int {
        val screenWidth: Int = ViewUtils.screenWidth(view.context)
        val totalContentWidth: Int =
            screenWidth - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                genreSelectionImageHorizontalPaddingDp.toFloat(), view.resources.displayMetrics
            ).toInt() * 2
        // With n columns there are n - 1 gaps, and each dp value is truncated to whole pixels
        // before it is multiplied. For example, a 1080 px screen at 2.5 px per dp with 16 dp
        // padding and 8 dp gaps gives 1080 - 80 - 40 = 960, and 960 / 3 = 320.
        val totalSpacing = spanCount - 1
        val totalSpacingSpace: Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                genreSelectionCountDp.toFloat(), view.resources.displayMetrics
            ).toInt() * totalSpacing
        return ((totalContentWidth - totalSpacingSpace).toFloat() / (spanCount.toFloat())).toInt()
    }

    fun setTags(list: List<Tag>) {
        // New tags are appended to the existing ones; nothing is cleared first.
        tags.addAll(list)
        notifyDataSetChanged()
    }

    fun getSelectedTags(): ArrayList<Tag> {
        val tagList = arrayListOf<Tag>()
        // The result keeps the adapter's order, not the order of selection, and ids in selectedIds
        // that match no tag are left out.
        tags.forEach {
            if (selectedIds.contains(it.id)) tagList.add(it)
        }
        return tagList
    }
}
