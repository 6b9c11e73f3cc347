/*
 * Applies the outcome of a profile request to the account screen, and is invoked as a plain
 * function of one argument. The constructor's kind decides how the argument is read: 0 treats it
 * as the loaded User, and any other value treats it as a Throwable. On success the user is stored
 * on the presenter first, and the rest of the method reads it back through presenter.user and the
 * passed user. The method then fills the detail fields, masks the phone number and toggles rows
 * from config flags and login state. It also builds one of several subscription layouts, attaching
 * numbered ProfileActionCoroutine click actions. Both paths share the static DialogHolder.dialog,
 * clearing it after dismissal. showToast gates the success toast and the error dialog.
 */
package app.profile

import ads.DialogHolder
import app.helpers.hide
import app.helpers.show
import app.helpers.showErrorDialog
import app.helpers.showIf
import app.helpers.toReadableText
import app.helpers.toast
import app.myprofile.ui.ErrorAction
import app.myprofile.ui.ProfileActionCoroutine
import app.myprofile.ui.ViewClickAction
import app.ui.callbacks2.UiUpdateAction
import com.galraro.R
import com.galraro.data.user.model.Gender
import com.galraro.data.user.model.User
import app.helpers.onClick as setSuspendClickListener
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One instance handles one outcome, so callers pick kind and showToast per request; presenter
 * supplies the view, config and dependencies used throughout.
 */
class ProfileCallback(
    private val presenter: AccountPresenter,
    private val showToast: Boolean,
    private val kind: Int
) : (Any) -> Unit {

    /**
     * The casts are unchecked against kind, so passing a result of the other type fails with a
     * ClassCastException instead of falling through.
     */
    override fun invoke(result: Any) {
        when (kind) {
            0 -> onSuccess(result as User)
            else -> onError(result as Throwable)
        }
    }

    private fun onSuccess(user: User) {
        // Stored before any view work so that the detail block below, which reads presenter.user,
        // sees this user.
        presenter.user = user

        // Inside this block, unqualified names such as config, binding, context and hideLoading
        // resolve against the presenter's view.
        with(presenter.view) {
            // Dismiss the dialog only when no passcode check and no other check is awaited
            if (!awaitingPasscodeCheck && !awaitingEmptyCheck) {
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
            }
            if (config.profileDetailsEnabled) {
                presenter.user?.let { current ->
                    val detailsView = presenter.view
                    val msisdn = presenter.dependencies.userRepository.msisdn
                    with(detailsView.binding) {
                        txtName.text = current.displayName
                        txtFirstname.text = current.firstName
                        txtLastname.text = current.lastName
                        if (msisdn != null) {
                            // Prefixing "+" lets the parser below run without a default region.
                            // Stored numbers with or without "+" then both reach the same digit
                            // string.
                            val fullNumber = if (msisdn.startsWith("+")) msisdn else "+$msisdn"
                            val phoneNumberHelper = PhoneNumberUtil.createInstance(detailsView.context)
                            var countryCode: Int? = null
                            try {
                                // A NumberParseException is swallowed and leaves countryCode null,
                                // which makes countryLength 0. Masking then starts at the first
                                // digit.
                                countryCode = phoneNumberHelper.parse(fullNumber, null).countryCode
                            } catch (e: NumberParseException) {
                            }
                            // Mask the digits between the country code and the last three digits
                            val countryLength = countryCode?.toString()?.length ?: 0
                            // The digits alone, whether the number was stored with a "+" or not.
                            val msisdn = fullNumber.substring(1)
                            // The stars cover everything after the country code except the last
                            // three digits. For "+447911123456" the digits are "447911123456", 12
                            // long, and the country code is 44, 2 long. That gives 12 - 3 - 2 = 7
                            // stars, replacing indices 2 to 8 and showing "+44*******456".
                            val maskedDigits = "*".repeat(msisdn.length - 3 - countryLength)
                            val maskedNumber = msisdn.replaceRange(countryLength, msisdn.length - 3, maskedDigits).toString()
                            txtPhoneNumber.text = "+$maskedNumber"
                        }
                        txtPrimaryEmail.text = current.primaryEmail
                        txtAge.text = current.age?.toString()
                        // UNSPECIFIED and any unrecognised gender value both clear the field by
                        // setting null.
                        txtGender.text = when (current.gender) {
                            Gender.UNSPECIFIED.type -> null
                            Gender.MALE.type -> detailsView.context.getString(2131952402)
                            Gender.FEMALE.type -> detailsView.context.getString(2131952172)
                            else -> null
                        }
                    }
                }
            }
            // The email row needs email enabled and is hidden or disabled by either row flag. When
            // login is required, the user must also not be logged out.
            val showEmail = config.emailEnabled && (!config.loginRequired || !presenter.isUserLoggedOut())
                    && !config.emailRowHidden
                    && !config.emailRowDisabled
            // Reads the phone text set in the detail block above, so this must stay after it. If
            // that block did not run, the field keeps whatever text it already had. Outside phone
            // login both checks are false, so they never hide anything.
            val emptyPhone = if (config.phoneLogin) binding.txtPhoneNumber.text.isNullOrBlank() else false
            val emptyEmail = if (config.phoneLogin) user.primaryEmail.isNullOrBlank() else false
            binding.txtEmail.showIf(showEmail && !emptyPhone)
            binding.txtChangeProfileDetails.showIf(config.changeProfileDetailsEnabled && config.profileDetailsEnabled && (!config.loginRequired || !presenter.isUserLoggedOut()))

            binding.linearPhone.showIf(!config.loginRequired || !presenter.isUserLoggedOut())

            // Reads the active-subscription flag from the repository's user rather than the user
            // passed to this callback; a missing user counts as no subscription.
            binding.rlSubscription.showIf(if (config.subscriptionRowEnabled) (presenter.dependencies.userRepository.user?.hasActiveSub ?: false) else false)

            binding.txtVerify.showIf(!emptyEmail, ViewClickAction(this, 4))

            // A logged-out user on a login-required config sees the sign-in label. Otherwise the
            // translated "user_upgrade_button" text is used, falling back to the bundled upgrade
            // string when no translation is found.
            val upgradeButtonTxt: CharSequence = if (config.loginRequired && presenter.isUserLoggedOut())
                context.getString(R.string.sign_in)
            else
                translations
                    .translate(context, "user_upgrade_button")
                    ?: context.getString(R.string.upgrade)
            with(binding) {
                txtUpgradeMyAccount.text = upgradeButtonTxt
            }

            // With profile details enabled, the account-status section is used and both
            // manage-subscription rows stay hidden. Otherwise only the manage-subscription rows
            // are switched.
            if (config.profileDetailsEnabled) {
                binding.rlManageSubscription.hide()
                binding.rlManageSubscriptionClickable.hide()
                // With neither managing nor status display enabled, the method only clears the
                // loading state and builds no status section.
                if (!config.manageSubscriptionEnabled && !config.subscriptionStatusEnabled) {
                    hideLoading()
                } else {
                    val activeSubscription = user.activeSubscription
                    val rlClickableAction = binding.rlClickableAction
                    val txtAccountStatusContainer = binding.txtAccountStatusContainer
                    val txtAccountStatus = binding.txtAccountStatus
                    val tvClickableAction = binding.tvClickableAction
                    val rlFreeTrialActive = binding.rlFreeTrialActive
                    val rlFreeTrialExpired = binding.rlFreeTrialExpired
                    // Without a subscription, one of three layouts applies. The login-required
                    // branch is checked first and wins even when promo codes are enabled; the
                    // promo layout applies only to logged-out users.
                    if (activeSubscription == null) {
                        val txtUpgradeOrOther = binding.txtUpgradeOrOther
                        val txtUpgradeOrFetchAccount = binding.txtUpgradeOrFetchAccount
                        val rlPromoCode = binding.rlPromoCode
                        val rlLoginRequired = binding.rlLoginRequired
                        if (config.loginRequired) {
                            hideLoading()
                            rlFreeTrialExpired.show()
                            rlLoginRequired.show()
                            rlPromoCode.hide()
                            val llLogin = binding.llLogin
                            val txtLoginHint = binding.txtLoginHint
                            // The same two text views switch between the login prompt and the
                            // logged-in alternative, and the login controls are shown only for
                            // logged-out users.
                            if (presenter.isUserLoggedOut()) {
                                txtUpgradeOrOther.setText(R.string.login_required)
                                txtUpgradeOrFetchAccount.setText(R.string.login)
                                llLogin.show()
                                txtLoginHint.show()
                            } else {
                                txtUpgradeOrOther.setText(2131953226)
                                txtUpgradeOrFetchAccount.setText(2131953225)
                                llLogin.hide()
                                txtLoginHint.hide()
                            }
                            llLogin.setSuspendClickListener(ProfileActionCoroutine(this, null, 10))
                            binding.rlUpgradeOption.setSuspendClickListener(ProfileActionCoroutine(this, null, 11))
                        } else if (config.promoCodeEnabled && presenter.isUserLoggedOut()) {
                            hideLoading()
                            rlFreeTrialExpired.show()
                            rlLoginRequired.hide()
                            rlPromoCode.show()
                            binding.txtUpgradePromoCode.show()
                            binding.txtDetailedAccount.hide()
                            // The phone row is hidden here even though it was shown above when
                            // login is not required.
                            binding.linearPhone.hide()

                            txtUpgradeOrOther.setText(R.string.promo_code_to_profile)
                            txtUpgradeOrFetchAccount.setText(R.string.enter_promo_code)
                            binding.rlPromoCodeOrLogin.setSuspendClickListener(ProfileActionCoroutine(this, null, 12))
                            binding.clLogin.setSuspendClickListener(ProfileActionCoroutine(this, null, 13))
                        } else {
                            rlFreeTrialActive.show()
                            rlFreeTrialExpired.hide()

                            // The same free-trial row shows a free-trial label under phone login
                            // and an expired label otherwise.
                            tvClickableAction.text =
                                if (config.phoneLogin) context.getString(R.string.user_is_free_trial)
                                else context.getString(R.string.expired)

                            binding.txtUpgradeMyAccount.show()
                            txtAccountStatus.hide()
                            // The status container is kept visible only for phone login, while the
                            // status text inside it is hidden.
                            txtAccountStatusContainer.showIf(config.phoneLogin)
                            binding.txtUpgradeMyAccount.setSuspendClickListener(ProfileActionCoroutine(this, null, 14))
                            rlClickableAction.hide()
                        }
                    } else {
                        rlFreeTrialActive.show()
                        rlFreeTrialExpired.hide()

                        tvClickableAction.setText(R.string.account_pro_active)

                        binding.txtUpgradeMyAccount.hide()

                        txtAccountStatus.show()

                        txtAccountStatusContainer.hide()

                        // Auto-renewing subscriptions get the readable summary unless config asks
                        // for the end date only. In every other case the end date is printed as a
                        // two-digit day, full English month name and four-digit year; with
                        // showEndDateOnly the label also changes to the cancelling text.
                        if (activeSubscription.isAutoRenew && !config.showEndDateOnly)
                            txtAccountStatus.text = activeSubscription.toReadableText(context)
                        else {
                            if (config.showEndDateOnly)
                                tvClickableAction.setText(R.string.account_pro_cancelling)

                            txtAccountStatus.text = SimpleDateFormat(
                                "dd MMMM yyyy", Locale.ENGLISH
                            ).format(
                                activeSubscription.endDate.time
                            )
                        }

                        // App store subscriptions always show the action row. Otherwise it appears
                        // only when managing is enabled and the subscription allows it, and each
                        // branch attaches a different action number.
                        if (config.appStoreSubscription) {
                            rlClickableAction.show()
                            rlClickableAction
                                .setSuspendClickListener(ProfileActionCoroutine(this, null, 15))
                        } else {
                            rlClickableAction
                                .showIf(config.manageSubscriptionEnabled && activeSubscription.allowManageSubscription)
                            rlClickableAction
                                .setSuspendClickListener(ProfileActionCoroutine(this, null, 16))
                        }
                    }
                }
            } else {
                val activeSubscription = user.activeSubscription

                val rlManageSubscriptionClickable = binding.rlManageSubscriptionClickable
                val rlManageSubscription = binding.rlManageSubscription

                if (activeSubscription != null) {
                    // Re-reads the property checked non-null on the line above.
                    val subscription = user.activeSubscription!!
                    rlManageSubscription.hide()

                    rlManageSubscriptionClickable.show()

                    binding.btnManageSubscription.setSuspendClickListener(ProfileActionCoroutine(this, null, 9))

                    val newReadableSubscription = subscription.toReadableText(context)
                    binding.subscriptionReadableForm.text = newReadableSubscription
                } else {
                    rlManageSubscription.show()
                    rlManageSubscriptionClickable.hide()
                }
            }
            binding.rlLogout.showIf(false, UiUpdateAction(8, this, user))

            // On success with showToast, the entered email code is cleared before confirming, so
            // the field starts empty next time.
            if (showToast) {
                binding.emailCodeField.text.clear()
                context.toast(R.string.verification_email_success)
            }
        }
    }

    /**
     * Tears down the same shared dialog as the success path, so a failed load cannot leave it
     * open.
     */
    private fun onError(error: Throwable) {
        with(presenter.view) {
            // Dismiss the loading dialog if there was a problem checking the profile
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null

            // Both subscription rows and the loading state are cleared whatever the error. Only
            // callers that set showToast also get an error dialog.
            binding.rlManageSubscription.hide()
            binding.rlManageSubscriptionClickable.hide()
            hideLoading()

            if (showToast) {
                context.showErrorDialog(ErrorAction(this, 3))
            }
        }
    }
}
