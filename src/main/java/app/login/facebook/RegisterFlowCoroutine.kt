/*
 * Handles a tap on the registration selection screen as a suspend callback. Variant 0 goes back, 1
 * opens e-mail verification and logs a TapRegisterButton event, and any other value opens the rich
 * login selection screen.
 */
package app.login.facebook

import android.view.View
import androidx.core.os.bundleOf
import app.secureprefs.EncryptedPreferences
import app.helpers.ViewUtils
import com.galraro.data.user.model.User
import com.galraro.presentation.tplogin.view.EmailVerifyActivity
import com.galraro.presentation.tplogin.view.HPRegistrationSelectionActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity
import kotlinx.coroutines.CoroutineScope

class RegisterFlowCoroutine(
  val activity: HPRegistrationSelectionActivity,
  val variant: Int,
) : suspend (CoroutineScope, View?) -> Unit {

  override suspend fun invoke(scope: CoroutineScope, view: View?) {
    when (variant) {
            1  -> with(activity.presenter) {
                ViewUtils.startActivity(router, EmailVerifyActivity::class)
                analytics.run {
                  // The signed-in user is stored as serialized text in the user preferences
                  val prefs = EncryptedPreferences(context, context.packageName + "_user_preferences")
                  // With no stored user nothing is logged, although the navigation above has
                  // already been started.
                  val user: User? = prefs.getEncrypted<User>("current_user")
                  user?.run {
                    val userId = userId
                    val map = mapOf("user_id" to userId)
                    val bundle = bundleOf("user_id" to userId)
                    // The same event and user id go to both analytics sinks, and CleverTap is
                    // skipped when its client is null.
                    cleverTap?.pushEvent("TapRegisterButton", map)
                    firebaseAnalytics.logEvent("TapRegisterButton", bundle)
                  }
                }
            }

            0  -> activity.onBackPressedDispatcher.onBackPressed()
            else  -> with(activity.presenter) {
                ViewUtils.startActivity(router, RichLoginSelectionActivity::class)
            }
      }
  }
}
