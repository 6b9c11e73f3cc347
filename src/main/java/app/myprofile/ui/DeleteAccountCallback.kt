/*
 * One callback for the delete-account screen, with two kinds: kind 0 shows a Bitmap in the profile
 * image and refreshes it. Any other kind fills an AlertDialog.Builder with the not-required texts,
 * and its buttons are wired to DeleteAccountDialogClickListener.
 */
package app.myprofile.ui

import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import app.helpers.invalidateImage
import com.galraro.R
import com.galraro.presentation.myprofile.view.DeleteAccountActivity

class DeleteAccountCallback(private val activity: DeleteAccountActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(kind) {
            0 -> {
                it as Bitmap
                activity.binding.profileImage.setImageBitmap(it)
                activity.binding.profileImage.invalidateImage(null)
            }

            else -> {
                it as AlertDialog.Builder
                it.setTitle(R.string.delete_not_required_header)
                it.setMessage(R.string.delete_not_required_text)
                // OK gets listener kind 0, which runs the deletion, and cancel gets kind 1, which
                // finishes the activity.
                it.setPositiveButton(R.string.ok, DeleteAccountDialogClickListener(activity, 0))
                it.setNegativeButton(R.string.cancel, DeleteAccountDialogClickListener(activity, 1))
            }
        }
    }
}
