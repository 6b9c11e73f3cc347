/*
 * Runs the onboarding screen where the user picks tags and, when the config allows it, atmosphere
 * tags. The binding and the two result launchers are set up before onCreate, because
 * registerForActivityResult must be called before the activity starts. onCreate takes the
 * presenter and its services from the application's factory, makes this activity the presenter's
 * view and router, and fills both three-column tag grids. The presenter then calls back into
 * onSuccess, showError and onPreferencesSaved.
 */
package com.galraro.presentation.initialisation.view

import app.actions.PreferencesNavigationCoroutine
import app.actions.PreferencesOnboardingBinder
import app.actions.PreferencesResultCallback
import app.actions.TagSelectionAdapter
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import app.helpers.addBackCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import dagger.internal.Preconditions
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.PreferencesOnboardingBinding
import app.ui2.GridSpacingDecoration
import extensions.lazyValue
import app.helpers.onClick as onClickLaunch
import app.tour.ui.ActionDispatcher
import app.image.ThumborImageManager
import kotlinx.coroutines.Dispatchers
import androidx.activity.result.ActivityResultLauncher
import app.onboarding.PreferencesOnboardingCallback
import app.onboarding.PreferencesOnboardingPresenter
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.helpers.hide
import app.helpers.setVisible
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher

class PreferencesOnboardingActivity : LifecycleActivity() {
  /**
   * Built on first access; the setContentView call in onCreate is that first access, so the views
   * exist from then on.
   */
  val binding: PreferencesOnboardingBinding by lazyValue { PreferencesOnboardingBinder(this, 1).invoke() as PreferencesOnboardingBinding }
  /**
   * Both launchers use the same callback class and differ only in the int they pass.
   */
  val tagsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PreferencesResultCallback(this, 0))
  val atmosphereLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PreferencesResultCallback(this, 1))

  /**
   * Assigned in onCreate, so reading it before onCreate throws
   * UninitializedPropertyAccessException.
   */
  lateinit var presenter: PreferencesOnboardingPresenter

  lateinit var imageManager: ThumborImageManager

  lateinit var translations: TranslationTextResolver

  lateinit var config: AppConfig

  /** The form's state the category result reads: while readOnly, no dependent input is shown. */
  val state = FormState()

  class FormState {
    var readOnly: Boolean = false
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    // Throws ClassCastException if the application is not a TunedApplication.
    val component = (applicationContext as TunedApplication).createFactory()
    presenter = component.trackPresenterProvider.get() as PreferencesOnboardingPresenter
    val core = component.appComponent
    val tmpImageManager = core.thumborImageManager
    // Dagger's checkNotNull throws NullPointerException here if the component gives null, so the
    // lateinit field is never left unassigned.
    Preconditions.checkNotNull(tmpImageManager)
    imageManager = tmpImageManager
    val tmpTranslations = core.translationTextResolver
    Preconditions.checkNotNull(tmpTranslations)
    translations = tmpTranslations
    val tmpConfig = core.appConfig
    Preconditions.checkNotNull(tmpConfig)
    config = tmpConfig
    val title = translations.translate(this, "onboarding_tags")?.toString()
    val subtitle = translations.translate(this, "onboarding_tags_atmosphere")?.toString()

    presenter.view = this
    presenter.router = this
    if (title != null) presenter.firstSelectionKey = title
    // When atmosphere tags are off, the second key is never set and the atmosphere title and
    // section are hidden.
    if (presenter.config.atmosphereTagsEnabled) {
      if (subtitle != null) presenter.secondSelectionKey = subtitle
    } else {
      binding.atmosphereTitle.hide(null)
      binding.atmosphereSection.hide(null)
    }
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setTitle(getString(R.string.title_personalise))
    // The four buttons share one coroutine type and are told apart only by the last argument.
    binding.categoryRow.onClickLaunch(PreferencesNavigationCoroutine(this, null, 0))
    binding.lvgCountries.onClickLaunch(PreferencesNavigationCoroutine(this, null, 1))
    binding.lvgCategories.onClickLaunch(PreferencesNavigationCoroutine(this, null, 2))
    binding.doneButton.onClickLaunch(PreferencesNavigationCoroutine(this, null, 3))
    // The sub-category layout is hidden when the config hides the skip option; the binder runs
    // only when it is shown.
    binding.subCategoryLayout.setVisible(!config.hideOnboardingSkip, onShown = PreferencesOnboardingBinder(this, 0))
    val emailInput = binding.otherInput
    val emailWatcher = __TextWatcher(Dispatchers.Main)
    binding.locationContainer.setBackgroundResource(R.drawable.bg_button_loading)
    emailInput.addTextChangedListener(emailWatcher)
    // Both hints are formatted with the number 2.
    binding.tagsHint.text = getString(R.string.preferences_onboarding_tag_selection, 2)
    binding.atmosphereHint.text = getString(R.string.preferences_onboarding_tag_selection, 2)
    val dimension1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
    // Each dp value is rounded down on its own. At density 2.0 this gives 32 − 8 = 24 px. At 1.33
    // it gives 21 − 5 = 16 px.
    val dimension2 = dimension1 - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
    binding.tagsList.setPadding(dimension2, dimension2, dimension2, dimension2)
    binding.tagsList.layoutManager = GridLayoutManager(this, 3)
    binding.tagsList.adapter = TagSelectionAdapter(imageManager, 2, 4, 16, null)
    // The decoration gets the same 3 as the span count above.
    binding.tagsList.addItemDecoration(GridSpacingDecoration(3, 4))
    binding.atmosphereList.setPadding(dimension2, dimension2, dimension2, dimension2)
    binding.atmosphereList.layoutManager = GridLayoutManager(this, 3)
    binding.atmosphereList.adapter = TagSelectionAdapter(imageManager, 2, 4, 16, null)
    binding.atmosphereList.addItemDecoration(GridSpacingDecoration(3, 4))
    // The presenter joins the lifecycle only after every view and adapter is set.
    components.add(LifecycleDelegate(presenter))
    // Back presses go to the dispatcher and do not close the screen directly.
    addBackCallback(onBackPressedDispatcher, ActionDispatcher(this, 10))
  }

  /** The preferences are saved: on to the landing screen, as the screen's content-done callback does. */
  fun onSuccess() = PreferencesOnboardingCallback(presenter, 2).invoke(Unit)

  /** Saving failed: the views reset and the error is shown, as the screen's content-error callback does. */
  fun showError(error: Throwable) = PreferencesOnboardingCallback(presenter, 3).invoke(error)

  /** The tags are saved: the submit progress goes before the screen moves on. */
  fun onPreferencesSaved() = resetViews()

  /**
   * Nothing in this class shows these two views again after this call.
   */
  fun resetViews() {
    binding.contentView.hide(null)
    ViewUtils.makeInvisible(binding.overlayView, null)
  }
}
