/*
 * Routes the upgrade dialog's clicks: one variant closes the dialog, while the other picks between
 * starting the upgrade, loading offerings or asking the user, using the fragment's config flags
 * and the stored msisdn.
 */
package app.auth.dialog

import kotlinx.coroutines.CoroutineScope
import ads.ConfirmationDialog
import android.content.Context
import android.view.View
import app.sync2.GatewayHolder2
import com.galraro.data.user.UserRepository
import kotlin.coroutines.Continuation

/**
 * The same class serves two click handlers of the upgrade dialog, picked by variant.
 */
class PhoneVerificationContinuation(
  private val fragment: UpgradeDialog,
  completion: Continuation<*>?,
  // 0 dismisses the dialog, any other value runs the upgrade flow
  private val variant: Int,
) : suspend (CoroutineScope, View?) -> Unit {
  override suspend fun invoke(scope: CoroutineScope, view: View?) {
    when (this.variant) {
      0 -> {
        this.fragment.dismiss()
        return
      }
      else -> {
        if (this.fragment.config.checkMsisdnPrefix) {
          val msisdn =
            ((this.fragment.presenter.gateway as GatewayHolder2).repository as UserRepository)
              .msisdn
          // A null msisdn falls through to the flag checks, while a known one not starting with
          // "251" skips them and loads offerings.
          if (msisdn != null && !msisdn.startsWith("251")) {
            this.fragment.loadOfferings()
            return
          }
        }

        // With both flags on, the user chooses: one dialog action runs the upgrade, the other
        // loads offerings.
        if (this.fragment.config.offeringsEnabled && this.fragment.config.upgradeChoiceEnabled) {
          val context: Context = this.fragment.context
          (
            ConfirmationDialog(context,
              { fragment.onUpgradeClicked() },
              { fragment.loadOfferings() }
            )
            ).show()
        } else {
          // Without offerings, the upgrade runs directly whatever upgradeChoiceEnabled says.
          if (!this.fragment.config.offeringsEnabled) {
            this.fragment.onUpgradeClicked()
            return
          }
          // Reached only when offerings are enabled but upgrade choice is off.
          this.fragment.loadOfferings()
        }
      }
    }
  }
}
