/*
 * Routes the keyboard action of several input screens, picked by kind, to the matching submit
 * step. Each kind casts the stored target to its own screen type and acts only for action code 6.
 * The last branch also accepts code 3 and an enter key press. Most branches just click a view,
 * some only when it is clickable; the voucher, passcode and search branches run their own checks
 * and calls. The return value reports whether the event was handled, and false leaves the
 * framework's default action in place.
 */
package app.login.facebook

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import app.bottomsheet.AddProductSearchView
import app.helpers.ViewUtils
import app.myprofile.ui.FenriRixView
import app.passcode.PasscodeDialog
import app.profile.ViewCallback as AccountCallback
import app.sync2.CatalogMapper
import app.sync2.LoginDependencies
import app.ui.callbacks.DelegatingAdapter as PresenterCallback
import com.galraro.data.user.UserRepository
import com.galraro.presentation.otp.view.MobileOtpActivity
import com.galraro.presentation.otp.view.MobileVerifyActivity
import com.galraro.presentation.passcode.view.SetPasscodeActivity
import com.galraro.presentation.tplogin.view.EmailLoginActivity
import com.galraro.presentation.tplogin.view.EmailOtpActivity
import com.galraro.presentation.tplogin.view.EmailVerifyActivity
import java.util.Locale

class ImeActionHandler(
    private val target: KeyEvent.Callback,
    private val kind: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
        // The cast in each branch throws ClassCastException if kind does not match the target's
        // actual type.
        val id = target
        var consumed = false
        when (kind) {
            0 -> {
                if (i == 6) {
                    val loginActivity = id as EmailLoginActivity
                    loginActivity.binding.btnSubmit.performClick()
                    consumed = true
                }
            }

            1 -> {
                if (i == 6) {
                    val otpActivity = id as EmailOtpActivity
                    // When the button is not clickable, the action is left unhandled and false is
                    // returned. Kinds 4 and 7 follow the same rule.
                    if (otpActivity.binding.btnContinue.isClickable) {
                        otpActivity.binding.btnContinue.performClick()
                        consumed = true
                    }
                }
            }

            2 -> {
                if (i == 6) {
                    val verifyActivity = id as EmailVerifyActivity
                    verifyActivity.binding.frameLayout.performClick()
                    consumed = true
                }
            }

            3 -> {
                if (i == 6) {
                    val profileView = id as FenriRixView
                    val text = ViewUtils.textOf(profileView.binding.inputField)
                    // A blank field returns false without sending a request.
                    if (!text.isBlank()) {
                        val presenter = profileView.presenter
                        val voucherCode = ViewUtils.textOf(profileView.binding.inputField)
                        val pending = presenter.pendingAccountLoad
                        // Only one voucher request at a time
                        if (pending == null) {
                            val facade = presenter.accountFacade as LoginDependencies
                            val repository = facade.userRepository as UserRepository
                            // The code is sent through requestOtp, and the response passes through
                            // CatalogMapper.splitCsv and then the PresenterCallback step before
                            // schedulers are applied.
                            val observable = repository.requestOtp(voucherCode)
                                .map(CatalogMapper.splitCsv)
                            val source = ad.h_2(observable, PresenterCallback(presenter, 27), 1)
                            val subscription = ViewUtils.applySchedulers(source)
                            // It is stored before subscribing so the pending check sees it. The
                            // disposable from subscribing goes in pendingRefresh.
                            presenter.pendingAccountLoad = subscription
                            val result = ViewUtils.subscribe(
                                subscription,
                                AccountCallback(presenter, 0),
                                AccountCallback(presenter, 4)
                            )
                            presenter.pendingRefresh = result
                        }
                        // The action is consumed even when a request is pending, so a second press
                        // sends nothing and does not fall through to default handling.
                        consumed = true
                    }
                }
            }

            4 -> {
                if (i == 6) {
                    val otpActivity = id as MobileOtpActivity
                    if (otpActivity.binding.btnNext.isClickable) {
                        otpActivity.binding.btnNext.performClick()
                        consumed = true
                    }
                }
            }

            5 -> {
                if (i == 6) {
                    val verifyActivity = id as MobileVerifyActivity
                    verifyActivity.binding.btnVerify.performClick()
                    consumed = true
                }
            }

            6 -> {
                if (i == 6) {
                    val passcodeDialog = id as PasscodeDialog
                    val text = ViewUtils.textOf(passcodeDialog.passcodeBinding.etPasscode)
                    // Exactly four characters are needed. With 3 or 5, the event goes unhandled
                    // and nothing is verified.
                    if (text.length == 4) {
                        // Visible digits are swapped for asterisk images before verification
                        // starts.
                        for (textView in passcodeDialog.tvPasscodeDigits) {
                            ViewUtils.hide(textView)
                        }
                        for (imageView in passcodeDialog.passcodeAsterisks) {
                            ViewUtils.show(imageView, null)
                        }
                        ViewUtils.hideKeyboard(passcodeDialog.passcodeBinding.etPasscode)
                        // The code is read again from the field, which still holds the same four
                        // characters.
                        passcodeDialog.passcodePresenter.verifyPasscode(ViewUtils.textOf(passcodeDialog.passcodeBinding.etPasscode))
                        consumed = true
                    }
                }
            }

            7 -> {
                if (i == 6) {
                    val setPasscodeActivity = id as SetPasscodeActivity
                    if (setPasscodeActivity.binding.confirmButton.isClickable) {
                        setPasscodeActivity.binding.confirmButton.performClick()
                        consumed = true
                    }
                }
            }

            else -> {
                // Search, done or a pressed enter key
                if (i == 3 || i == 6 || (event != null && event.action == 0 && event.keyCode == 66)) {
                    val searchView = id as AddProductSearchView
                    val timer = searchView.timer
                    // The timer is cancelled before the query is checked, even when the query
                    // turns out too short.
                    timer.cancel()
                    val query = (view as EditText).text.toString()
                    val sb = StringBuilder()
                    // Whitespace is skipped only for the length check; the query sent still
                    // contains it.
                    for (ch in query) {
                        if (!ch.isWhitespace()) {
                            sb.append(ch)
                        }
                    }
                    // For example, " a b " counts as 2 and is searched as "a b", while " a "
                    // counts as 1 and no search runs. The keyboard is hidden either way.
                    if (sb.toString().length >= 2) {
                        val presenter = searchView.presenter
                        val normalized = query.trim()
                        val normalizedLocale = Locale.getDefault()
                        // Lowercasing uses the device's default locale, so the result depends on
                        // it, such as the dotted and dotless i in Turkish.
                        val normalizedQuery = normalized.lowercase(normalizedLocale)
                        presenter.search(normalizedQuery)
                    }
                    // This hides the keyboard of binding.etSearch, not of the view that sent the
                    // action.
                    ViewUtils.hideKeyboard(searchView.binding.etSearch)
                    consumed = true
                }
            }
        }
        // The result stays false when the action code does not match or a branch's own check
        // fails.
        return consumed
    }
}
