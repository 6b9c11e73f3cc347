/*
 * Small callbacks for the edit-profile screen, chosen by kind. Kind 0 adds the activity's photoUri
 * to an Intent as the "output" extra. Kind 1 refreshes the profile image view when given true. Any
 * other kind refreshes the background image view when given true.
 */
package app.myprofile.ui

import android.content.Intent
import app.helpers.putExtras
import app.helpers.invalidateImage
import com.galraro.presentation.myprofile.view.EditProfileActivity

internal class EditProfileIntentCallback(private val activity: EditProfileActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(kind) {
            0 -> {
                it as Intent
                it.putExtras("output" to activity.photoUri)
            }

            1 -> {
                it as Boolean
                if (it) {
                    activity.binding.profileImage.invalidateImage(null)
                }
            }

            else -> {
                it as Boolean
                if (it) {
                    activity.binding.backgroundImage.invalidateImage(null)
                }
            }
        }
    }
}
