package playerview

import android.support.v4.media.MediaMetadataCompat
import android.view.View
import app.player.callbacks.PlayerActionCoroutine
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import kotlinx.coroutines.CoroutineScope

/**
 * The expanded player's panel and download buttons as the view builds them (view, metadata,
 * continuation, kind); the body is PlayerActionCoroutine's mode of the same number (0 and 1 open
 * the two panels, 2 downloads the track, 3 looks it up in the collection).
 */
class ExpandedPlayerArtAction(
    private val view: ExpandedPlayerContentView,
    private val metadata: MediaMetadataCompat,
    private val continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {

    /** The form the metadata callback builds for the two panel tabs (kinds 0 and 1). */
    constructor(view: ExpandedPlayerContentView, metadata: MediaMetadataCompat, kind: Int) : this(view, metadata, null, kind)

    override suspend fun invoke(scope: CoroutineScope, clicked: View?) =
        PlayerActionCoroutine(view, metadata, kind)()
}
