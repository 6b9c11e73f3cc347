package playerview

import android.support.v4.media.MediaMetadataCompat
import android.view.View
import app.player.callbacks.ShowOptionsDialogCoroutine
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import kotlinx.coroutines.CoroutineScope

/**
 * The expanded player's options button as the view builds it (view, metadata, local file, station,
 * continuation); the body is ShowOptionsDialogCoroutine, which opens the sheet for the track's kind.
 */
class ExpandedPlayerOptionsAction(
    private val view: ExpandedPlayerContentView,
    private val metadata: MediaMetadataCompat,
    private val isLocalFile: Boolean,
    private val isStation: Boolean,
    private val continuation: Any?
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, clicked: View?) =
        ShowOptionsDialogCoroutine(view, metadata, isLocalFile, isStation)()
}
