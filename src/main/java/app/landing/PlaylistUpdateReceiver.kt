/*
 * Broadcast receiver for MyMusicView whose task code picks how an intent updates the view. Task 0
 * replaces a playlist carried as a parcelable extra, and task 1 zeroes the presenter's
 * retryDeadline. Task 2 adds to or subtracts from a count shown in one section title. Any other
 * task copies the playlist update extras into the view's fields.
 */
package app.landing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.galraro.R
import com.galraro.data.playlist.model.Playlist
import compat.ApiCompat.getUpdatedPlaylist

class PlaylistUpdateReceiver(
    private val listener: MyMusicView, private val task: Int,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        when (task) {
            0 -> {
                // API 33 and above read the extra through the compat helper, while older versions
                // use the key-based getParcelableExtra. A null intent or missing extra leaves the
                // list unchanged, and a parcelable that is not a Playlist makes the cast throw.
                val playlist = (if (Build.VERSION.SDK_INT >= 33) {
                    getUpdatedPlaylist(intent) as Parcelable?
                } else intent?.getParcelableExtra<Parcelable>(EXTRA_UPDATED_PLAYLIST)) as Playlist?
                playlist?.let { listener.replacePlaylist(it) }
            }
            1 -> listener.presenter.retryDeadline = 0L
            2 -> {
                // A null intent or missing extra gives null, which returns through the else
                // branch; a name that matches no UpdateCountType constant makes valueOf throw
                // IllegalArgumentException.
                val value = intent?.getStringExtra("update_count_type")
                    ?.let { UpdateCountType.valueOf(it) }
                val updateCount = intent?.getBooleanExtra("is_add_count", false) ?: false
                when (value) {
                    UpdateCountType.TRACK -> listener.binding.titleSixteen
                    UpdateCountType.ALBUM -> listener.binding.titleSeven
                    UpdateCountType.ARTIST -> listener.binding.titleTwelve
                    UpdateCountType.PLAYLIST -> listener.binding.titleTen
                    UpdateCountType.PODCAST -> listener.binding.titleThirteen
                    UpdateCountType.AUDIOBOOK -> listener.binding.titleFourteen
                    UpdateCountType.VIDEO -> listener.binding.titleEleven
                    UpdateCountType.STATION -> listener.binding.titleEight
                    else -> return
                }.let {
                    if (!it.text.isEmpty()) {
                        // The first and last characters are dropped before parsing, so a title of
                        // (5) yields 5; a middle part that does not parse counts as 0.
                        val existingCount = it.text.subSequence(
                            1, it.text.lastIndex
                        ).toString().toIntOrNull()
                        // Adding gives 5 + 1 = 6, while removing from 0 gives -1, which fails the
                        // check below and leaves the text unchanged.
                        val newCount = (existingCount ?: 0) + (if (updateCount) 1 else -1)
                        if (newCount >= 0) {
                            it.text = context.getString(R.string.twitter_cards_media_format, newCount)
                        }
                    }
                }
            }
            else -> {
                if (intent != null) {
                    listener.productId = intent.getIntExtra("playlist_update_id",
                        listener.productId)

                    listener.pendingRemoval = intent.getBooleanExtra("playlist_update_is_deletion",
                        listener.pendingRemoval
                    )

                    // Integer and boolean extras fall back to the current field value when absent,
                    // but coverImage and updatedName become null when their extra is missing.
                    listener.coverImage = intent.getStringExtra("playlist_update_updated_cover")

                    listener.updatedName = intent.getStringExtra("playlist_update_updated_name")

                    listener.updatedPlaylistTrackCount = intent.getIntExtra("playlist_update_updated_count",
                        listener.updatedPlaylistTrackCount
                    )

                    listener.updatedPlaylistDuration = intent.getIntExtra("playlist_update_updated_duration",
                        listener.updatedPlaylistDuration
                    )
                }
            }
        }
    }

    companion object {
        const val EXTRA_UPDATED_PLAYLIST = "updated_playlist"
    }
}
