package app.player.callbacks

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.image.ThumborImageManager
import com.galraro.data.product.model.Product
import com.galraro.data.product.model.TrackProduct

/**
 * The players' artwork carousel: one image per product of the queue. With [infiniteScroll] the list
 * repeats without end in both directions, so adapter positions and list indexes differ; a click
 * hands [listener] the clicked product's list index.
 */
class PlayerImageAdapter(
    private val listener: ((Int) -> Unit)?,
    config: AppConfig,
    private val imageManager: ThumborImageManager
) : RecyclerView.Adapter<PlayerImageAdapter.ImageHolder>() {
    var products: List<Product> = emptyList()
        private set
    val items: List<Product> get() = products

    /** Explicit tracks are drawn dimmed while the user keeps them switched off. */
    var explicitTrackEnabled = true
    val allowExplicit: Boolean get() = explicitTrackEnabled
    var repeatAll = false
    var infiniteScroll = true
    var forceHighlight = false
    var selectedId = -1

    /** The artwork's side in pixels, set by the player's layout pass; 0 until then, filling the carousel. */
    var itemSize = 0
    var imageMode: Any? = null

    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun addProducts(newProducts: List<Product>) {
        products = newProducts.toList()
        notifyDataSetChanged()
    }

    fun updateItems(newItems: List<Product>) = addProducts(newItems)

    fun refreshItems() = notifyDataSetChanged()

    private val looping: Boolean get() = infiniteScroll && products.size > 1

    /** The list index shown at adapter [position]. */
    fun indexAt(position: Int): Int = if (products.isEmpty()) -1 else position % products.size

    /** The adapter position of list [index]: in a looping list, its copy nearest the middle. */
    fun toAdapterPosition(index: Int): Int {
        if (!looping) return index
        val middle = LOOP_COUNT / 2
        return middle - middle % products.size + index
    }

    fun toLoopPosition(index: Int): Int = toAdapterPosition(index)

    fun indexedAdapter(index: Int): Int = toAdapterPosition(index)

    override fun getItemCount(): Int = if (looping) LOOP_COUNT else products.size

    override fun getItemId(position: Int): Long = products.getOrNull(indexAt(position))?.id?.toLong() ?: RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val image = ImageView(parent.context)
        val size = if (itemSize > 0) itemSize else ViewGroup.LayoutParams.MATCH_PARENT
        image.layoutParams = RecyclerView.LayoutParams(size, size)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(image)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val index = indexAt(position)
        val product = products[index]
        val locked = product is TrackProduct && product.isExplicit && !explicitTrackEnabled
        val dimmed = locked || (forceHighlight && selectedId != -1 && product.id != selectedId)
        holder.image.alpha = if (dimmed) 0.4f else 1f
        holder.image.setOnClickListener { listener?.invoke(index) }
        val url = product.getProductImage(holder.image.context)
        if (url.isNullOrBlank()) {
            holder.image.setImageDrawable(null)
            return
        }
        imageManager.bindContext(holder.image.context)
        imageManager.setUrl(url)
        imageManager.buildThumborUrl(holder.image.resources.displayMetrics.widthPixels)
        imageManager.loadWithPlaceholder(holder.image)
    }

    companion object {
        /** Adapter positions of a looping list: enough that no one scrolls to either end. */
        const val LOOP_COUNT = 100_000
    }
}
