/*
 * Feeds a RecyclerView list of live shows. Each row gets the large banner layout when its show is
 * live at bind time, and the date layout otherwise. Both holders receive the click listener, and
 * every bound row passes through updateRowHighlight. That method marks the row whose id equals
 * selectedShowId and animates it only while highlightPending is true. Shows are only added,
 * through addShows, which redraws the whole list.
 */
package app.live

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflate
import app.helpers.isLiveNow
import app.helpers.localise
import app.helpers.screenWidth
import app.helpers.startMillis
import app.image.ThumborImageManager
import com.galraro.R
import com.galraro.data.live.model.LiveShow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LiveShowAdapter(
    val imageManager: ThumborImageManager,
    val clickListener: (LiveShow) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list in display order; adapter positions index straight into it.
     */
    val shows = ArrayList<LiveShow>()
    /**
     * Set to false after the first animated highlight, so later binds of the selected row skip the
     * animation.
     */
    var highlightPending = true
    /**
     * Compared with each show's stringIdField to find the row to highlight.
     */
    var selectedShowId = ""

    override fun getItemCount(): Int {
        return shows.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the current clock, so a row can switch layout between binds once its
        // show starts or ends. 0 maps to the live layout and 1 to the date layout in
        // onCreateViewHolder.
        return if (shows[position].isLiveNow(System.currentTimeMillis())) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveShowViewHolder) {
            val show = shows[position]
            val binding = holder.binding
            val context = binding.root.context
            // Screen width minus 16dp of margin on each side, with a 16:9 image below it.
            val screenWidth = context.screenWidth() -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, binding.root.resources.displayMetrics).toInt() * 2
            // Example: a 1080 px screen at 3x density gives 1080 - 48*2 = 984 px wide and 984*9/16
            // = 553 px high, using integer division.
            val height = screenWidth * 9 / 16

            val imageView = binding.secondView as android.widget.ImageView
            imageView.layoutParams.width = screenWidth
            imageView.layoutParams.height = height
            // Placeholders are set first so a recycled row does not keep the previous show's image
            // until the new load arrives.
            imageView.setImageResource(R.drawable.logo_usa)
            imageView.setBackgroundResource(R.drawable.ic_app_logo)

            // With no localised banner, the placeholders set above stay in place.
            context.localise(show.bannerImage)?.let { image ->
                val width = imageManager.resolveWidth(binding.root, image, screenWidth)
                imageManager.buildThumborUrl(width, height)
                imageManager.loadWithPlaceholder(imageView)
            }

            (binding.fourthView as android.widget.TextView).text = context.localise(show.name)
            (binding.thirdView as android.widget.TextView).text = context.localise(show.description)
            updateRowHighlight(show, binding.root)
        } else if (holder is LiveShowDateViewHolder) {
            val show = shows[position]
            val binding = holder.binding
            with(binding.root) {
                (binding.preview as android.widget.TextView).text = context.localise(show.name)
                (binding.thumbnail as android.widget.TextView).text = context.localise(show.description)

                val calendar = Calendar.getInstance()
                // One instant feeds the month name, day of month and 12-hour time, all in the
                // device's default locale and time zone.
                calendar.timeInMillis = show.startMillis()

                binding.badge.text = SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.time)
                binding.icon.text = calendar[Calendar.DAY_OF_MONTH].toString()
                binding.overlay.text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(calendar.time)
            }
            updateRowHighlight(show, binding.root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the two types returned by getItemViewType are handled; any other value throws.
        return when (viewType) {
            0 -> LiveShowViewHolder(this, parent.inflate(R.layout.item_live_show), clickListener)
            1 -> LiveShowDateViewHolder(this, parent.inflate(R.layout.item_live_show_date), clickListener)
            else -> throw IllegalStateException("view type not accepted")
        }
    }

    fun updateRowHighlight(show: LiveShow, view: View) {
        // Both branches set the same resting color; only the selected row may also run the fade
        // animation.
        if (show.stringIdField == selectedShowId) {
            val color = ContextCompat.getColor(view.context, R.color.header_placeholder)
            view.setBackgroundColor(color)
            if (highlightPending) {
                val fromColorObject = ContextCompat.getColor(view.context, R.color.menu_border)
                val toColorObject = ContextCompat.getColor(view.context, R.color.header_placeholder)
                // Fades the background from the menu border color to the placeholder color over 10
                // seconds. This runs once per adapter, until highlightPending is cleared.
                val anim = ObjectAnimator.ofObject(view, "backgroundColor", ArgbEvaluator(), fromColorObject, toColorObject)
                anim.duration = 10000
                anim.start()
                highlightPending = false
            }
        } else {
            val color = ContextCompat.getColor(view.context, R.color.header_placeholder)
            view.setBackgroundColor(color)
        }
    }

    fun addShows(list: List<LiveShow>) {
        shows.addAll(list)
        // Redraws every row rather than notifying only the inserted range.
        notifyDataSetChanged()
    }
}
