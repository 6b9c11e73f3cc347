/*
 * Builds a profile settings screen as a custom Android view. The constructor inflates the layout,
 * checks that every listed view exists, and packs the named ones into a ViewAudioSettingsBinding.
 * It then takes the presenter, config and analytics from the application's component graph and
 * links the presenter to this view. Finally it wires click actions and shows or hides rows from
 * config flags and the current user. The three ProfileView overrides later update the switches
 * through the binding, and loadLocaleSettings sends the device language to the Usercentrics SDK.
 */
package app.myprofile.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.binding.ViewAudioSettingsBinding
import androidx.viewbinding.ViewBindings
import app.fenririx.callbacks.ViewBindingFunction as FenriRixCallback
import app.helpers.ViewUtils
import app.profile.ProfileView
import app.profile.SettingsPresenter
import app.tour.ui.ActionDispatcher
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import com.galraro.application.TunedApplication
import com.galraro.data.setting.model.AudioQuality
import com.galraro.data.user.UserRepository
import com.wang.avi.AVLoadingIndicatorView
import dagger.internal.Preconditions
import java.util.Locale

/**
 * Acts as the ProfileView for a SettingsPresenter and inherits its lifecycle handling from
 * LifecycleFrameLayout. Every dependency is resolved inside the constructor, so there is no
 * separate injection step.
 */
class AudioSettingsView : LifecycleFrameLayout, ProfileView {

    /**
     * Assigned in the constructor before any click action or lifecycle delegate is registered, so
     * those can rely on it.
     */
    lateinit var presenter: SettingsPresenter
    /**
     * Flags on this config decide which rows are visible; they are read only once, during
     * construction.
     */
    lateinit var config: AppConfig
    lateinit var analytics: AnalyticsTracker
    val binding: ViewAudioSettingsBinding
    /**
     * Starts as NORMAL in the constructor; no member shown here changes it.
     */
    var currentAudioQuality: AudioQuality

    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs) {
        // Inflated with attachToRoot false and then added by hand, so the root's layout params are
        // resolved against this FrameLayout before it becomes the only child.
        val layoutView = LayoutInflater.from(context).inflate(2131558898, this, false)
        addView(layoutView)

        // Every view of the layout must be present; the ones without a name are only checked.
        val signOutButton = layoutView.findRequired<Button>(2131362063)
        val switchProfileButton = layoutView.findRequired<Button>(2131362064)
        val clearCacheButton = layoutView.findRequired<Button>(2131362125)
        val headerContainer = layoutView.findRequired<FrameLayout>(2131362459)
        val footerContainer = layoutView.findRequired<FrameLayout>(2131362467)
        layoutView.findRequired<LinearLayout>(2131363016)
        layoutView.findRequired<LinearLayout>(2131363017)
        layoutView.findRequired<LinearLayout>(2131363018)
        layoutView.findRequired<LinearLayout>(2131363019)
        layoutView.findRequired<LinearLayout>(2131363021)
        layoutView.findRequired<LinearLayout>(2131363022)
        layoutView.findRequired<LinearLayout>(2131363026)
        layoutView.findRequired<LinearLayout>(2131363028)
        layoutView.findRequired<LinearLayout>(2131363029)
        layoutView.findRequired<LinearLayout>(2131363030)
        layoutView.findRequired<LinearLayout>(2131363031)
        layoutView.findRequired<LinearLayout>(2131363032)
        val aboutRow = layoutView.findRequired<LinearLayout>(2131363085)
        layoutView.findRequired<LinearLayout>(2131363086)
        layoutView.findRequired<LinearLayout>(2131363087)
        layoutView.findRequired<LinearLayout>(2131363090)
        layoutView.findRequired<LinearLayout>(2131363091)
        layoutView.findRequired<LinearLayout>(2131363092)
        layoutView.findRequired<LinearLayout>(2131363093)
        layoutView.findRequired<LinearLayout>(2131363094)
        val layoutInputmode3d = layoutView.findRequired<LinearLayout>(2131363097)
        layoutView.findRequired<LinearLayout>(2131363098)
        val layoutInputmode360 = layoutView.findRequired<LinearLayout>(2131363101)
        layoutView.findRequired<LinearLayout>(2131363102)
        val privacyRow = layoutView.findRequired<LinearLayout>(2131363105)
        val downloadQualityRow = layoutView.findRequired<LinearLayout>(2131363107)
        val termsRow = layoutView.findRequired<LinearLayout>(2131363109)
        val streamingQualityRow = layoutView.findRequired<LinearLayout>(2131363111)
        layoutView.findRequired<LinearLayout>(2131363113)
        val storageRow = layoutView.findRequired<LinearLayout>(2131363115)
        val layoutAutospin = layoutView.findRequired<LinearLayout>(2131363121)
        val layoutHelp = layoutView.findRequired<LinearLayout>(2131363122)
        val layoutEqualizerExtras = layoutView.findRequired<LinearLayout>(2131363123)
        val layoutEqualizer = layoutView.findRequired<LinearLayout>(2131363124)
        val layoutVideoQuality = layoutView.findRequired<LinearLayout>(2131363126)
        val layoutBluetooth = layoutView.findRequired<LinearLayout>(2131363127)
        val layoutVideoStreaming = layoutView.findRequired<LinearLayout>(2131363130)
        val frameAudioQuality = layoutView.findRequired<LinearLayout>(2131363132)
        val layoutErrorReporting = layoutView.findRequired<LinearLayout>(2131363133)
        val audioqualityLabel = layoutView.findRequired<LinearLayout>(2131363134)
        val layoutAppStartSelection = layoutView.findRequired<LinearLayout>(2131363135)
        val layoutPlaylist = layoutView.findRequired<LinearLayout>(2131363136)
        val layoutDolbydigital = layoutView.findRequired<LinearLayout>(2131363137)
        val loadingIndicator = layoutView.findRequired<AVLoadingIndicatorView>(2131363372)
        val secondaryLoadingIndicator = layoutView.findRequired<AVLoadingIndicatorView>(2131363378)
        layoutView.findRequired<SwitchCompat>(2131363826)
        val autoStartSwitch = layoutView.findRequired<SwitchCompat>(2131363827)
        val autoSyncSwitch = layoutView.findRequired<SwitchCompat>(2131363828)
        layoutView.findRequired<SwitchCompat>(2131363829)
        layoutView.findRequired<SwitchCompat>(2131363831)
        val mobileStreamingSwitch = layoutView.findRequired<SwitchCompat>(2131363832)
        layoutView.findRequired<SwitchCompat>(2131363842)
        layoutView.findRequired<SwitchCompat>(2131363843)
        layoutView.findRequired<SwitchCompat>(2131363844)
        layoutView.findRequired<SwitchCompat>(2131363845)
        val format = layoutView.findRequired<TextView>(2131363989)
        val audioQualityText = layoutView.findRequired<TextView>(2131363995)
        val languageText = layoutView.findRequired<TextView>(2131364006)
        val storageText = layoutView.findRequired<TextView>(2131364042)
        layoutView.findRequired<TextView>(2131364111)
        layoutView.findRequired<TextView>(2131364112)
        layoutView.findRequired<TextView>(2131364113)
        layoutView.findRequired<TextView>(2131364114)
        layoutView.findRequired<TextView>(2131364115)
        layoutView.findRequired<TextView>(2131364116)
        layoutView.findRequired<TextView>(2131364117)
        layoutView.findRequired<TextView>(2131364118)
        layoutView.findRequired<TextView>(2131364119)
        val versionText = layoutView.findRequired<TextView>(2131364120)
        layoutView.findRequired<TextView>(2131364143)

        // The layout's root must be a NestedScrollView, or this cast throws ClassCastException.
        // The argument order has to match the binding's constructor, because many parameters share
        // the LinearLayout type and a swap would still compile.
        binding = ViewAudioSettingsBinding(
            layoutView as NestedScrollView, signOutButton,
            switchProfileButton, clearCacheButton, headerContainer, footerContainer,
            aboutRow, layoutInputmode3d, layoutInputmode360, privacyRow,
            downloadQualityRow, termsRow, streamingQualityRow, storageRow,
            layoutAutospin, layoutHelp, layoutEqualizerExtras, layoutEqualizer,
            layoutVideoQuality, layoutBluetooth, layoutVideoStreaming, frameAudioQuality,
            layoutErrorReporting, audioqualityLabel, layoutAppStartSelection, layoutPlaylist,
            layoutDolbydigital, loadingIndicator, secondaryLoadingIndicator, autoStartSwitch,
            autoSyncSwitch, mobileStreamingSwitch, format, audioQualityText,
            languageText, storageText, versionText
        )
        currentAudioQuality = AudioQuality.NORMAL
        // The application context must be a TunedApplication, or the cast fails before any
        // dependency is read.
        val appComponent2 = (context.applicationContext as TunedApplication).createFactory()
        presenter = appComponent2.audiobookPresenterProvider2.get() as SettingsPresenter
        val appComponent = appComponent2.appComponent
        val appConfig = appComponent.appConfig
        // Dagger's check throws if the component handed back null, so config and analytics are
        // never left unassigned.
        Preconditions.checkNotNullFromProvides(appConfig)
        config = appConfig
        val tracker = appComponent.analyticsTracker
        Preconditions.checkNotNullFromProvides(tracker)
        analytics = tracker
        // The presenter gets this view under both view and boundView, and this happens before its
        // LifecycleDelegate is registered on the next line.
        presenter.view = this
        presenter.boundView = this
        lifecycleComponents.add(LifecycleDelegate(presenter))
        // All six rows use the same action class. They differ only in the trailing index, 0 to 5,
        // so changing an index changes which behavior a row triggers.
        ViewUtils.onClick(streamingQualityRow, SettingsRowAction(this, null, 0))
        ViewUtils.onClick(downloadQualityRow, SettingsRowAction(this, null, 1))
        ViewUtils.onClick(storageRow, SettingsRowAction(this, null, 2))
        ViewUtils.onClick(privacyRow, SettingsRowAction(this, null, 3))
        ViewUtils.onClick(termsRow, SettingsRowAction(this, null, 4))
        ViewUtils.onClick(aboutRow, SettingsRowAction(this, null, 5))
        // Switch profile and sign out share one suspend lambda class, told apart by index 0 and 1.
        // Clear cache uses a separate constructor with the context and the view in swapped order.
        ViewUtils.onClick(switchProfileButton, PresenterSuspendLambda(context, this, null, 0).asSuspend())
        ViewUtils.onClick(signOutButton, PresenterSuspendLambda(context, this, null, 1).asSuspend())
        ViewUtils.onClick(clearCacheButton, PresenterSuspendLambda(this, context, null).asSuspend())
        // The audio quality frame follows languageSettingEnabled, and the label binder is created
        // with index 0 here, while loadLocaleSettings uses index 1.
        ViewUtils.setVisible(frameAudioQuality, this.config.languageSettingEnabled, LanguageLabelBinder(this, 0), 2)
        ViewUtils.hide(audioqualityLabel, null)
        ViewUtils.show(layoutAppStartSelection, null)
        ViewUtils.show(layoutErrorReporting, null)
        ViewUtils.hide(layoutAutospin, null)
        ViewUtils.hide(layoutPlaylist, null)
        ViewUtils.hide(layoutHelp, null)
        ViewUtils.hide(layoutEqualizer, null)
        ViewUtils.hide(layoutEqualizerExtras, null)
        // The row needs a signed-in user with logins or a sub profile.
        val showVideoQuality = this.config.profileSettingsEnabled &&
            (presenter.settingsFacade.userRepository as UserRepository).currentUser.let { user ->
                user != null && (!user.logins.isNullOrEmpty() || user.isSubProfile)
            }
        ViewUtils.setVisible(layoutVideoQuality, showVideoQuality, null, 6)
        // The section shows if either input mode is on. For example, with 3D off and 360 on, the
        // section is visible, and the two lines after it show only the 360 row.
        val showVideoStreaming = this.config.inputMode3dEnabled || this.config.inputMode360Enabled
        ViewUtils.setVisible(layoutVideoStreaming, showVideoStreaming, null, 6)
        ViewUtils.hide(layoutBluetooth, null)
        ViewUtils.hide(layoutDolbydigital, null)
        ViewUtils.setVisible(layoutInputmode3d, this.config.inputMode3dEnabled, null, 6)
        ViewUtils.setVisible(layoutInputmode360, this.config.inputMode360Enabled, null, 6)
        // alternateFormatLabel only chooses which of two string resources the format TextView
        // shows.
        format.setText(if (this.config.alternateFormatLabel) 2131952817 else 2131951716)
    }

    fun loadLocaleSettings() {
        val context = context
        // ViewUtils decides which locale is used, and it is read from this view's context.
        val locale = ViewUtils.getLocale(context)
        // Only the language part of the locale, e.g. "en" of "en_us".
        val language = locale.toString().lowercase(Locale.getDefault())
        val labelBinder = LanguageLabelBinder(this, 1)
        // split always returns at least one element, so index 0 below cannot be out of range. For
        // example, "pt_BR" becomes "pt_br", then ["pt", "br"], and "pt" is passed on.
        val languageParts = language.split("_")

        // Both callbacks wrap the same LanguageLabelBinder (index 1) and differ only in wrapper
        // type and trailing number, so either outcome reaches that binder.
        com.usercentrics.sdk.Usercentrics.getInstance().changeLanguage(
            languageParts[0],
            FenriRixCallback(labelBinder, 10),
            ActionDispatcher(labelBinder, 13)
        )
    }

    /**
     * The listener is removed before setChecked, because setChecked fires OnCheckedChangeListener
     * and a programmatic update would otherwise look like a user toggle. A new listener with index
     * 1 is then attached.
     */
    override fun setAutoStartAllowed(allowed: Boolean) {
        val switchAutostart = binding.autoStartSwitch
        switchAutostart.setOnCheckedChangeListener(null)
        switchAutostart.setChecked(allowed)
        switchAutostart.setOnCheckedChangeListener(SettingsToggleListener(this, 1))
    }

    /**
     * Same detach, set, reattach order as the auto-start switch, but the listener index is 0. The
     * indices do not follow the order of these methods.
     */
    override fun setAutoSyncAllowed(allowed: Boolean) {
        val autosyncSwitch = binding.autoSyncSwitch
        autosyncSwitch.setOnCheckedChangeListener(null)
        autosyncSwitch.setChecked(allowed)
        autosyncSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 0))
    }

    /**
     * Same pattern again, with listener index 2 for the mobile streaming switch.
     */
    override fun setMobileStreamingAllowed(allowed: Boolean) {
        val mobileStreamingSwitch = binding.mobileStreamingSwitch
        mobileStreamingSwitch.setOnCheckedChangeListener(null)
        mobileStreamingSwitch.setChecked(allowed)
        mobileStreamingSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 2))
    }

    /**
     * The cast to T is unchecked, so the requested view type is not verified inside this function.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.findRequired(id: Int): T {
        // findChildViewById looks only through the children of this view, and never matches this
        // view itself.
        val view: View? = ViewBindings.findChildViewById(this, id)
        if (view != null) {
            return view as T
        }
        // Turns the numeric ID into its resource name so the exception names the missing view. A
        // lookup miss therefore fails construction instead of returning null.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
