/*
 * Turns taps on the account-creation screen into either a back press (kind 0) or a registration
 * attempt (any other kind). A registration first checks the password pair and, when the config
 * requires it, the first and last names. It stops at the first failing rule with a toast and
 * highlighted fields. It then builds one reactive chain from the form values, stores it in the
 * presenter's subscription field and subscribes with two CreateAccountCallback handlers, keeping
 * the disposable on the presenter. The activity's isLoading flag and the presenter's subscription
 * field both make a tap return early.
 */
package app.login.facebook

import android.view.View
import app.core2.ExpandableItemList as ArtistCall
import app.core2.ExpandableItemList
import app.core2.ExpandableItemList as MediaControllerWrapper
import app.callbacks.PruneCallback
import app.device.info.DeviceInfo
import app.dispatch2.DispatchingCallback
import app.helpers.ViewUtils
import app.callbacks.PruneCallback as CampaignEventStore
import app.keys.ActionHandler
import app.login.CreateAccountCallback
import app.profile.DispatchAdapter
import app.shell.MultiHandler
import app.sync2.AuthTokenMapper
import app.sync2.SubscriptionStatusMapper as PlayerImageAdapter
import auth.status.SubscriptionState
import com.galraro.R
import com.galraro.data.user.UserRepository
import com.galraro.presentation.tplogin.view.CreateAccountActivity
import kotlinx.coroutines.CoroutineScope

class CreateAccountSubmit(
    private val activity: CreateAccountActivity,
    private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, view: View?) {
        when (kind) {
            0 -> {
                // This goes through the dispatcher rather than finishing directly, so any
                // registered back callbacks receive the event.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                if (!activity.isLoading) {
                    val presenter = activity.presenter
                    val emailAddress = activity.binding.etEmail.text.toString()
                    val password = ViewUtils.textOf(activity.binding.etPassword)
                    val confirmPassword = ViewUtils.textOf(activity.binding.etConfirmPassword)
                    val country = activity.binding.etCountry.text.toString()
                    val firstName = ViewUtils.textOf(activity.binding.etFirstName)
                    val lastName = ViewUtils.textOf(activity.binding.etLastName)
                    // isBlank treats a password of only spaces as empty, so it fails here before
                    // the length rule. Each empty field is highlighted separately, read again
                    // through the presenter's view.
                    if (password.isBlank() || confirmPassword.isBlank()) {
                        val accountView = presenter.view
                        ViewUtils.showToast(R.string.empty_password_error, accountView, 0)
                        if (ViewUtils.textOf(accountView.binding.etPassword).isBlank()) {
                            accountView.showFieldError(accountView.binding.passwordLayout)
                        }
                        if (ViewUtils.textOf(accountView.binding.etConfirmPassword).isBlank()) {
                            accountView.showFieldError(accountView.binding.confirmPasswordLayout)
                        }
                        return
                    }
                    // Password must be 8 to 100 characters long
                    if (password.length !in 8..100) {
                        val accountView = presenter.view
                        // The message quotes only the lower bound of 8. For example, 7 characters
                        // fails, 8 and 100 pass, and 101 fails with the same message.
                        val text = accountView.getString(R.string.at_least_characters, Integer.valueOf(8))
                        ViewUtils.showToast(accountView, 0, text)
                        // Only the confirmation field is cleared, and the password stays for
                        // editing.
                        accountView.binding.etConfirmPassword.text.clear()
                        accountView.showFieldError(accountView.binding.passwordLayout)
                        return
                    }
                    // This is reached only when both fields are non-blank and the length is in
                    // range. A mismatch flags both layouts.
                    if (password != confirmPassword) {
                        val accountView = presenter.view
                        ViewUtils.showToast(R.string.repassword_error, accountView, 0)
                        accountView.showFieldError(accountView.binding.passwordLayout)
                        accountView.showFieldError(accountView.binding.confirmPasswordLayout)
                        return
                    }
                    // Name checks read presenter.config, while the request branch below reads
                    // facade.appConfig.
                    if (presenter.config.requiresProfileNames) {
                        if (firstName.isBlank() || lastName.isBlank()) {
                            val accountView = presenter.view
                            val message = accountView.getString(R.string.empty_name_error)
                            ViewUtils.showToast(accountView, 0, message)
                            if (ViewUtils.textOf(accountView.binding.etFirstName).isBlank()) {
                                accountView.showFieldError(accountView.binding.firstNameLayout)
                            }
                            if (ViewUtils.textOf(accountView.binding.etLastName).isBlank()) {
                                accountView.showFieldError(accountView.binding.lastNameLayout)
                            }
                            return
                        }
                    }
                    // A chain is already stored on the presenter, so this tap is dropped without
                    // any message.
                    if (presenter.subscription != null) {
                        return
                    }
                    presenter.state = SubscriptionState.SUCCESS

                    val facade = presenter.facade
                    val device = (facade.deviceRepository as DeviceInfo).getDevice()

                    // With profile names the chain starts from tpAuthRepository.register with
                    // email, password, country and both names. Otherwise it starts from
                    // registerDevice and only email and password reach later steps, so country and
                    // names go unused.
                    val registration = if (facade.appConfig.requiresProfileNames) {
                        val request = facade.tpAuthRepository.register(emailAddress, password, country, firstName, lastName, null, null)
                        val step1 = ad.j(request, PruneCallback(facade, device, emailAddress, password, 11), 0)
                        val step2 = ad.j(step1, AuthTokenMapper(facade, 0), 0)
                        // ArtistCall and ExpandableItemList are aliases of one imported class, as
                        // is MediaControllerWrapper below, so these steps differ only in their
                        // constructor arguments.
                        val step3 = ad.j(step2, ArtistCall(27, facade, device, false), 0)
                        val step4 = ad.j(step3, ExpandableItemList(25, facade, device, false), 0)
                        ad.j(step4, PlayerImageAdapter(facade, 1), 0)
                    } else {
                        val step1 = (facade.userRepository as UserRepository).registerDevice(device)
                        val step2 = ad.j(step1, MediaControllerWrapper(28, facade, device, false), 0)
                        // CampaignEventStore is an alias of PruneCallback. Here it gets email,
                        // password and 26, not the device and 11 used in the other branch.
                        val step3 = ad.j(
                            step2,
                            CampaignEventStore(
                                facade,
                                emailAddress, password, 26
                            ),
                            0
                        )
                        ad.j(step3, AuthTokenMapper(facade, 1), 0)
                    }
                    // Both branches rejoin here, and each later step takes the result of the one
                    // before it.
                    val saved = ad.j(registration, ActionHandler(26, facade, device, false), 0)
                    val mapped = ad.h_2(saved, DispatchAdapter(facade, 28), 2).map(PlayerImageAdapter(facade, 0))
                    val dispatched = ad.h_2(mapped, DispatchingCallback(facade, 26), 0)
                    val subscription = ViewUtils.applySchedulers(ad.h_2(dispatched, MultiHandler(presenter, 10), 1))

                    // It is stored before subscribing, so the check above already sees it. The
                    // back handler nulls it to cancel.
                    presenter.subscription = subscription
                    val disposable = ViewUtils.subscribe(
                        subscription,
                        CreateAccountCallback(presenter, 0),
                        CreateAccountCallback(presenter, 1)
                    )

                    presenter.disposable = disposable
                }
            }
        }
    }
}
