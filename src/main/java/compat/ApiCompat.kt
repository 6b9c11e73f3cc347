package compat

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.galraro.data.playlist.model.Playlist

/** The typed extra reads that API 33 brings, used where the untyped getParcelableExtra is deprecated. */
object ApiCompat {
    /** The playlist a playlist-update broadcast carries under "updated_playlist", or null. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getUpdatedPlaylist(intent: Intent?): Playlist? =
        intent?.getParcelableExtra("updated_playlist", Playlist::class.java)
}
