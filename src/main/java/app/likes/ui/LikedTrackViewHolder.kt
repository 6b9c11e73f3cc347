/*
 * Binds one liked-track row's views and sends thumbnail taps to a RowClickHandler that shares the
 * owning adapter and the list's dispatching callback.
 */
package app.likes.ui

import android.view.View
import app.dranera.DispatchingCallback
import app.binding.GalleryItemBinding
import app.dispatch2.AlbumHost
import app.search.ui.RowClickHandler
import app.helpers.ViewUtils

class LikedTrackViewHolder(adapter: LikedTracksAdapter, view: View, onClickListener: DispatchingCallback) : AlbumHost(view) {

	val binding: GalleryItemBinding

	init {
		binding = GalleryItemBinding.bind(view)

		ViewUtils.onClick(binding.thumbnail, RowClickHandler(this, onClickListener, adapter, null, 10))
	}
}
