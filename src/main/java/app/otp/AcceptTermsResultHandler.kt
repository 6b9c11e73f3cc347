/*
 * Handles an AcceptTermsActivity result, with branch fixed at construction: 0 re-shows the current
 * step, 1 finishes when skipToOtp is set, and any other value reads the OTP outcome. An OK result
 * with a non-Firebase provider and complete credentials subscribes with them. A Firebase or
 * missing provider with a signed-in phone user reloads that user first, and any other OK result
 * subscribes with an error string. A non-OK result either finishes or swaps the loader for the
 * content.
 */
package app.otp

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.helpers.ViewUtils
import com.google.firebase.auth.FirebaseAuth
import com.galraro.presentation.otp.view.AcceptTermsActivity
import navigation.Navigator as ActivityHelper
import tasks.TaskCompletionListener

class AcceptTermsResultHandler(
    val activity: AcceptTermsActivity,
    val branch: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (branch) {
            0 -> activity.presenter.showCurrentStep()
            1 -> if (activity.skipToOtp) ActivityHelper.finish(activity)
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val otpProvider = data?.getStringExtra("otp_provider")
                    // Names are compared ignoring case, so "firebase" or "NONE" also take the else
                    // path, and so does a missing extra.
                    if (otpProvider != null && !otpProvider.equals("Firebase", true) && !otpProvider.equals("None", true)) {
                        val countryId = data?.getStringExtra("country_code")
                        val msisdn = data?.getStringExtra("msisdn")
                        val creationCode = data?.getStringExtra("creation_code")
                        // countryId must also parse as an Int: "44" gives 44, but "GB" gives null
                        // and falls through to the error subscribe below.
                        val parsed = countryId?.toIntOrNull()

                        if (countryId != null && msisdn != null && creationCode != null && parsed != null) {
                            activity.updateSkipVisibility()
                            activity.presenter.openSubscribeProcessWithCredentials(
                                parsed,
                                "$countryId$msisdn",
                                creationCode,
                                otpProvider
                            )
                            return
                        }
                    } else {
                        // Firebase (or no provider): continue only with a signed-in user that has a phone number
                        val firebaseUser = FirebaseAuth.getInstance().currentUser
                        if (firebaseUser != null && firebaseUser.phoneNumber != null) {
                            activity.updateSkipVisibility()
                            // TaskCompletionListener continues once the reload completes, whether
                            // it succeeded or failed.
                            firebaseUser.reload().addOnCompleteListener(
                                TaskCompletionListener(6, activity, firebaseUser)
                            )
                            return
                        }
                    }
                    activity.updateSkipVisibility()
                    activity.presenter.openSubscribeProcessWithToken(activity.getString(com.galraro.R.string.ghana_error_subscribe))
                } else if (activity.skipToOtp) {
                    ActivityHelper.finish(activity)
                } else {
                    val loading = activity.loadingLayout
                    if (loading != null) ViewUtils.hide(loading, null)
                    val content = activity.contentLayout
                    if (content != null) ViewUtils.show(content, null)
                }
            }
        }
    }
}
