package app.dialogs

import android.content.DialogInterface
import com.galraro.presentation.main.view.LandingActivity

/**
 * The landing screen's dialog listener; kind picks it: 0 and 1 accept and decline the
 * anonymous-data prompt (the analytics consent follows the answer), 2 the saved-queue loading
 * dialog's dismissal. Each then lets the landing steps go on.
 */
class LandingCallback(private val activity: LandingActivity, private val kind: Int) :
    DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.analytics.setConsent(kind == 0)
        activity.presenter.routeLanding()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        activity.presenter.routeLanding()
    }
}
