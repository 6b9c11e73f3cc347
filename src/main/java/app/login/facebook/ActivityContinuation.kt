/*
 * Runs as a suspend text-change callback that, by variant, resets the e-mail field of one of three
 * screens, detaches the given watcher from that field and clears the screen's flag so the watcher
 * can be attached again later.
 */
package app.login.facebook

import com.galraro.R
import androidx.core.content.ContextCompat
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher
import app.ui.host.LifecycleActivity
import com.galraro.presentation.myprofile.view.EditProfileActivity
import com.galraro.presentation.tplogin.view.EmailVerifyActivity
import com.galraro.presentation.tplogin.view.ResetPasswordActivity
import kotlinx.coroutines.CoroutineScope

// Restores the e-mail field once the user edits it again and stops watching it
class ActivityContinuation(
  val host: LifecycleActivity,
  val watcher: __TextWatcher,
  val variant: Int,
) : suspend (CoroutineScope, CharSequence?, Int, Int, Int) -> Unit {

  override suspend fun invoke(
    scope: CoroutineScope,
    text: CharSequence?,
    start: Int,
    before: Int,
    count: Int,
  ) {
    // Variant 1 expects a ResetPasswordActivity host and 0 an EmailVerifyActivity, while every
    // other value expects EditProfileActivity, so a host of the wrong type fails the cast with
    // ClassCastException.
    when (variant) {
            1   -> with(host as ResetPasswordActivity) {
                binding.etEmailAddress.setBackgroundResource(2131230928)
                // Detaching here means the callback runs only once for each time the watcher is
                // attached.
                binding.etEmailAddress.removeTextChangedListener(watcher)
                pending = false
            }

            0  -> with(host as EmailVerifyActivity) {
                binding.editText.setBackgroundResource(R.drawable.bg_button_loading)
                binding.editText.removeTextChangedListener(watcher)
                pending = false
            }
            else  -> with(host as EditProfileActivity) {
                binding.email.setTextColor(ContextCompat.getColor(this, R.color.option_selected_text))
                binding.email.removeTextChangedListener(watcher)
                emailWatcherAdded = false
            }
    }
  }
}
