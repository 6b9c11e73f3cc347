package animation

import android.view.View
import com.galraro.presentation.common.TunedBottomSheetBehaviour

/**
 * Steps the sheet's settling on each animation frame; once the drag helper has settled, the sheet
 * takes [targetState].
 */
class SettleOnAnimationRunnable(
    private val behaviour: TunedBottomSheetBehaviour<*>,
    private val view: View,
    private val targetState: Int
) : Runnable {
    override fun run() {
        if (behaviour.dragHelper?.continueSettling(true) == true) {
            view.postOnAnimation(this)
        } else {
            behaviour.dispatchStateChanged(targetState)
        }
    }
}
