/*
 * Lists tracks and, when showFooter is set, one extra footer row after them. Position tracks.size
 * is the footer: view type 1, held by an ItemSizeViewHolder. Every other position is a track row
 * of type 0 (AddAlarmViewHolder), and its bind writes the track's display name and artist string
 * and sets the row's selected state.
 */
package alarm.ui

import app.galsalin.AppConfig
import app.helpers.inflate
import app.feed.receivers.ItemSizeViewHolder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.R
import com.galraro.data.track.model.Track

import java.util.ArrayList

/**
 * RecyclerView adapter displaying a track list
 * with an optional footer item
 */
class TrackListAdapter(val artistFormatter: AppConfig,
                       val onItemClickListener: UiActionHandler,
                       val onFooterClickListener: (() -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val tracks = ArrayList<Track>()
    val footerEnabled = true
    var selectedPosition: Int? = null
    var showFooter = false
    var filterText = ""

    override fun getItemViewType(position: Int): Int {
        return if (position == tracks.size) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val trackView = parent.inflate(R.layout.item_list_label)
            AddAlarmViewHolder(this, trackView, onItemClickListener)
        } else {
            val footerView = parent.inflate(R.layout.item_genre_footer)
            with(footerView.layoutParams) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            footerView.requestLayout()
            ItemSizeViewHolder(footerView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddAlarmViewHolder) {
            val track = tracks[position]
            val trackName = track.getDisplayName(holder.itemView.context)
            val artistName = track.getArtistString(holder.itemView.context, artistFormatter)
            val binding = holder.binding
            binding.tvDescriptonName.text = trackName
            binding.tvTitle.text = artistName
            // With no explicit selection, a row starts selected when filterText contains both its
            // track name and its artist name, case-sensitive. For example, the filter "Intro Band"
            // selects track "Intro" by "Band".
            if (selectedPosition == null && filterText.contains(trackName, false) && filterText.contains(artistName, false)) {
                binding.rootView.isSelected = true
            } else {
                // single choice selection
                binding.rootView.isSelected = selectedPosition == position
            }
        } else {
            // Binding the footer calls onFooterClickListener at once, if it is set; no click is
            // wired on the footer view here.
            onFooterClickListener?.let {
                it()
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 3 tracks with showFooter true give 4 items, with the footer at position 3;
        // footerEnabled is always true here.
        return tracks.size + if (!showFooter || !footerEnabled) 0 else 1
    }

}
