package app.lifecycle

import android.content.DialogInterface

/**
 * The buttons of the offline session dialog (MultiActionHandler kind 1): [which] 0, the negative
 * button, only closes it; 1, the positive button, leaves for the home screen the flags pick
 * (BaseActivity.navigateToHome).
 */
class AlertClickListener(
    private val host: BaseActivity,
    private val isMusic: Boolean,
    private val isOffline: Boolean,
    private val which: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, button: Int) {
        dialog.dismiss()
        if (which == 1) host.navigateToHome(isMusic, isOffline)
    }
}
