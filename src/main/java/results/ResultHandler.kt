package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * R8-merged activity-result callbacks over the screen that registered them; kind 15 is the splash
 * screen's accept-terms result (not known yet: nothing launches it).
 */
class ResultHandler(@JvmField val owner: Any, @JvmField val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        throw IllegalArgumentException(kind.toString())
    }
}
