package app.bottomsheet

import android.view.View
import com.galraro.presentation.common.ExpandableTextView
import kotlinx.coroutines.CoroutineScope

/**
 * The click handler ViewBindingFactory 2 sets on a collapsed ExpandableTextView's end text
 * ([remainder] is the text cut off after the last visible line, already shown there): kind 9, a
 * tap opens the full text, as the collapsed form's other views do (app.ui2.ExpandToggleListener).
 */
fun ClickAction(
    kind: Int,
    view: ExpandableTextView,
    remainder: CharSequence
): suspend CoroutineScope.(View?) -> Unit = when (kind) {
    9 -> { _ -> view.expanded = true }
    else -> throw IllegalArgumentException(kind.toString())
}
