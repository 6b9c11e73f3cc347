package ads

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.galraro.R

/**
 * The upgrade choice: the positive button takes the upgrade path, the negative one lists the
 * offerings. Either choice dismisses the dialog.
 */
class ConfirmationDialog(
    context: Context,
    private val onUpgrade: () -> Unit,
    private val onOfferings: () -> Unit,
) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setMessage(R.string.upgrade_choice_message)
        .setPositiveButton(R.string.upgrade_choice_upgrade) { _, _ -> onUpgrade() }
        .setNegativeButton(R.string.upgrade_choice_offerings) { _, _ -> onOfferings() }
        .create()

    fun show() = dialog.show()
}
