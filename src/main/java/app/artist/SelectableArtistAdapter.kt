/*
 * A RecyclerView adapter that shows artist profiles as a two-column grid of selectable cards, plus
 * an optional loading footer. selectedIds holds the selection. Binding reads it to choose each
 * card's tint, the title color and whether the check icon shows. Clicks go to the view holder
 * through onArtistClick. Binding the footer row calls onLoadMore, so scrolling to the end drives
 * paging. The loading flag decides whether that footer exists at all.
 */
package app.artist

import app.feed.receivers.ItemSizeViewHolder
import app.feed.receivers.ProfileBindCallback
import app.helpers.ViewUtils
import app.image.ThumborImageManager
import app.style.TextStyles
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.galraro.R
import com.galraro.data.artist.model.response.ArtistProfile
import androidx.core.content.ContextCompat

class SelectableArtistAdapter(
    val imageManager: ThumborImageManager,
    val onArtistClick: ((ArtistProfile) -> Any?)?,
    val onLoadMore: (() -> Any?)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is true, getItemCount adds one footer row after the profiles.
     */
    var loading = false

    val spanCount = 2

    val profiles = arrayListOf<ArtistProfile>()
    var selectedIds = ArrayList<Int>()

    val footerEnabled = true

    // one extra footer item is shown while more artists are loading
    override fun getItemCount() = profiles.size + if (footerEnabled && loading) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // Profile rows use view type 1. The only other position is the footer at index
        // profiles.size, which uses type 0.
        return if (position < profiles.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectableArtistViewHolder) {
            val artistProfile = profiles[position]
            val binding = holder.binding
            val identity = artistProfile.identity
            (binding.title as TextView).text = identity.name

            val frameView = binding.container as LinearLayout

            val displayWidth = ViewUtils.screenWidth(frameView.context)
            val sideSpacingDp = 16f
            val sideSpacing = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, sideSpacingDp, frameView.resources.displayMetrics
            ).toInt()
            // The screen width is split into spanCount columns, with spacing on both outer edges
            // and between columns. Example: at 1080 px and density 3, the spacing is 48 px, so
            // each column is (1080 - 3 * 48) / 2 = 468 px.
            val imageSize =
                (displayWidth - (spanCount + 1) * sideSpacing) / spanCount

            val imageView = binding.image as ShapeableImageView
            // The image's own start and end margins are subtracted, keeping it square inside its
            // column.
            val adjustedImageSize =
                imageSize - (imageView.marginStart + imageView.marginEnd)
            val imageConstraints = imageView.layoutParams
            imageConstraints.width = adjustedImageSize
            imageConstraints.height = adjustedImageSize
            imageView.layoutParams = imageConstraints
            // A placeholder and background are set on every bind, so a recycled view never keeps
            // the previous artist's picture while the new one loads.
            imageView.setImageResource(R.drawable.ic_unknown_artist)
            imageView.setBackgroundResource(R.color.white)

            // One imageManager is shared by all rows. It is bound to this row and then given the
            // URL, size and load call in this order, so these four calls must stay together and in
            // sequence.
            imageManager.bindView(holder.itemView)
            imageManager.setUrl(artistProfile.image)
            imageManager.buildThumborUrl(adjustedImageSize, mode = "smart")
            imageManager.downloadAndLoad(imageView, onFinalUriFetched = ProfileBindCallback(holder, 4))

            // selectedIds is a list, so this check scans it linearly for each bound row.
            val isSelected = selectedIds.contains(identity.id)
            val cardBackgroundColor =
                if (isSelected)
                    R.color.profile_sign_in_big_card_background
                else
                    R.color.profile_sign_in_small_card_background
            frameView.backgroundTintList =
                ContextCompat.getColorStateList(frameView.context, cardBackgroundColor)

            val headerTextColor =
                if (isSelected)
                    R.color.profile_action_name_header
                else
                    R.color.profile_name_header
            TextStyles.setTextColorResource(binding.title, headerTextColor)

            ViewUtils.setVisible(
                binding.icon as ImageView, isSelected
            )
        } else {
            // Each time the footer row is bound, more artists are requested. The caller must avoid
            // sending duplicate page requests.
            onLoadMore?.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val itemView = ViewUtils.inflate(parent, R.layout.item_profile)
                SelectableArtistViewHolder(this, itemView, onArtistClick)
            }
            else -> {
                // The spinner row is forced to full width and wrap-content height before it is
                // returned.
                val holder = ItemSizeViewHolder(ViewUtils.inflate(parent, R.layout.progress_spinner))
                val layoutParams = holder.itemView.layoutParams
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                holder.itemView.requestLayout()
                holder
            }
        }
    }

}
