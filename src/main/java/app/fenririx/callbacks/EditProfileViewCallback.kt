package app.fenririx.callbacks

import android.graphics.Bitmap
import app.ui2.ConfirmationDialog
import com.galraro.R
import com.galraro.presentation.fenririx.view.EditFenriRixActivity

/**
 * The edit-profile screen's callbacks: kind 2 shows the loaded profile image, any other kind fills
 * the confirmation shown once a passcode has been set.
 */
class EditProfileViewCallback(private val activity: EditFenriRixActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> activity.binding.profileImage.setImageBitmap(value as Bitmap)
            else -> (value as ConfirmationDialog).title = activity.getString(R.string.passcode_set_title)
        }
    }
}
