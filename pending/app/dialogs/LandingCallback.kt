package app.dialogs

import android.content.DialogInterface
import com.galraro.presentation.main.view.LandingActivity

/**
 * The landing screen's dialog listener; kind 2 is the saved-queue loading dialog: once it is
 * dismissed the landing steps go on.
 */
class LandingCallback(private val activity: LandingActivity, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.presenter.routeLanding()
    }
}
