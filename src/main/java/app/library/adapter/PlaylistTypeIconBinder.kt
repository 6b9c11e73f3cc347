/*
 * Sets a playlist-type icon on one of four binding classes, picked by a branch number fixed at
 * construction. isVideo true selects the video drawable and false the audio drawable. Any branch
 * other than 0, 1 or 2 casts the target to PlaylistItemBinding, and a target of another class
 * throws ClassCastException.
 */
package app.library.adapter

import com.galraro.R
import androidx.viewbinding.ViewBinding
import app.binding.PlaylistCardBinding
import app.binding.PlaylistItemBinding
import app.binding.PlaylistTypeRowHolder
import app.binding.StatsRowBinding
import com.galraro.data.playlist.model.Playlist

class PlaylistTypeIconBinder(
    /**
     * The object to bind to.
     */
    private val target: ViewBinding,
    /**
     * The playlist whose type picks the icon.
     */
    private val playlist: Playlist,
    /**
     * Compiled code location index of the binding block.
     */
    private val branch: Int
) : () -> Any {
    /**
     * isVideo is read on each call, not at construction. The result is the Unit returned by
     * setImageResource.
     */
    override fun invoke(): Any =
        when (branch) {
            0 -> (target as StatsRowBinding).thirdIcon.setImageResource(if (playlist.isVideo) R.drawable.ic_playlist_type_video else R.drawable.ic_playlist_type_audio)
            1 -> (target as PlaylistTypeRowHolder).ivPlaylistType.setImageResource(if (playlist.isVideo) R.drawable.ic_playlist_type_video else R.drawable.ic_playlist_type_audio)
            2 -> (target as PlaylistCardBinding).ivPlaylistType.setImageResource(if (playlist.isVideo) R.drawable.ic_playlist_type_video else R.drawable.ic_playlist_type_audio)
            else -> (target as PlaylistItemBinding).playlistTypeIndicator.setImageResource(if (playlist.isVideo) R.drawable.ic_playlist_type_video else R.drawable.ic_playlist_type_audio)
        }
}
