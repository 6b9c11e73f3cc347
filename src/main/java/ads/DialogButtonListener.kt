/*
 * Handles a click on an UpgradeDialog button by an action code fixed at construction. DISMISS
 * closes the dialog and UPGRADE opens the URL in the router's config. Every other value opens the
 * profile screen and then dismisses the router. Both non-dismiss paths get their context from the
 * dialog's presenter router.
 */
package ads

import android.view.View
import ads.UpgradeDialog as LoadingDialog
import app.helpers.ViewUtils
import app.podcast.ui.ActivityResultCallback
import com.galraro.presentation.myprofile.view.MyProfileActivity

class DialogButtonListener(val dialog: LoadingDialog, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            DISMISS -> dialog.dismiss()
            UPGRADE -> {
                val router = dialog.presenter.router
                val context = router.context
                ViewUtils.openUri(context, android.net.Uri.parse(router.config.url))
            }
            // Any other action opens the profile screen
            else -> {
                val router = dialog.presenter.router
                val context = router.context
                ViewUtils.startActivity(context, MyProfileActivity::class, ActivityResultCallback(4), 2)
                router.dismiss()
            }
        }
    }

    companion object {
        const val DISMISS = 0
        const val UPGRADE = 1
    }
}
