/*
 * Shows advanced-search results in a vertical list and lets the user act on them. onCreate takes
 * the presenter, image manager and config from a factory built by the application, and points the
 * presenter's view at this activity. It then builds the list adapter and the click handlers, each
 * created with this activity and an index. updateButtonState reads the adapter installed there, so
 * it only works after onCreate has run. The presenter follows the activity lifecycle through
 * LifecycleDelegate, and the menu's home item closes the screen through Navigator.
 */
package com.galraro.presentation.search.view

import app.search.ui.SearchResultsAdapter
import app.search.ui.SearchResultsLambda

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.user.UserRepository
import app.galsalin.AppConfig
import databinding.ListScreenBinding
import extensions.applyClick
import app.image.ThumborImageManager
import dagger.internal.Preconditions
import navigation.Navigator
import app.search.handlers.AdvancedSearchPresenter
import app.helpers.setVisible

class AdvancedSearchResultsActivity : LifecycleActivity() {

  lateinit var presenter: AdvancedSearchPresenter

  val binding by lazy { ListScreenBinding.inflate(layoutInflater) }

  lateinit var imageManager: ThumborImageManager
  lateinit var config: AppConfig

  /**
   * Derives the footer text and the floating button from the adapter. With no hidden ids the
   * button is dimmed to half opacity and disabled; otherwise it is fully opaque and enabled. The
   * cast fails if the list has no SearchResultsAdapter yet.
   */
  fun updateButtonState() {
    val adapter = binding.recyclerList.adapter as SearchResultsAdapter
    binding.footerText.setText(if (adapter.allSongsHidden()) R.string.all_songs_hidden else R.string.all_quality_songs_hidden)
    binding.fabButton.alpha = if (adapter.hiddenIds.isEmpty()) 0.5f else 1.0f
    binding.fabButton.isEnabled = !adapter.hiddenIds.isEmpty()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.coordinatorLayout)

    // Resolve dependencies from the application component
    val component = (applicationContext as TunedApplication).createFactory()
    presenter = component.advancedSearchPresenterProvider.get() as AdvancedSearchPresenter
    val appComponent = component.appComponent
    val providedImageManager = appComponent.thumborImageManager
    // Fails fast if the component supplied no image manager, before it is stored in the lateinit
    // field.
    Preconditions.checkNotNullFromComponent(providedImageManager)
    imageManager = providedImageManager
    val providedConfig = appComponent.appConfig
    Preconditions.checkNotNullFromComponent(providedConfig)
    config = providedConfig
    // From here on the presenter reaches this activity through its view property.
    presenter.view = this

    setSupportActionBar(binding.toolbar)
    supportActionBar?.setTitle(getString(R.string.search_results))
    binding.recyclerList.layoutManager = LinearLayoutManager(this)
    // A missing current user counts as a full profile, so isSubProfile is false.
    val isSubProfile = (presenter.userInteractor.userRepository as UserRepository).currentUser?.isSubProfile ?: false
    binding.recyclerList.adapter = SearchResultsAdapter(
      this, imageManager,
      config, isSubProfile,
      SearchResultsCallback(this, 0),
      SearchResultsCallback(this, 1),
      SearchResultsCallback(this, 2),
      null
    )
    binding.subtitleText.applyClick(SearchResultsLambda(this, 0))
    binding.titleText.applyClick(SearchResultsLambda(this, 1))
    binding.footerText.applyClick(SearchResultsLambda(this, 2))
    binding.fabButton.applyClick(SearchResultsLambda(this, 3))
    val user = (presenter.userInteractor.userRepository as UserRepository).currentUser
    // The frame container is shown for a full profile or when there is no user, and hidden for a
    // sub-profile.
    binding.frameContainer.setVisible(!(user?.isSubProfile ?: false))
    components.add(LifecycleDelegate(presenter))
    components.add(BackPressCallback(this, true))
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_advanced_search_results, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.action_home -> { Navigator.finish(this); true }
      else -> super.onOptionsItemSelected(item)
    }
  }
}
