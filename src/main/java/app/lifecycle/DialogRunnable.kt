/*
 * Shows the activity's loading dialog in mode 0 unless the activity is finishing or the dialog is
 * already showing, and dismisses a showing dialog in any other mode.
 */
package app.lifecycle

class DialogRunnable(
    private val activity: BaseActivity,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> activity.apply {
                if (!isFinishing && !loadingDialog!!.isShowing)
                    loadingDialog!!.show()
            }

            else -> {
                activity.loadingDialog?.apply {
                    if (isShowing)
                        dismiss()
                }
            }
        }
    }
}
