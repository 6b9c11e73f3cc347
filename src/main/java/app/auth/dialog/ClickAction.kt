package app.auth.dialog

import android.view.View

/** Click listener of the upgrade dialog's premium frame (kind 0): the tap goes to [UpgradeDialog.onFrameClicked]. */
class ClickAction(private val dialog: UpgradeDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.onFrameClicked()
    }
}
