package actions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.galraro.presentation.subscription.view.InAppBillingActivity

/**
 * Takes what an image download started by a screen delivered (the bitmap, as
 * ThumborImageManager.downloadAndLoad hands it on); [kind] picks the screen. Kind 3 (the one
 * caller, runnables.DelayedAction kind 22): the plans screen's "plans_bg" image becomes the
 * background of its background view, which it was sized for.
 */
class ActivityAction(private val owner: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        when (kind) {
            else -> {
                val activity = owner as InAppBillingActivity
                activity.binding.backgroundView.background = BitmapDrawable(activity.resources, result as Bitmap)
            }
        }
        return Unit
    }
}
