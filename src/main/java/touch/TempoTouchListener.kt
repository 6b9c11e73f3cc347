package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.galraro.presentation.player.view.ExpandedPlayerContentView

/**
 * Touch listener of the expanded player's tempo slider (view, kind): kind 2 keeps the sliding
 * player panel from taking the slider's vertical drags, and lets the slider handle the touch.
 */
class TempoTouchListener(
    private val view: ExpandedPlayerContentView,
    private val kind: Int
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(touched: View, event: MotionEvent): Boolean = when (kind) {
        2 -> {
            touched.parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP &&
                event.actionMasked != MotionEvent.ACTION_CANCEL)
            false
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
