/*
 * Clears the blank-field background from one login field as soon as its text changes, and then
 * detaches itself so it runs only once. A stateId of 0 selects the username field and any other
 * value selects the password field. The matching added-flag on the activity is reset so that
 * EmailLoginClickHandler can attach a new watcher after a later failed submit.
 */
package app.login.facebook

import com.galraro.presentation.tplogin.view.EmailLoginActivity
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher

class EmailFieldErrorWatcher(
    val loginActivity: EmailLoginActivity,
    val fieldWatcher: __TextWatcher,
    val stateId: Int
) : suspend (CoroutineScope, CharSequence?, Int, Int, Int) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (stateId) {
            0 -> {
                with(loginActivity.binding.etUsername) {
                    setBackgroundResource(2131230928)
                    // Removal uses fieldWatcher, the same __TextWatcher instance that registered
                    // this callback, so that instance is the one detached.
                    removeTextChangedListener(fieldWatcher)
                    loginActivity.isUsernameWatcherAdded = false
                }
            }
            else -> {
                with(loginActivity.binding.etPassword) {
                    setBackgroundResource(2131230928)
                    removeTextChangedListener(fieldWatcher)
                    loginActivity.isPasswordWatcherAdded = false
                }
            }
        }
    }
}
