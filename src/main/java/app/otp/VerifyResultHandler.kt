/*
 * Receives results for the verification screen in two forms: an ActivityResult from a launched
 * screen and the completion of a Play services Task. Each path sets RESULT_OK and finishes on
 * success.
 */
package app.otp

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.helpers.putExtras
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.galraro.presentation.otp.view.MobileVerifyActivity
import navigation.Navigator

class VerifyResultHandler(private val activity: MobileVerifyActivity) : ActivityResultCallback<ActivityResult>, OnCompleteListener<Any> {

    override fun onActivityResult(result: ActivityResult) {
        // Result codes other than RESULT_OK are ignored and leave the screen open.
        if (result.resultCode == Activity.RESULT_OK) {
            // The creation code is null when the result has no data or no such extra, and it is
            // passed on as null.
            val creationCode = result.data?.getStringExtra("creation_code")
            val intent = Intent().apply {
                putExtras(
                    "country_code" to activity.getDialCode(),
                    "msisdn" to activity.getMsisdn(),
                    "creation_code" to creationCode,
                    "otp_provider" to activity.pendingProvider
                )
            }
            activity.setResult(Activity.RESULT_OK, intent)
            Navigator.finish(activity)
        }
    }

    /**
     * A successful task returns RESULT_OK with no data and finishes through activity.finish, not
     * Navigator. A failure calls showError with null and keeps the screen.
     */
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            activity.showError(null)
        }
    }
}
