/*
 * Feeds track products into a carousel, where looping turns the list into a very long virtual one
 * whose positions map back by modulo the list size.
 */
package app.player.callbacks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import com.galraro.R
import com.galraro.data.product.model.TrackProduct

/**
 * Adapter for a track carousel that can loop over its items
 */
class TrackCarouselAdapter(val config: AppConfig, val callbacks: CarouselCallbacks) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val products = ArrayList<TrackProduct>()

    var looping = false

    var explicitFaded = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TwoLineViewHolder(ViewUtils.inflate(parent, R.layout.item_carousel), callbacks)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = products[position % products.size]

        val binding = (holder as TwoLineViewHolder).binding
        // Explicit tracks are drawn at half opacity only when explicitFaded is false.
        binding.labelPanel.alpha = if (product.isExplicit && !explicitFaded) 0.5f else 1f

        with(binding) {
            labelSubtitle.text = product.getDisplayName(holder.itemView.context)
            labelSubtitle.isSelected = true

            labelTitle.text = product.getCreatorString(holder.itemView.context, config)
            labelTitle.isSelected = true
        }
    }


    override fun getItemCount(): Int {
        // When looping, the count is the largest multiple of size within Int.MAX_VALUE, e.g. 3
        // items give 3 * 715827882 = 2147483646; an empty list gives 0 without dividing.
        return if (looping) products.size * if (products.isEmpty()) 0 else Int.MAX_VALUE / products.size else products.size
    }

    fun getProductIndex(carouselIndex: Int): Int {
        // Looping starts at a multiple of size near the middle, so scrolling both ways is
        // possible, e.g. 3 items and index 1 give 3 * 357913941 + 1 = 1073741824; without looping
        // the result is index % size.
        return if (products.isEmpty()) 0 else (products.size * if (looping) Int.MAX_VALUE / products.size / 2 else 0) + (carouselIndex % products.size)
    }
}
