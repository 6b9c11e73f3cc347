/*
 * Reacts to results of the one-tap credential flow on the email login screen. Any reported
 * failure, and a sign-in result that cannot be read, put focus and the keyboard on the username
 * field. A failed save-password task and any kind-2 activity result let the presenter navigate on.
 * Other kinds fill both fields from a credential that has a password and press submit.
 */
package app.login.facebook

import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.helpers.ViewUtils
import com.google.android.gms.auth.api.identity.SavePasswordResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.galraro.presentation.tplogin.view.EmailLoginActivity

class EmailLoginListener(
    private val activity: EmailLoginActivity,
    private val kind: Int
) : OnFailureListener, OnCompleteListener<SavePasswordResult>, ActivityResultCallback<ActivityResult> {
    /**
     * Kind and the exception are ignored, so every failure ends with the username field focused.
     */
    override fun onFailure(exception: Exception) {
        val binding = activity.binding
        val etUsername = binding.etUsername
        ViewUtils.focusAndShowKeyboard(etUsername)
    }

    override fun onComplete(p1: Task<SavePasswordResult>) {
        // A successful task does nothing here.
        if (!p1.isSuccessful) {
            val presenter = activity.presenter
            presenter.navigate()
        }
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        when (kind) {
            // The result code and data are not inspected, so a cancelled prompt also navigates.
            2 -> {
                val presenter = activity.presenter
                presenter.navigate()
            }

            else -> {
                try {
                    val oneTapClient = activity.oneTapClient
                    val credential = oneTapClient.getSignInCredentialFromIntent(activityResult.data)
                    // When the credential has no password, nothing on screen changes.
                    val username = credential.id
                    val password = credential.password
                    // Fill in the saved credentials and log in right away
                    if (password != null) {
                        // The flag is set before submit is clicked, so it is already true while
                        // the click handler runs.
                        activity.isOneTapSignIn = true
                        val edtUsername = activity.binding.etUsername
                        val editable = TextView.BufferType.EDITABLE
                        edtUsername.setText(username, editable)
                        val edtPassword = activity.binding.etPassword
                        edtPassword.setText(password, editable)
                        activity.binding.btnSubmit.performClick()
                    }
                } catch (exception: ApiException) {
                    // This is reached when no credential can be read from the result data.
                    val edtUsername = activity.binding.etUsername
                    ViewUtils.focusAndShowKeyboard(edtUsername)
                }
            }
        }
    }
}
