/*
 * Shows liked tracks as numbered rows: the view fills items and calls notifyDataSetChanged, and
 * each bind writes rank, track name and artist text into a LikedTrackViewHolder.
 */
package app.likes.ui

import android.view.ViewGroup
import app.galsalin.AppConfig
import app.dranera.DispatchingCallback
import app.dispatch2.AlbumHost
import app.dispatch2.RecyclerAdapter
import app.helpers.ViewUtils
import com.galraro.R
import com.galraro.data.station.model.LikedTrack
import com.galraro.data.track.model.Track

class LikedTracksAdapter(val config: AppConfig, onItemClick: DispatchingCallback) : RecyclerAdapter<AlbumHost>() {
	/**
	 * Filled from outside by LikedTracksView; the item count and every bind read it directly.
	 */
	val items: ArrayList<LikedTrack>
	val onItemClick: DispatchingCallback

	init {
		this.onItemClick = onItemClick
		this.items = ArrayList()
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHost {
		return LikedTrackViewHolder(this, ViewUtils.inflate(parent, R.layout.gallery_item), onItemClick)
	}

	override fun onBindViewHolder(holder: AlbumHost, position: Int) {
		// The cast holds because onCreateViewHolder only creates LikedTrackViewHolder.
		val viewHolder: LikedTrackViewHolder = holder as LikedTrackViewHolder
		val trackRef: LikedTrack = items[position]

		// Rank is one-based: position 0 shows 1.
		viewHolder.binding.badge.setText(Integer.toString(position + 1))
		val track: Track? = trackRef.track
		// A liked entry without a track leaves the overlay text null.
		viewHolder.binding.overlay.setText(track?.getDisplayName(holder.itemView.context))
		viewHolder.binding.icon.setText(trackRef.getArtistString(holder.itemView.context, config))
		ViewUtils.fadeOut(viewHolder.binding.preview, null)
		ViewUtils.fadeIn(viewHolder.binding.thumbnail, null)
	}
}
