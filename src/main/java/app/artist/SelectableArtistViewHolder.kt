package app.artist

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.galraro.R
import com.galraro.data.artist.model.response.ArtistProfile

/**
 * A row of the artist selection grid (layout item_profile). A tap selects or unselects the artist
 * in the adapter's selectedIds, redraws the row and tells [onArtistClick].
 */
class SelectableArtistViewHolder(
    val adapter: SelectableArtistAdapter,
    itemView: View,
    val onArtistClick: ((ArtistProfile) -> Any?)?
) : RecyclerView.ViewHolder(itemView) {

    val binding = Binding(itemView)

    class Binding(val root: View) {
        val container: LinearLayout = root.findViewById(R.id.container)
        val image: ShapeableImageView = root.findViewById(R.id.image)
        /** The image under the name the image callbacks use. */
        val artistImage: ShapeableImageView get() = image
        val title: TextView = root.findViewById(R.id.title)
        val icon: ImageView = root.findViewById(R.id.icon)
    }

    init {
        itemView.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION && position < adapter.profiles.size) {
                val profile = adapter.profiles[position]
                val id = profile.identity.id
                if (!adapter.selectedIds.remove(id)) adapter.selectedIds.add(id)
                adapter.notifyItemChanged(position)
                onArtistClick?.invoke(profile)
            }
        }
    }
}
