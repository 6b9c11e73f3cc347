package app.bottomsheet

import android.content.Intent
import app.helpers.addExtras

class TuneIntentWriter(
    val parentId: Int,
    val owner: BottomSheetProductPicker,
    val mode: Int
) : Function1<Any?, Unit> {

    // Mode 0 opens an album at a song, any other mode a podcast at an episode.
    override operator fun invoke(p0: Any?) {
        // The same parentId is written as album or podcast id depending on mode.
        when (mode) {
            0 -> (p0 as Intent).addExtras(
                "album_id" to parentId,
                "song_id" to owner.selectedItemId
            )
            else -> (p0 as Intent).addExtras(
                "podcast_id" to parentId,
                "episode_id" to owner.selectedItemId
            )
        }
    }
}
