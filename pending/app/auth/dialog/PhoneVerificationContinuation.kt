package app.auth.dialog

import Nd.StringUtils2

import kotlinx.coroutines.CoroutineScope
import app.ui2.ConfirmationDialog
import android.content.Context
import android.view.View
import app.sync2.GatewayHolder2
import com.galraro.data.user.UserRepository
import wd.Continuation2
import yd.SuspendLambda

/**
 * The same class serves two handlers, picked by variant; invoke rebuilds it with the fixed variant
 * 0 or 1, so values other than 0 collapse to 1.
 */
class PhoneVerificationContinuation(
  private val fragment: UpgradeDialog,
  completion: Continuation2<Any?>?,
  // 0 dismisses the dialog, any other value runs the upgrade flow
  private val variant: Int,
) : SuspendLambda(3, completion),
  kotlin.jvm.functions.Function3<CoroutineScope?, View?, Continuation2<Any?>?, Any?> {
  override fun invokeSuspend(result: Any?): Any? {
    when (this.variant) {
      0 -> {
        kotlin.ResultKt.throwOnFailure(result)
        this.fragment.dismiss()
        return Unit
      }
      else -> {
        kotlin.ResultKt.throwOnFailure(result)
        if (this.fragment.config.checkMsisdnPrefix) {
          val msisdn =
            ((this.fragment.presenter.gateway as GatewayHolder2).repository as UserRepository)
              .msisdn
          // A null MSISDN skips this branch and falls through to the config checks below; only a
          // known number not starting with "251" goes straight to offerings.
          if (msisdn != null && !StringUtils2.startsWith(msisdn, "251", false)) {
            this.fragment.loadOfferings()
            return Unit
          }
        }

        // With both flags set the user chooses between upgrade and offerings; offerings alone
        // loads them directly, and offerings disabled always goes to upgrade regardless of the
        // choice flag.
        if (this.fragment.config.offeringsEnabled && this.fragment.config.upgradeChoiceEnabled) {
          val context: Context = this.fragment.context
          (
            ConfirmationDialog(context,
              { fragment.onUpgradeClicked() },
              { fragment.loadOfferings() }
            )
            ).show()
        } else {
          if (!this.fragment.config.offeringsEnabled) {
            this.fragment.onUpgradeClicked()
            return Unit
          }
          this.fragment.loadOfferings()
        }
      }
    }

    return Unit
  }

  override fun invoke(scope: CoroutineScope?, view: View?, continuation: Continuation2<Any?>?): Any? {
    when (this.variant) {
      0 -> {
        val copy = PhoneVerificationContinuation(this.fragment, continuation, 0)
        // Runs the body synchronously with Unit as the result, so throwOnFailure never throws
        // here.
        copy.invokeSuspend(Unit)
        return Unit
      }
      else -> {
        val copy = PhoneVerificationContinuation(this.fragment, continuation, 1)
        copy.invokeSuspend(Unit)
        return Unit
      }
    }
  }
}
