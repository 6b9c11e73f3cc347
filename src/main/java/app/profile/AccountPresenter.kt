/*
 * Runs an account screen under a presenter lifecycle and routes each result to an
 * AccountPresenterCallback or AccountStateCallback picked by a numeric kind. onCreate shows the
 * stored listening-reward time and, for a subscribed user, expands or collapses the family
 * profiles from the stored parental-control flag. onResume calls refreshData, which reloads
 * account state, the unread reward count and the listening-reward status, then subscribes the
 * pending account, parental-control, family and reward Singles. onPause disposes those
 * subscriptions but keeps the Singles, so the next resume subscribes them again. view and router
 * are lateinit and must be assigned before the lifecycle methods run.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import app.account.AccountFacade
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.helpers.applySchedulers
import app.helpers.fadeOut
import app.helpers.startActivity
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.myprofile.ui.FenriRixView
import app.dispatch5.TaskDispatcher as PresenterFunction
import app.queue.SavedQueueUseCase
import reward.badge.RewardBadgeRepository
import app.sync2.LoginDependencies as AccountFacadeImpl
import app.userload.UserLoadFunction
import app.dispatch3.UserFetcher.fetchUser as loadCurrentUser
import app.profile.ProfileCallback as AccountStateCallback
import com.galraro.data.fenririx.FenriRixService
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.reward.model.ListeningRewardStatus
import com.galraro.data.reward.model.RewardMessage
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.presentation.reward.view.RewardActivity
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity

/**
 * accountFacade is cast to AccountFacadeImpl in most methods, so the instance passed in must be
 * that type or those calls throw ClassCastException.
 */
class AccountPresenter(
    val accountFacade: AccountFacade,
    val savedQueueUseCase: SavedQueueUseCase,
    val analytics: AnalyticsTracker,
    val config: AppConfig
) : Presenter {

    /**
     * Reading view or router before assignment throws UninitializedPropertyAccessException; both
     * have the FenriRixView type, and router is the one used for navigation, login config and the
     * passcode toggle.
     */
    lateinit var view: FenriRixView
    lateinit var router: FenriRixView

    var refreshSubscription: io.reactivex.disposables.Disposable? = null
    var unreadRewardsSubscription: io.reactivex.disposables.Disposable? = null
    var listeningRewardSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * The Single fields keep a request across pause and resume; the Disposable fields keep only
     * the live subscription and are the ones onPause disposes.
     */
    var pendingAccountLoad: io.reactivex.Single<*>? = null
    var pendingRefresh: io.reactivex.disposables.Disposable? = null
    var parentalControlLoad: io.reactivex.Single<*>? = null
    var parentalControlSubscription: io.reactivex.disposables.Disposable? = null
    var pendingFamilyLoad: io.reactivex.Single<*>? = null
    var pendingFamilySubscription: io.reactivex.disposables.Disposable? = null
    var pendingRewardLoad: io.reactivex.Single<*>? = null
    var pendingRewardSubscription: io.reactivex.disposables.Disposable? = null

    /**
     * Switching the active family profile, and the profile-list work that a switch disposes before
     * it starts.
     */
    var switchProfileRequest: io.reactivex.Single<*>? = null
    var switchProfileDisposable: io.reactivex.disposables.Disposable? = null
    var loadProfilesDisposable: io.reactivex.disposables.Disposable? = null
    var addProfileDisposable: io.reactivex.disposables.Disposable? = null
    var editProfileDisposable: io.reactivex.disposables.Disposable? = null
    var removeProfileDisposable: io.reactivex.disposables.Disposable? = null
    var passcodeDisposable: io.reactivex.disposables.Disposable? = null
    var settingsDisposable: io.reactivex.disposables.Disposable? = null

    var user: User? = null
    var fenriRix: FenriRix? = null
    /**
     * Starts true and is cleared only in onCreate when the stored parental-control flag is on;
     * while it stays true, enabling parental control also starts the profile-list load.
     */
    var parentalLocked: Boolean = true

    /** The facade under the name the profile switch and the account view read it. */
    val interactor: AccountFacade get() = accountFacade

    /** The facade under the name the account callbacks read it. */
    val dependencies: AccountFacadeImpl get() = accountFacade as AccountFacadeImpl

    /** A family profile was removed: as the resumed removal's callback (kind 7) does. */
    fun initContainer(result: Any?) {
        // A null result is replaced by Unit, so the kind 7 callback always gets a non-null
        // argument.
        AccountPresenterCallback(this, 7).invoke(result ?: Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Showing the cached status lets the remaining time appear before the fetch started in
        // refreshData returns.
        if (config.listeningRewardsEnabled && !isUserLoggedOut()) {
            // Show the last stored listening reward status
            val lastStatus = ((accountFacade as AccountFacadeImpl).userRepository as UserRepository).preferences
                .get<ListeningRewardStatus>("last_listening_reward_status")
            if (lastStatus != null) {
                view.showRemainingTime(lastStatus.listeningSeconds)
            }
        }

        // Everything below concerns parental control, so with that feature off the profile panel
        // is left as the view built it.
        if (!config.parentalControlEnabled) return

        val firstLoadUser = ((accountFacade as AccountFacadeImpl).userRepository as UserRepository).user
        // The `!= true` test covers both a missing user and one without an active subscription.
        if (firstLoadUser?.hasActiveSub != true) return

        val fenriRixService = accountFacade.profileContext as FenriRixService
        // A missing preference counts as false and collapses the profiles; when it is on, the load
        // is only created here and onResume subscribes it.
        if (fenriRixService.preferences.get<Boolean>("parental_control_enabled") ?: false) {
            parentalLocked = false
            parentalControlLoad = createUserObservable()
            view.expandProfiles(false, true)
        } else {
            view.collapseProfiles(false, true)
        }

    }

    override fun onDestroy() { }

    override fun onResume() {
        refreshData()
        pendingRefresh = pendingAccountLoad?.subscribeBy(AccountPresenterCallback(this, 0), AccountPresenterCallback(this, 4))

        // A list load that refreshData has just started is subscribed once, not twice.
        parentalControlSubscription?.dispose()
        // Kind 5 receives the loaded result and kind 6 the error, the same pair
        // observeParentalControl uses.
        parentalControlSubscription = parentalControlLoad?.subscribeBy(AccountPresenterCallback(this, 5), AccountPresenterCallback(this, 6))

        pendingFamilySubscription = pendingFamilyLoad?.subscribeBy(AccountPresenterCallback(this, 7), AccountPresenterCallback(this, 8))

        pendingRewardSubscription = pendingRewardLoad?.subscribeBy(AccountPresenterCallback(this, 11), AccountPresenterCallback(this, 12))
    }

    /**
     * Only subscriptions are disposed; the Single fields stay, so a request that was pending at
     * pause is subscribed again in onResume.
     */
    override fun onPause() {
        refreshSubscription?.dispose()
        unreadRewardsSubscription?.dispose()
        listeningRewardSubscription?.dispose()
        pendingRefresh?.dispose()
        parentalControlSubscription?.dispose()
        pendingFamilySubscription?.dispose()
        pendingRewardSubscription?.dispose()
    }

    /**
     * The returned chain is kept in parentalControlLoad by its callers and subscribed with
     * callback kinds 5 and 6.
     */
    fun createUserObservable(): io.reactivex.Single<*> {
        val facade = accountFacade as AccountFacadeImpl
        val userSource = loadCurrentUser(facade.userRepository, false, 3)
        val filtered = ad.j(userSource, UserLoadFunction(facade, 19), 0)
        return ad.h_2(filtered, PresenterFunction(this, 28), 1)
            .applySchedulers()
    }

    fun isUserLoggedOut() : Boolean {
        val firstLoadUser = ((accountFacade as AccountFacadeImpl).userRepository as UserRepository).user
        // For example, a sub-profile with no logins counts as logged in, while a main profile with
        // a null or empty login list counts as logged out.
        return firstLoadUser == null || (firstLoadUser.logins.isNullOrEmpty() && !firstLoadUser.isSubProfile)
    }

    fun navigateToLogin() {
        // If both login flags are on, the plern selection wins; if neither is on, the call does
        // nothing.
        if(router.config.plernLoginEnabled) {
            router.context.startActivity(PlernLoginSelectionActivity::class, null, 4)
        } else if (router.config.richLoginEnabled) {
            router.context.startActivity(RichLoginSelectionActivity::class, null, 4)
        }
    }

    fun navigateToRewards() {
        this.router.context.startActivity(RewardActivity::class, null, 6)
    }

    fun setParentalControl(enable: Boolean, animate: Boolean) {
        if (enable) {
            val facade = accountFacade as AccountFacadeImpl
            // Parental control is turned on only once a passcode hash is stored; without one the
            // passcode screen is toggled and the profiles stay collapsed.
            if((facade.profileContext as FenriRixService).preferences.contains("parental_control_passcode_hash")) {
                analytics.trackAdjustEvent("o0luoq")
                facade.setParentalControlEnabled(enable)
                view.expandProfiles(true, animate)

                // When onCreate already found the flag on, the list load exists and is not started
                // a second time.
                if (parentalLocked) {
                    observeParentalControl()
                }
            } else {
                router.togglePasscode(true)
                view.collapseProfiles(true, animate)
            }
        } else {
            (accountFacade as AccountFacadeImpl).setParentalControlEnabled(enable)
            // Turning the control off needs no passcode check.
            view.collapseProfiles(true, animate)
        }
    }

    fun observeParentalControl() {
        // The old subscription is disposed first, so repeated calls leave only one list load
        // running.
        parentalControlSubscription?.dispose()
        parentalControlLoad = createUserObservable()
        parentalControlSubscription = parentalControlLoad!!.subscribeBy(AccountPresenterCallback(this, 5), AccountPresenterCallback(this, 6))
    }

    /**
     * The stored play queue, as the family-profile launcher's result reads it: after entering a
     * profile the queue is loaded again and handed to the player (AccountPresenterCallback 1).
     */
    @JvmField
    val profileSource: SavedQueueUseCase = savedQueueUseCase

    /** The reload button of the account's load-failed alert (ErrorAction 1): the account is loaded again. */
    fun confirm() = refreshData()

    /** The try-again button of the account's error alert (ErrorAction 3): the account state is loaded again. */
    fun reload(customerService: Boolean, animate: Boolean) = subscribeAccountState(customerService, animate)

    /**
     * Called from onResume and from the reload button; each load disposes its previous
     * subscription before starting, so repeated calls never run two copies of the same load.
     */
    fun refreshData() {
        subscribeAccountState(customerService = false, animate = false)

        if (config.rewardsEnabled) {
            unreadRewardsSubscription?.dispose()
            val facade = accountFacade as AccountFacadeImpl
            unreadRewardsSubscription = (facade.catalogueSource as RewardBadgeRepository).observeUnreadCount(RewardMessage.Status.UNREAD, false)
                .applySchedulers()
                .subscribeBy(AccountPresenterCallback(this, 2), AccountPresenterCallback(this, 3))
        }

        // When listening rewards are off or the user is logged out, the layout fades out instead
        // of being fetched.
        if (config.listeningRewardsEnabled && !isUserLoggedOut()) {

            listeningRewardSubscription?.dispose()
            listeningRewardSubscription = ((accountFacade as AccountFacadeImpl).userRepository as UserRepository).fetchListeningRewardStatus()
                .applySchedulers()
                .subscribeBy(AccountPresenterCallback(this, 9), AccountPresenterCallback(this, 10))

        } else {
            view.binding.listeningRewardsLayout.fadeOut(null)
        }

        // The family profiles listed are loaded again too, so one removed in its editor leaves the list.
        if (view.profilesLoaded) view.onResultOk()
    }

    /**
     * The logout callback runs before the session ends, and SplashActivity is started with
     * FLAG_ACTIVITY_CLEAR_TOP to drop the activities above it.
     */
    fun logOut() {
        view.onLogoutSelectedCallback?.invoke()
        (accountFacade as AccountFacadeImpl).sessionManager.logOut(true)
        this.router.context.startActivity(SplashActivity::class, false, { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
    }

    /**
     * customerService is passed to fetchContent and animate to both callbacks; kind 0 handles the
     * loaded state and kind 1 the error.
     */
    fun subscribeAccountState(customerService: Boolean, animate: Boolean) {
        refreshSubscription?.dispose()
        refreshSubscription = accountFacade.fetchContent(customerService)
            .applySchedulers()
            .subscribeBy(AccountStateCallback(this, animate, 0), AccountStateCallback(this, animate, 1))
    }

}
