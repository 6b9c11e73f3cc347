package app.ui2

import android.view.View
import com.galraro.presentation.common.ExpandableTextView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The click handlers of an ExpandableTextView's collapsed form: its shortened text (kind 0) and the
 * view beneath it (kind 1). Both views show only while collapsed, and a click on either opens the
 * full text.
 */
fun ExpandToggleListener(
    view: ExpandableTextView,
    continuation: Continuation<*>?,
    kind: Int
): suspend CoroutineScope.(View?) -> Unit = when (kind) {
    0, 1 -> { _ -> view.expanded = true }
    else -> throw IllegalArgumentException(kind.toString())
}
