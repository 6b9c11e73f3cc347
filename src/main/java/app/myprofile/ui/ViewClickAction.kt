/*
 * Carries out small view actions for the profile view, and caseId picks which one: expanding the
 * layout, fixing its height, opening the passcode screen, refreshing the account state, starting
 * profile creation, or setting the top margins of the email and phone rows.
 */
package app.myprofile.ui

import app.helpers.hide as animateExpansion
import extensions.isDisplayed
import app.helpers.startActivity
import app.resources.ResourceUtils.dimenPx
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import com.galraro.presentation.passcode.view.SetPasscodeActivity

class ViewClickAction(val owner: FenriRixView, val caseId: Int) : () -> Unit {

  override fun invoke() {
    when (caseId) {
      0 -> if (!owner.expanded) owner.binding.expandableLayout.animateExpansion(null)
      // -2 is WRAP_CONTENT, so after expanding, the layout sizes itself to its content.
      1 -> if (owner.expanded) owner.binding.expandableLayout.layoutParams.height = -2
      2 -> owner.context.startActivity(SetPasscodeActivity::class, owner.setPasscodeLauncher, null)
      3 -> owner.presenter.subscribeAccountState(false, true)
      4 -> {
        owner.binding.layoutEmail.updateLayoutParams<MarginLayoutParams> {
          // The email row gets a top gap only while the phone row is displayed; otherwise its
          // margin is 0.
          topMargin = if (owner.binding.layoutPhoneNumber.isDisplayed()) dimenPx(2131166129, owner.context) else 0
        }
      }
      5 -> owner.presenter.router.onCreateProfileClicked()
      else -> {
        // Any caseId other than 0 to 5 lands here, and does nothing while the phone number flag is
        // off.
        if (owner.config.phoneNumberEnabled) {
          owner.binding.layoutPhoneNumber.updateLayoutParams<MarginLayoutParams> {
            topMargin = 0
          }
        }
      }
    }
  }
}
