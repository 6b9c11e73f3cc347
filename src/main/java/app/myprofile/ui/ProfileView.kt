/*
 * Builds the profile screen as a frame layout. It inflates one layout and binds its children by
 * id, so construction fails if any of them is missing. It then gets the presenter and the config
 * from the application's factory and makes itself the presenter's view and router. Each row gets a
 * click action keyed by a case number, and some rows are shown or hidden from config flags. The
 * presenter is hooked to this view's lifecycle last, once everything it reads is in place. The
 * language row's tap count and its handler are also kept here.
 */
package app.myprofile.ui

import app.helpers.onClick
import app.galsalin.AppConfig
import app.helpers.openCustomTab
import app.helpers.setVisible
import app.profile.BaseDialog as ProfileLifecycleListener
import app.profile.ProfilePresenter
import app.myprofile.ui.ProfileActionHandler as ProfileClickAction
import app.profile.ProfileView as ProfileViewContract
import dagger.internal.Preconditions
import android.app.Activity
import android.content.Context
import app.bottomsheet.model.BottomSheetOption
import app.helpers.ViewUtils
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.galraro.application.TunedApplication
import com.galraro.presentation.view.HorizontalSeparator
import app.binding.SettingsBinding
import androidx.viewbinding.ViewBindings
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout

class ProfileView @JvmOverloads constructor(
  context: Context,
  conf: AttributeSet? = null
) : LifecycleFrameLayout(context, conf), ProfileViewContract, ProfileLifecycleListener {

  /**
   * Backing store for languageTapCount, starting at 0.
   */
  var counter: Int = 0
  val binding: SettingsBinding

  /** The binding under the name the presenter reads it by. */
  val vb: SettingsBinding get() = binding
  /**
   * A handler on the main looper, exposed as languageTapHandler.
   */
  val mainHandler: Handler
  lateinit var presenter: ProfilePresenter
  lateinit var config: AppConfig

  init {
    // The layout is inflated without attaching, then added by hand as this frame's only child.
    val view = LayoutInflater.from(context).inflate(2131558899, this, false)
    addView(view)
    // The arguments must follow SettingsBinding's constructor order. A mistake in type or id shows
    // up at runtime as an exception from requireChild, not at compile time.
    binding = SettingsBinding(
      view as NestedScrollView,
      view.requireChild<FrameLayout>(2131362133),
      view.requireChild<FrameLayout>(2131362134),
      view.requireChild<FrameLayout>(2131362137),
      view.requireChild<FrameLayout>(2131362138),
      view.requireChild<FrameLayout>(2131362147),
      view.requireChild<FrameLayout>(2131362148),
      view.requireChild<FrameLayout>(2131362151),
      view.requireChild<FrameLayout>(2131362152),
      view.requireChild<FrameLayout>(2131362154),
      view.requireChild<FrameLayout>(2131362163),
      view.requireChild<FrameLayout>(2131362164),
      view.requireChild<FrameLayout>(2131362171),
      view.requireChild<FrameLayout>(2131362172),
      view.requireChild<FrameLayout>(2131362173),
      // the separator must exist but is not kept in the binding
      view.requireChild<FrameLayout>(2131362177).also { view.requireChild<HorizontalSeparator>(2131362669) },
      view.requireChild<LinearLayout>(2131362872),
      view.requireChild<LinearLayout>(2131362873),
      view.requireChild<LinearLayout>(2131362874),
      view.requireChild<LinearLayout>(2131362883),
      view.requireChild<LinearLayout>(2131362888),
      view.requireChild<LinearLayout>(2131362909),
      view.requireChild<LinearLayout>(2131362910),
      // this layout must exist but is not kept in the binding
      view.requireChild<LinearLayout>(2131362922).also { view.requireChild<LinearLayout>(2131363100) },
      view.requireChild<LinearLayout>(2131363103),
      view.requireChild<LinearLayout>(2131363104),
      view.requireChild<LinearLayout>(2131363106),
      view.requireChild<LinearLayout>(2131363116),
      view.requireChild<LinearLayout>(2131363117),
      view.requireChild<LinearLayout>(2131363119),
      view.requireChild<LinearLayout>(2131363120),
      view.requireChild<LinearLayout>(2131363139),
      view.requireChild<TextView>(2131363934),
      view.requireChild<TextView>(2131364271),
      view.requireChild<TextView>(2131364272)
    )
    mainHandler = Handler(Looper.getMainLooper())
    // The application context must be a TunedApplication, otherwise the cast throws and the view
    // cannot be built.
    val applicationComponent = ((context.applicationContext) as TunedApplication).createFactory()
    presenter = applicationComponent.profilePresenterProvider.get() as ProfilePresenter
    val appConfig = applicationComponent.appComponent.appConfig
    // Construction stops with an exception if the provided config is null.
    Preconditions.checkNotNullFromProvides(appConfig)
    config = appConfig
    // The presenter calls back into this view for both its view and router roles.
    presenter.view = this
    presenter.router = this

    // Fills the version text from a format string resource with two arguments.
    binding.versionTextView.text = context.getString(2131953250, "2.3.4", 1118)
    // The third argument picks what the action does. The sixteen rows use 0 through 15, each once,
    // so a new row needs an unused number.
    binding.myMusicLayout.onClick(ProfileClickAction(this, null, 7))
    binding.allTracksLayout.onClick(ProfileClickAction(this, null, 8))
    binding.artistsLayout.onClick(ProfileClickAction(this, null, 9))
    binding.albumsLayout.onClick(ProfileClickAction(this, null, 10))
    binding.tvShowsLayout.onClick(ProfileClickAction(this, null, 11))
    binding.yourStuffLayout.onClick(ProfileClickAction(this, null, 12))
    binding.playlistsLayout.onClick(ProfileClickAction(this, null, 13))
    binding.channelsLayout.onClick(ProfileClickAction(this, null, 14))
    binding.radioLayout.onClick(ProfileClickAction(this, null, 15))
    binding.searchLayout.onClick(ProfileClickAction(this, null, 0))
    binding.menuLayout.onClick(ProfileClickAction(this, null, 1))
    binding.genresLayout.onClick(ProfileClickAction(this, null, 2))
    binding.profileLayout.onClick(ProfileClickAction(this, null, 3))
    binding.downloadContainer.onClick(ProfileClickAction(this, null, 4))
    binding.upgradeLayout.onClick(ProfileClickAction(this, null, 5))
    binding.versionTextView.onClick(ProfileClickAction(this, null, 6))

    binding.premiumSignupIcon.setVisible(config.phoneNumberEnabled)
    binding.premiumSignupLabel.setVisible(config.phoneNumberEnabled)
    // The premium icon and the premium label with username are alternatives: the icon shows only
    // when premium is off.
    binding.premiumIcon.setVisible(!config.premiumEnabled)
    binding.premiumLabel.setVisible(config.premiumEnabled)
    binding.premiumUsername.setVisible(config.premiumEnabled)
    binding.family.setVisible(config.familyProfilesEnabled)
    // These two are hidden whatever the config says.
    binding.followSeparator.setVisible(false)
    binding.podcastsLayout.setVisible(false)

    // Added last, so the presenter gets lifecycle events only after the binding, config and click
    // actions are set.
    lifecycleComponents.add(LifecycleDelegate(presenter))
  }

  /**
   * On resume both item containers are redrawn and measured again after the base class has handled
   * the resume.
   */
  override fun dispatchResume() {
    super.dispatchResume()
    binding.myMusicItems.apply {
      invalidate()
      requestLayout()
    }
    binding.allMusicItems.apply {
      invalidate()
      requestLayout()
    }
  }

  fun openUrl(url: String, useBigButtons: Boolean) {
    // The url is parsed as is, with no check, and opened in a custom tab.
    context.openCustomTab(Uri.parse(url), useBigButtons)
  }

  fun openWebPage(url: String, useBigButtons: Boolean) = openUrl(url, useBigButtons)

  /** The terms and conditions, opened in the PDF viewer: their link and the viewer's title. */
  fun putPdfExtras(intent: android.content.Intent) {
    // The keys are plain strings, so they must match the ones the opened viewer reads.
    intent.putExtra("url_key", context.getString(com.galraro.R.string.link_terms))
    intent.putExtra("title_key", context.getString(com.galraro.R.string.wizard_terms_condition_header))
  }

  /** The language row's tap count and the handler that resets it, under the names the row action reads. */
  var languageTapCount: Int by this::counter
  val languageTapHandler: Handler get() = mainHandler

  /**
   * A language picked in the hidden picker: a language other than [currentLanguage] is kept as the
   * app language and the screen is built again in it.
   */
  fun onLanguageSelected(currentLanguage: String, selected: Any?) {
    // A non-BottomSheetOption throws on the cast, and a null payload ends the call with nothing
    // saved.
    val code = (selected as BottomSheetOption).payload ?: return
    // The match is by prefix: with "en-US" current, picking "en" changes nothing.
    if (currentLanguage.startsWith(code)) return
    // The language is saved first. The screen is rebuilt only when the context is an Activity, so
    // elsewhere the choice is kept but not shown yet.
    ViewUtils.persistLanguage(context.applicationContext, code)
    (context as? Activity)?.recreate()
  }

  /**
   * Finds the child by id and casts it to T. A missing id throws NullPointerException naming the
   * resource, and a view of another type throws ClassCastException.
   */
  private inline fun <reified T : View> View.requireChild(id: Int): T =
    ViewBindings.findChildViewById<View>(this, id) as T?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
