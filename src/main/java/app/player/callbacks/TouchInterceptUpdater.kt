package app.player.callbacks

import android.view.MotionEvent
import android.view.View
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import kotlinx.coroutines.CoroutineScope

class TouchInterceptUpdater(
    val expandedPlayerContentView: ExpandedPlayerContentView
) : suspend (CoroutineScope, View, MotionEvent) -> Unit {

    /** The form the view builds it in, with the continuation of a suspend lambda not yet running. */
    constructor(expandedPlayerContentView: ExpandedPlayerContentView, continuation: Any?) : this(expandedPlayerContentView)

    /**
     * Runs on every touch event, so the decision follows the current scroll position.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View, event: MotionEvent) {
        // Keeps the parent from intercepting touches while the scroll container can still scroll up.
        view.parent.requestDisallowInterceptTouchEvent(
            expandedPlayerContentView.binding.scrollContainer.canScrollVertically(-1)
        )
    }
}
