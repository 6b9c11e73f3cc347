/*
 * Shows a vertical list of options for the onboarding selection. Each option's action goes to a
 * dispatcher created with this activity. The presenter is taken from the application's factory and
 * acts on this activity as both view and router. It is tied to the lifecycle once the list is
 * ready.
 */
package com.galraro.presentation.initialisation.view

import app.actions.OptionAdapter
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.LifecycleActivity
import com.galraro.data.initialisation.model.Category
import app.ui.host.LifecycleDelegate
import dagger.internal.Preconditions
import com.galraro.application.TunedApplication
import app.binding.ListScreenBinding
import extensions.lazyValue
import app.tour.ui.ActionDispatcher
import app.fenririx.callbacks.ViewBindingFunction
import app.onboarding.OnboardingSelectorPresenter

class PreferencesOnboardingSelectorActivity : LifecycleActivity() {
  lateinit var presenter: OnboardingSelectorPresenter

  /**
   * Null at start; this class never fills it.
   */
  var items: List<Category>? = null

  var selectedItems: List<Category.SubCategory>? = null

  val binding: ListScreenBinding by lazyValue { ViewBindingFunction(this, 9).invoke() as ListScreenBinding }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    val component = (applicationContext as TunedApplication).createFactory()
    // The provider's result is cast, so a different type fails here with ClassCastException.
    presenter = component.trackDefaultsProvider.get() as OnboardingSelectorPresenter
    // Only the null check runs, and it throws if preferences are missing; the value itself is not
    // kept.
    Preconditions.checkNotNull(component.core.preferences())
    presenter.view = this
    presenter.router = this
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // Tells RecyclerView that adapter changes never resize the list, so it can skip re-measuring.
    binding.optionsList.setHasFixedSize(true)
    // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal order.
    binding.optionsList.layoutManager = LinearLayoutManager(this, 1, false)
    binding.optionsList.adapter = OptionAdapter(
      ActionDispatcher(this, 11)
    )
    components.add(LifecycleDelegate(presenter))
  }

  /**
   * The up arrow enabled in onCreate is sent through the back dispatcher, so any registered back
   * callbacks run. The superclass result is still returned.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressedDispatcher.onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }
}
