/*
 * Turns the outcomes of the OTP screen's purchase and resend requests into screen changes, with
 * one instance per outcome chosen by index: 0/1 purchase, and 2 plus the else branch resend. Each
 * branch first nulls the presenter's matching request field, so a new request can start and
 * onResume does not resubscribe a finished one.
 */
package app.subscription.flow

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import callbacks.ResultCallback
import com.galraro.R
import com.galraro.data.packages.model.response.PurchaseCost
import app.helpers.ViewUtils
import navigation.Navigator
import androidx.core.content.ContextCompat

/**
 * Result callbacks for [SubscribeOtpPresenter], selected by [index].
 */
class SubscribeOtpCallback(
    val presenter: SubscribeOtpPresenter,
    val index: Int,
) : ResultCallback {
    override fun invoke(value: Any?): Any {
        return when (index) {

            // Purchase
            0 -> {
                val purchase = value as PurchaseCost
                presenter.purchaseObservable = null

                val router = presenter.router
                // costId comes from restoreState and throws here if the opening bundle had none.
                // The result returns it to the caller with the transaction id, under
                // package_costId and transaction_id.
                val costId = presenter.costId!!
                val transactionId = purchase.transactionId
                Intent().apply {
                    putExtra("package_costId", costId)
                    putExtra("transaction_id", transactionId)
                }.let { router.setResult(Activity.RESULT_OK, it) }
                Navigator.finish(router)
                Unit
            }

            1 -> {
                value as Throwable
                presenter.purchaseObservable = null

                val view = presenter.view
                // A failed purchase restores the description text and hides the submit progress
                // before the toast appears.
                view.binding.descriptionText.setText(R.string.airtime_otp_description)
                ViewUtils.hide(view.binding.submitProgress, null)
                Toast.makeText(view, R.string.registration_failed, Toast.LENGTH_SHORT).show()
                Unit
            }

            // Resend
            2 -> {
                presenter.resendObservable = null

                val view = presenter.view
                view.startResendCountdown()
                Unit
            }

            else -> {
                // For index 3 and any other index, the resend button is re-enabled and recoloured
                // white so the user can request a code again.
                value as Throwable
                presenter.resendObservable = null

                val view = presenter.view
                view.binding.resendButton.isEnabled = true
                view.binding.resendButton.setTextColor(ContextCompat.getColor(view, android.R.color.white))
                ViewUtils.hide(view.binding.resendProgress, null)
                Toast.makeText(view, R.string.registration_failed, Toast.LENGTH_SHORT).show()
                Unit
            }
        }
    }
}
