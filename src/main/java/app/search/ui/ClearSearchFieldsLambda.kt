/*
 * Suspend handler, taking a scope, a view and a touch event, that hides the soft keyboard for the
 * advanced song search's three text fields: song, artist and thematic.
 */
package app.search.ui

import android.view.MotionEvent
import android.view.View
import com.galraro.presentation.search.view.AdvancedSongSearchActivity
import app.helpers.ViewUtils
import kotlinx.coroutines.CoroutineScope

class ClearSearchFieldsLambda(
    private val activity: AdvancedSongSearchActivity
) : suspend (CoroutineScope, View?, MotionEvent?) -> Unit {
    /** The form the screen builds it in: the activity and the suspend lambda's empty continuation slot. */
    constructor(activity: AdvancedSongSearchActivity, continuation: kotlin.coroutines.Continuation<*>?) : this(activity)

    /**
     * Keyboard hiding is handed to ViewUtils once per field, in the order song, artist, thematic.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?, event: MotionEvent?) {
        activity.binding.etSong.let { ViewUtils.hideKeyboard(it) }
        activity.binding.etArtist.let { ViewUtils.hideKeyboard(it) }
        activity.binding.etThematic.let { ViewUtils.hideKeyboard(it) }
    }
}
