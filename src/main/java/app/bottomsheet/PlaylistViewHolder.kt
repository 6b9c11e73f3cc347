/*
 * Row holder for AddToPlaylistAdapter. On a click, it looks up the playlist at its current adapter
 * position and passes that playlist to the listener.
 */
package app.bottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatsRowBinding
import app.helpers.onClick
import com.galraro.data.playlist.model.Playlist

class PlaylistViewHolder(adapter:AddToPlaylistAdapter,view: View, onItemClickListener: (pos: Playlist) -> Unit) : RecyclerView.ViewHolder(view){
    val binding = StatsRowBinding.bind(view)

    init {
        binding.root.onClick {
            // Clicks during removal or before binding report NO_POSITION. These are ignored so the
            // list is never indexed at -1.
            if (adapterPosition == RecyclerView.NO_POSITION) return@onClick
            onItemClickListener(adapter.playlists[adapterPosition])
        }
    }
}
