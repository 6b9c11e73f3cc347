/*
 * Runs the account screen's row actions as a suspend function taking a scope and the clicked View,
 * with i choosing the action. The actions log out, open content, edit-profile, subscribe,
 * email-verify or login screens, toggle the passcode, and watch parental control. Others hide the
 * message banner, show an upgrade dialog or open the payment link. Logging out can be stopped by a
 * warning when offline reward time remains.
 */
package app.myprofile.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.auth.dialog.UpgradeDialog
import app.helpers.hide
import app.helpers.startActivity as openScreen
import app.helpers.showAlert
import app.helpers.showToast
import com.galraro.R
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.presentation.myprofile.view.EditProfileActivity
import com.galraro.presentation.subscription.view.SubscribeActivity
import com.galraro.presentation.tplogin.view.EmailVerifyActivity
import kotlinx.coroutines.CoroutineScope

/** The extra that marks a screen as opened from the account screen's rows. */
const val EXTRA_REWARD_REQUEST = "reward_request"

/**
 * Each instance performs one fixed action, given by i, and never reads the View argument.
 */
internal class ProfileActionCoroutine(
    private val view: FenriRixView,
    private val i: Int) : suspend (CoroutineScope, View?) -> Unit {

    /** The profile rows build it with an empty continuation slot, as the suspend lambda it stands for. */
    constructor(view: FenriRixView, continuation: Any?, i: Int) : this(view, i)

    override suspend fun invoke(scope: CoroutineScope, it: View?) {
        when (i) {
            0 -> {
                val presenter = view.presenter
                // The warning check runs only when offline rewards are enabled and the user is not
                // known to hold an active subscription; a null user also passes.
                if (presenter.config.offlineRewardsEnabled) {
                    val facade = presenter.dependencies
                    if (facade.userRepository.currentUser?.hasActiveSub != true) {
                        // With an active subscription the stored offline timestamp is cleared and
                        // no time remains; otherwise playerSettings reports the remaining
                        // milliseconds.
                        val remainingMillis =
                            if (facade.userRepository.currentUser?.hasActiveSub ?: false) {
                                facade.playerSettings.clearRewardOfflineTimestamp()
                                0L
                            } else facade.playerSettings.getRewardOfflineRemainingMillis()
                        // Warn before logging out while offline reward time is left.
                        if (remainingMillis > 0L) {
                            val presenterView = presenter.view
                            // The warning dialog is built by the presenter's view, and the return
                            // skips logOut, so the user stays logged in.
                            showAlert(presenterView.context) { builder ->
                                presenterView.buildLogOutWarning(builder)
                            }
                            return
                        }
                    }
                }
                presenter.logOut()
            }

            // Opens the content screen with NEW_ART_MODE set to true.
            1 -> view.presenter.router.context.openScreen(
                ContentActivity::class,
                init = {
                    putExtra(ContentActivity.NEW_ART_MODE, true)
                }
            )

            2 -> view.presenter.router.togglePasscode(false)

            3 -> view.presenter.observeParentalControl()

            4 -> view.presenter.view.binding.messageBanner.hide()

            5 -> view.presenter.router.context.openScreen(
                EditProfileActivity::class)

            // Indices 6 and 7 both open rewards.
            6 -> view.presenter.navigateToRewards()

            7 -> view.presenter.navigateToRewards()

            // Indices 8, 9 and 15 all open the subscribe screen marked with EXTRA_REWARD_REQUEST.
            8 -> view.presenter.router.context.openScreen(
                SubscribeActivity::class,
                init = {
                    putExtra(EXTRA_REWARD_REQUEST, true)
                }
            )

            9 -> view.presenter.router.context.openScreen(
                SubscribeActivity::class,
                init = {
                    putExtra(EXTRA_REWARD_REQUEST, true)
                }
            )

            // Indices 10 and 12 both lead to login.
            10 -> view.presenter.navigateToLogin()

            // This dialog is built with true; index 14 builds it with false.
            11 -> UpgradeDialog(
                view.context,
                true
            ).show()

            12 -> view.presenter.navigateToLogin()

            13 -> view.presenter.router.context.openScreen(
                EmailVerifyActivity::class
            )

            14 -> {
                // The subscribe screen is opened only when subscriptions are enabled in the view's
                // config; otherwise the upgrade dialog is shown.
                if (view.config.subscriptionEnabled) {
                    view.presenter.router.context.openScreen(
                        SubscribeActivity::class,
                        init = {
                            putExtra(EXTRA_REWARD_REQUEST, true)
                        }
                    )
                } else {
                    UpgradeDialog(
                        view.context,
                        false
                    ).show()
                }
            }

            15 -> view.presenter.router.context.openScreen(
                SubscribeActivity::class,
                init = {
                    putExtra(EXTRA_REWARD_REQUEST, true)
                }
            )

            else -> {
                // The payment link string is opened with ACTION_VIEW, and a device with no app for
                // it gets the gplaymarket_not_found toast.
                try {
                    view.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(view.context.getString(R.string.paymentLink))
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    view.context.showToast(
                        R.string.gplaymarket_not_found
                    )
                }
            }
        }
    }
}
