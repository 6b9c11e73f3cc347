package app.bottomsheet

import android.view.View
import app.helpers.ViewUtils

/**
 * The consent sheet's buttons: kind 0 accepts, any other kind declines. Both buttons go and the
 * chosen one's progress shows until the consent callback answers (a failure brings them back).
 */
class FrequencyCapManager(private val dialog: GdprConsentDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = dialog.getBinding()
        dialog.accepted = kind == 0
        ViewUtils.hide(binding.primaryButton)
        ViewUtils.hide(binding.secondaryButton)
        ViewUtils.show(if (kind == 0) binding.primaryProgress else binding.secondaryProgress, null)
        dialog.presenter.setConsent(kind == 0)
    }
}
