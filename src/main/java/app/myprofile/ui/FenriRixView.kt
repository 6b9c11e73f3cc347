/*
 * Builds the account and profile screen as a lifecycle-aware frame layout. The initializer
 * inflates the layout and takes the presenter, config, translations and image manager from the
 * application component. It registers itself as the presenter's view and router, sets up the
 * profiles list and click handlers, and shows or hides rows from the config flags. The flags
 * profilesLoaded, awaitingPasscodeCheck and awaitingEmptyCheck tie the create-profile flow to the
 * asynchronous profile load: an action asked for before showProfiles runs is held back and
 * replayed there. The token receiver and the four result launchers are set up around construction
 * and dispatchCreate, and dispatchDestroy releases all of them.
 */
package app.myprofile.ui

import app.lifecycle.BaseActivity
import app.actions.ActionFunction as FlagAction
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import auth.AuthCompleteListener
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.translation.TranslationTextResolver
import com.galraro.data.user.UserRepository
import com.galraro.presentation.fenririx.view.EditFenriRixActivity
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.galraro.presentation.passcode.view.SetPasscodeActivity
import databinding.ProfileBinding
import ads.DialogHolder
import app.helpers.ViewUtils
import app.helpers.subscribeBy
import app.image.ThumborImageManager
import dagger.internal.Preconditions
import app.mydownloads2.IntentConfigurer
import app.sync2.LoginDependencies as UserInteractor
import app.ui.host.LifecycleFrameLayout
import app.ui.host.LifecycleDelegate
import app.login.facebook.ImeActionHandler
import app.passcode.PasscodeDialog
import app.profile.AccountPresenter
import app.feed.receivers.ReceiverDispatcher
import app.galsalin.AppConfig
import app.resources.ResourceUtils
import app.ui2.ConfirmationDialog
import recycler.ListItemAnimator as RecyclerItemAnimator
import java.util.concurrent.TimeUnit
import androidx.core.content.ContextCompat
import app.myprofile.ui.ErrorAction as ProfileAction
import app.myprofile.ui.ProfileActionCoroutine as ClickAction
import app.myprofile.ui.ActivityResultCallback as LauncherResultCallback

class FenriRixView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : LifecycleFrameLayout(context, attrs) {

    /**
     * Set to true or false only at the start of an animated expand or collapse; the non-animated
     * paths leave it unchanged.
     */
    @JvmField
    var expanded: Boolean = false
    /**
     * True once showProfiles has filled the adapter and false again after onResultOk clears it; it
     * decides whether a create-profile action runs now or is held back.
     */
    @JvmField
    var profilesLoaded = false
    /**
     * Set by onCreateProfileClicked while profiles are still loading; showProfiles then closes the
     * loading dialog and runs onAddProfileClicked. While it is set, expandProfiles skips its own
     * empty-list check.
     */
    @JvmField
    var awaitingPasscodeCheck = false
    /**
     * Cached passcode state, read in the initializer and again in onResultOk, and not on each
     * access.
     */
    @JvmField
    var passcodeEnabled = false
    /**
     * Set by a programmatic expandProfiles before the profiles arrive. showProfiles then opens
     * create-profile when the list is empty and no passcode is kept.
     */
    @JvmField
    var awaitingEmptyCheck = false

    var onLogoutSelectedCallback: (() -> Any?)? = null

    val binding: ProfileBinding
    /**
     * Listens for the token-updated broadcast from dispatchCreate until dispatchDestroy.
     */
    private val tokenReceiver: ReceiverDispatcher

    lateinit var presenter: AccountPresenter
    lateinit var config: AppConfig
    lateinit var translations: TranslationTextResolver
    lateinit var imageManager: ThumborImageManager

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the binding is
        // bound to that one root child.
        val root = LayoutInflater.from(context).inflate(2131558870, this, false)
        addView(root)
        binding = ProfileBinding.bind(root)
        tokenReceiver = ReceiverDispatcher(this, 4)

        // The cast fails with ClassCastException unless the application context is a
        // TunedApplication.
        val component = (context.applicationContext as TunedApplication).createFactory()
        presenter = component.factoryBitCodecsProvider.get() as AccountPresenter
        val appModule = component.appComponent
        val appConfig = appModule.appConfig
        // Each provided dependency is checked for null before it is assigned, so the lateinit
        // fields are always set once construction finishes.
        Preconditions.checkNotNullFromProvides(appConfig)
        config = appConfig
        val appTranslations = appModule.translationTextResolver
        Preconditions.checkNotNullFromProvides(appTranslations)
        translations = appTranslations
        val appImageManager = appModule.thumborImageManager
        Preconditions.checkNotNullFromProvides(appImageManager)
        imageManager = appImageManager

        val presenter = presenter
        // The presenter uses this view both to render and to navigate, so its callbacks land in
        // this class's public methods.
        presenter.view = this
        presenter.router = this
        // The passcode state must be read before any profile action can run, because
        // onCreateProfileClicked passes it on.
        passcodeEnabled = isPasscodeKept()

        val dimen = ResourceUtils.dimenPx(2131166129, context)
        val dividerDecoration = VerticalSpacingDecoration(dimen)

        // setHasFixedSize tells the list that adapter changes won't change its size, so
        // showProfiles resets the height and requests layout itself.
        with(binding.profilesList) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = RecyclerItemAnimator(this)
            adapter = FenriRixAdapter(imageManager,
                    ProfileAction(this@FenriRixView, 0),
                    ProfileAction(this@FenriRixView, 2),
                    ProfileAction(this@FenriRixView, 4),
                    ViewClickAction(this@FenriRixView, 5))
            addItemDecoration(dividerDecoration)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }

        // Each row gets a ClickAction carrying its own integer; the handling for each integer
        // lives in ClickAction.
        ViewUtils.onClick(binding.upgradeRow, ClickAction(this, null, 4))
        ViewUtils.onClick(binding.back, ClickAction(this, null, 5))
        ViewUtils.onClick(binding.myprofileWatchlistPm2Pipe, ClickAction(this, null, 6))
        ViewUtils.onClick(binding.close, ClickAction(this, null, 7))
        ViewUtils.onClick(binding.upsellDismiss, ClickAction(this, null, 8))
        ViewUtils.onClick(binding.cta, ClickAction(this, null, 0))
        ViewUtils.onClick(binding.changeFrequency, ClickAction(this, null, 1))
        ViewUtils.onClick(binding.preferences, ClickAction(this, null, 2))
        ViewUtils.onClick(binding.retryButton, ClickAction(this, null, 3))

        // These visibilities are worked out once, at construction, from config and the login state
        // at that moment; nothing shown here recomputes them later.
        ViewUtils.setVisible(binding.myprofileWatchlist, config.watchlistEnabled)
        ViewUtils.setVisible(binding.upgradeHeader, !config.upgradeHeaderHidden)
        ViewUtils.setVisible(binding.upgradeProfileHeader, config.newProfileMenu)
        ViewUtils.setVisible(binding.upgradeUpcomingHeader, config.newProfileMenu && false)
        ViewUtils.setVisible(binding.upgradeWatchlistHeader, config.newProfileMenu && false)
        ViewUtils.setVisible(binding.upgradeOtherHeader, config.newProfileMenu && false)
        // The login row needs login enabled, neither hidden flag set, and either guest
        // registration off or a signed-in user. For example, guestRegistration true with a
        // logged-out user hides it.
        ViewUtils.setVisible(binding.login,
                config.loginEnabled && (!config.guestRegistration || !presenter.isUserLoggedOut())
                        && !config.loginHidden && !config.loginMenuHidden,
                ViewClickAction(this, 6))
        ViewUtils.setVisible(binding.changePlan, config.changePlanEnabled)
        ViewUtils.setVisible(binding.myprofileSupport, config.supportEnabled)
        ViewUtils.setVisible(binding.myprofileWatchlistPm1, false)
        ViewUtils.setVisible(binding.myprofileWatchlistPm2, config.watchlistPmEnabled && !config.newProfileMenu)
        ViewUtils.setVisible(binding.myprofileWatchlistPm2Pipe,
                config.watchlistPmEnabled && config.newProfileMenu
                        && (!config.guestRegistration || !presenter.isUserLoggedOut()))
        ViewUtils.setVisible(binding.voucher, !config.guestRegistration || !presenter.isUserLoggedOut())
        // The register row also needs a current user with an active subscription; a null user
        // counts as false through the elvis. The casts on the interactor and repository throw if
        // the presenter holds other types.
        ViewUtils.setVisible(binding.register, config.registerEnabled
                && (((presenter.interactor as UserInteractor).userRepository as UserRepository)
                .currentUser?.hasActiveSub ?: false))

        binding.upsellBody1.text = translations.translate(context, "upgrade_title")
        binding.upsellBody2.text = translations.translate(context, "upgrade_description")
        binding.upsellDismiss.text = translations.translate(context, "upgrade_button")

        binding.tvEmail.setOnEditorActionListener(ImeActionHandler(this, 3))

        // Only the first true flag in this else-if chain applies, so grayCtaStyle being set
        // suppresses the header and title changes below.
        if (config.grayCtaStyle) {
            binding.cta.setBackgroundResource(2131230935)
            binding.cta.setTextColor(ContextCompat.getColor(context, R.color.option_selected_text))
        } else if (config.customHeader) {
            ViewUtils.hide(binding.divider, null)
            binding.header.setText(2131952918)
        } else if (config.customTitle) {
            ViewUtils.hide(binding.topMenu, null)
            ViewUtils.hide(binding.spacer, null)
            ViewUtils.show(binding.appTitle, null)
            binding.appSubtitle.setText(2131952247)
            // One dimension is written to both side margins through also, and the params are set
            // back so the button lays out again with them.
            val params = (binding.cta.layoutParams as ViewGroup.MarginLayoutParams)
            params.leftMargin =
                    ResourceUtils.dimenPx(2131165421, context).also {
                        params.rightMargin = it
                    }
            binding.cta.layoutParams = params
        }

        // A guest who is logged out sees a fixed string; otherwise the translated label is used,
        // with the resource string as fallback when translate returns null.
        if (config.guestRegistration && presenter.isUserLoggedOut()) {
            binding.upgradeText.text = context.getString(2131952379)
        } else {
            binding.upgradeText.text =
                    translations.translate(context, "user_upgrade_button") ?: context.getString(2131953101)
        }

        ViewUtils.onCheckedChange(binding.profilesSwitch, CheckedChangeAction(this, null, 0))

        // Adding the presenter as a lifecycle component lets it follow this view's dispatched
        // lifecycle.
        lifecycleComponents.add(LifecycleDelegate(presenter))
    }

    /**
     * Property initializers run in declaration order after the init block above, so these
     * launchers are registered only after the initializer finishes. Each uses a fixed key built
     * from the class name, and registering by key this way requires the explicit unregister in
     * dispatchDestroy.
     */
    private val enterProfileLauncher =
            (context as BaseActivity).activityResultRegistry.register(
                    FenriRixView::class.java.name + "_enterProfileLauncher",
                    androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(this, 0))

    val editProfileLauncher =
            (context as BaseActivity).activityResultRegistry.register(
                    FenriRixView::class.java.name + "_editProfileLauncher",
                    androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(this, 1))

    private val createProfileLauncher =
            (context as BaseActivity).activityResultRegistry.register(
                    FenriRixView::class.java.name + "_createProfileLauncher",
                    androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(this, 2))

    /**
     * Results from the set-passcode screen go to an AuthCompleteListener rather than a
     * LauncherResultCallback.
     */
    val setPasscodeLauncher =
            (context as BaseActivity).activityResultRegistry.register(
                    FenriRixView::class.java.name + "_setPasscodeLauncher",
                    androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), AuthCompleteListener(5, this, context))

    override fun dispatchCreate(savedState: Bundle?) {
        super.dispatchCreate(savedState)
        ViewUtils.registerReceiverCompat(context, tokenReceiver, IntentFilter("com.galraro.android.TOKEN_UPDATED"))
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered, so
     * this expects dispatchCreate to have run first.
     */
    override fun dispatchDestroy() {
        super.dispatchDestroy()
        context.unregisterReceiver(tokenReceiver)
        editProfileLauncher.unregister()
        enterProfileLauncher.unregister()
        createProfileLauncher.unregister()
        setPasscodeLauncher.unregister()
    }

    fun hideLoading() {
        ViewUtils.hide(binding.loadingOverlay, null)
    }

    /**
     * Any open shared dialog is closed and cleared before the landing screen is launched.
     */
    fun openFenriRixLanding() {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        ViewUtils.launchForResult(context, FenriRixLandingActivity::class, enterProfileLauncher,
                false, IntentConfigurer(9))
    }

    /**
     * Turning the switch on starts the set-passcode screen; turning it off opens a PasscodeDialog
     * instead of changing anything directly.
     */
    fun togglePasscode(on: Boolean) {
        if (on) {
            ViewUtils.launchForResult(context, SetPasscodeActivity::class, setPasscodeLauncher)
        } else {
            PasscodeDialog(context, ViewClickAction(this, 2)).show()
        }
    }

    /**
     * Profiles are appended to the adapter's list and not swapped in, so a second call without
     * onResultOk's clear would show each profile twice.
     */
    fun showProfiles(profiles: List<FenriRix>) {
        ViewUtils.hide(binding.loadingIndicator, null)
        val profilesList = binding.profilesList
        ViewUtils.show(profilesList, null)
        ViewUtils.hide(binding.progress3, null)
        val adapter = profilesList.adapter as FenriRixAdapter
        val list = adapter.profiles
        (list as MutableList<FenriRix>).addAll(profiles)
        adapter.notifyDataSetChanged()
        // The count text is formatted from the list size after the append and the number 3.
        binding.profilesCount.text = context.getString(2131952160, list.size, 3)
        profilesLoaded = true
        profilesList.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        profilesList.requestLayout()

        // A held-back create-profile request takes priority over the empty check. Each branch
        // closes the loading dialog and clears its own flag after it runs.
        if (awaitingPasscodeCheck) {
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
            onAddProfileClicked(passcodeEnabled)
            awaitingPasscodeCheck = false
        } else if (awaitingEmptyCheck) {
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
            // no profiles yet and no passcode set
            if (list.isEmpty() && !passcodeEnabled) {
                onCreateProfileClicked()
            }
            awaitingEmptyCheck = false
        }
    }

    /**
     * Shows whole hours and the minutes left over, dropping the seconds. For example, 5400 seconds
     * gives hours 1 and minutes 90 mod 60 = 30, and 3599 seconds gives 0 hours and 59 minutes.
     */
    fun showRemainingTime(seconds: Int) {
        ViewUtils.show(binding.remainingTimeLayout, null)

        val remainingTime = binding.remainingTime
        val string = SpannableStringBuilder()

        val hours = TimeUnit.SECONDS.toHours(seconds.toLong()).toInt()
        val minutes =
                TimeUnit.SECONDS.toMinutes(seconds.toLong()).mod(60L).toInt()

        val hrsBlock =
                context.resources.getQuantityString(2131820548, hours, hours)
        val minBlock = context.resources.getQuantityString(2131820549, minutes,
                minutes)

        string.append(context.getString(2131952241, hrsBlock, minBlock))

        // The size span runs from the start of the hours text to the end of the minutes text, both
        // found by their first occurrence in the formatted string.
        val hrsIndex = string.indexOf(hrsBlock)
        val minIndex = string.indexOf(minBlock)
        val minEnd = minIndex + minBlock.length

        // 22 is converted from scaled pixels to pixels through scaledDensity, which is why the
        // span is built with dip false.
        val size =
                (22 * context.resources.displayMetrics.scaledDensity).toInt()
        string.setSpan(
                AbsoluteSizeSpan(size, false),
                hrsIndex, minEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        remainingTime.text = string
    }

    fun collapseProfiles(animated: Boolean, fromUser: Boolean) {
        // The listener is detached while isChecked is set in code, so the change doesn't fire the
        // switch action again, and is attached again afterwards.
        if (binding.profilesSwitch.isChecked && fromUser) {
            val profilesSwitch = binding.profilesSwitch
            profilesSwitch.setOnCheckedChangeListener(null)
            profilesSwitch.isChecked = false
            ViewUtils.onCheckedChange(profilesSwitch, CheckedChangeAction(this, null, 1))
        }

        val container = binding.profilesContainer
        // The animated path shrinks the container to height 0 over 300 ms and reports the end to a
        // ViewClickAction; the non-animated path only hides it.
        if (animated) {
            expanded = false
            ViewUtils.animateHeight(container, 300,
                    targetHeight = 0,
                    listener = ViewClickAction(this, 0))
        } else {
            ViewUtils.hide(container, null)
        }
    }

    fun expandProfiles(animated: Boolean, fromUser: Boolean) {
        if (!binding.profilesSwitch.isChecked && fromUser) {
            val profilesSwitch = binding.profilesSwitch
            profilesSwitch.setOnCheckedChangeListener(null)
            profilesSwitch.isChecked = true
            ViewUtils.onCheckedChange(profilesSwitch, CheckedChangeAction(this, null, 2))
        }

        with(binding.profilesContainer) {
            if (animated) {
                expanded = true
                ViewUtils.show(this, null)
                // measure(0, 0) passes UNSPECIFIED for both sides, so measuredHeight is the
                // container's natural height, which becomes the animation target.
                measure(0, 0)
                ViewUtils.animateHeight(this, 300, measuredHeight,
                        listener = ViewClickAction(this@FenriRixView, 1))
            } else {
                ViewUtils.show(this, null)
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Only a programmatic expand starts the automatic create-profile: at once if loaded, or
        // through awaitingEmptyCheck if not. It is skipped while awaitingPasscodeCheck is set,
        // because showProfiles handles that case.
        if (!fromUser && !awaitingPasscodeCheck) {
            if (profilesLoaded) {
                // no profiles yet and no passcode set
                if ((binding.profilesList.adapter as FenriRixAdapter).profiles.isEmpty() && !passcodeEnabled) {
                    onCreateProfileClicked()
                }
            } else {
                // wait for profiles to be loaded
                awaitingEmptyCheck = true
            }
        }
    }

    /**
     * With no profiles and isAllowMultiple false, the create screen opens directly; otherwise a
     * confirmation dialog comes first. For example, zero profiles and no passcode open the create
     * screen directly, while one existing profile or a kept passcode shows the dialog.
     */
    fun onAddProfileClicked(isAllowMultiple: Boolean) {
        val profiles = (binding.profilesList.adapter as FenriRixAdapter).profiles
        if (profiles.isEmpty() && !isAllowMultiple) {
            ViewUtils.launchForResult(context, EditFenriRixActivity::class, createProfileLauncher,
                    false, FlagAction(true, 3))
        } else {
            val dialog = ConfirmationDialog(context, FlagAction(isAllowMultiple, 2))
            // The allowed form's Confirm opens the create screen (no passcode was just set); the other form only closes.
            if (isAllowMultiple) dialog.onButtonClick = {
                ViewUtils.launchForResult(context, EditFenriRixActivity::class, createProfileLauncher, false, FlagAction(false, 3))
            }
            dialog.show()
        }
    }

    /**
     * The create-profile action (the list's create row, or the page opened with no profiles and no
     * passcode): with the profiles loaded the add flow starts at once, with the passcode state;
     * before that the loading dialog shows and showProfiles runs the add flow once they arrive.
     */
    fun onCreateProfileClicked() {
        if (profilesLoaded) {
            onAddProfileClicked(passcodeEnabled)
        } else {
            awaitingPasscodeCheck = true
            showLoadingDialog()
        }
    }

    /** The spinner over the screen while a family profile loads (the one DialogHolder keeps; the callbacks clear it too). */
    /** The warning before logging out with offline reward time left: logging out ends that time. */
    /** Shows a loaded profile cover image behind the screen's header. */
    fun setCoverImage(cover: android.graphics.Bitmap) {
        // Wrapping the bitmap with this view's resources gives the drawable the screen's density.
        binding.header.background = android.graphics.drawable.BitmapDrawable(resources, cover)
    }

    fun buildLogOutWarning(builder: androidx.appcompat.app.AlertDialog.Builder) {
        builder.setTitle(R.string.logout_reward_warning_title)
        builder.setMessage(R.string.logout_reward_warning_message)
        // Only the positive button logs out; the cancel button has no listener and just closes the
        // dialog.
        builder.setPositiveButton(R.string.logout_reward_warning_confirm) { _, _ -> presenter.logOut() }
        builder.setNegativeButton(android.R.string.cancel, null)
    }

    fun showLoadingDialog() = DialogHolder.show(context, false)

    /**
     * A family profile was created (the create-profile launcher came back OK), or the page's data is
     * refreshed (AccountPresenter.refreshData): the list is emptied and the profiles are loaded again,
     * so a new one shows and a removed one leaves (AccountPresenterCallback 5 and 6).
     */
    fun onResultOk() {
        // profilesLoaded goes back to false here, so create-profile actions wait for the next
        // showProfiles; the awaiting flags are left as they are.
        passcodeEnabled = isPasscodeKept()
        val adapter = binding.profilesList.adapter as FenriRixAdapter
        (adapter.profiles as MutableList<FenriRix>).clear()
        adapter.notifyDataSetChanged()
        profilesLoaded = false
        presenter.observeParentalControl()
    }

    /**
     * Whether a passcode is kept, as [passcodeEnabled] holds it: read when the page opens and when its list is loaded
     * again, not when a passcode is first set here, so that the first profile's create screen then opens at once (and
     * says the passcode was set); once one is kept, each new profile is confirmed first.
     */
    private fun isPasscodeKept() = (presenter.dependencies.profileContext as com.galraro.data.fenririx.FenriRixService)
            .preferences.contains("parental_control_passcode_hash")

    /**
     * Closes and clears the shared dialog, the same pair of steps the other paths in this class
     * run inline.
     */
    fun dismissLoadingDialog() {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }

    /**
     * Removes the family profile [id] once its delete was confirmed (MultiActionLambda kind 7): the
     * signed-in user's delete request runs as the presenter's family load, and its callbacks
     * (AccountPresenterCallback 7 and 8) take the profile off the list or show the error. A load
     * already running leaves the tap unanswered, as the profile switch does.
     */
    fun deleteFenriRix(id: Int) {
        val presenter = presenter
        if (presenter.pendingFamilyLoad != null) return
        val facade = presenter.dependencies
        // With no signed-in user it returns before the loading dialog is shown, so nothing is left
        // to dismiss.
        val primaryUserId = facade.userRepository.currentUser?.userId ?: return
        // The callback removes the presenter's chosen profile from the list, so it is recorded first.
        presenter.fenriRix = (binding.familyProfilesList.adapter as? FenriRixAdapter)?.profiles?.firstOrNull { it.id == id }
        val request = app.helpers.fromSource(facade.profileContext.deleteProfile(primaryUserId, id))
        // The loading dialog is shown before the request is subscribed, and the callbacks run
        // after it.
        showLoadingDialog()
        // Recording the pending load makes a second delete or a profile switch return early at the
        // guard until the callbacks run.
        presenter.pendingFamilyLoad = request
        presenter.pendingFamilySubscription = request.subscribeBy(
            app.profile.AccountPresenterCallback(presenter, 7),
            app.profile.AccountPresenterCallback(presenter, 8)
        )
    }
}
