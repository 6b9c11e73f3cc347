/*
 * Fills the onboarding selector's option list for one of three selector kinds read from the bundle
 * passed to onCreate: countries, categories, or the sub-categories of one category. Each kind sets
 * the action bar title, parses a raw JSON resource with Gson and hands the adapter one display
 * string per entry. The category and sub-category lists are also stored on the view. The view's
 * options list must already hold its adapter before onCreate runs, because the adapter is cast and
 * reused rather than created here. The other lifecycle callbacks do nothing.
 */
package app.onboarding

import android.os.Bundle
import app.actions.OnboardingOptionAdapter as PreferencesOnboardingSelectionAdapter
import app.helpers.localizedString
import app.lifecycle.Presenter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galraro.R
import com.galraro.data.initialisation.model.Category
import com.galraro.data.initialisation.model.PreferencesOnboardingSelectorType
import com.galraro.data.otp.model.Country
import com.galraro.presentation.initialisation.view.PreferencesOnboardingSelectorActivity

class OnboardingSelectorPresenter : Presenter {

    lateinit var view: PreferencesOnboardingSelectorActivity
    lateinit var router: PreferencesOnboardingSelectorActivity

    /**
     * Nothing happens when the bundle is null. The two-argument getString returns the default when
     * the key is absent, so a missing selector_type means COUNTRY. A name that is not an enum
     * constant makes valueOf throw IllegalArgumentException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let { bundle ->
            val type = bundle.getString("selector_type", "COUNTRY")!!.let { arg -> PreferencesOnboardingSelectorType.valueOf(arg) }
            val lastItemSelected: String? = bundle.getString("last_selected_item")
            val currentCategory: String? = bundle.getString("current_category")

            val adapter = view.binding.optionsList.adapter as PreferencesOnboardingSelectionAdapter
            // The saved selection is set on the adapter before any branch below fills its items.
            lastItemSelected?.apply { adapter.selectedItem = this }

            when (type) {
                PreferencesOnboardingSelectorType.COUNTRY -> {
                    view.supportActionBar?.setTitle(R.string.login_country_of_residence)

                    var countryCollection: MutableList<Country> = view.resources.openRawResource(R.raw.countries).bufferedReader().use { it.readText() }
                            .let { result -> Gson().fromJson<List<Country>>(result, object : TypeToken<List<Country>>() {}.type) }.toMutableList()

                    // these two countries are moved to the top of the list
                    val pinnedOptions = listOf(countryCollection.first { it.code == "GB" }, countryCollection.first { it.code == "IT" })

                    // With a list [FR, GB, DE, IT], removeAll leaves [FR, DE] and inserting at
                    // index 0 gives [GB, IT, FR, DE]. The first calls above throw
                    // NoSuchElementException if either code is missing from the resource.
                    countryCollection.removeAll(pinnedOptions)
                    countryCollection.addAll(index = 0, pinnedOptions)

                    adapter.setItems(countryCollection.map { it.countryName })
                }
                PreferencesOnboardingSelectorType.CATEGORY -> {
                    view.supportActionBar?.setTitle(R.string.login_category_of_interests)

                    view.items = view.resources.openRawResource(R.raw.interests).bufferedReader().use { it.readText() }
                            .let { result -> Gson().fromJson<List<Category>>(result, object : TypeToken<List<Category>>() {}.type) }

                    // A null or empty parse result returns before setItems, so the adapter keeps
                    // whatever items it already had.
                    if (view.items.isNullOrEmpty())
                        return

                    // A title with no localized string becomes an empty entry, so adapter
                    // positions stay aligned with view.items.
                    adapter.setItems(view.items!!.map { localizedString(view, it.title) ?: "" })
                }
                PreferencesOnboardingSelectorType.SUB_CATEGORY -> {
                    view.supportActionBar?.setTitle(R.string.login_sub_category_of_interests)

                    // The category is found by comparing each localized title with
                    // current_category. If none matches, selectedItems becomes null and the block
                    // below is skipped.
                    view.selectedItems = view.resources.openRawResource(R.raw.interests).bufferedReader().use { it.readText() }
                            .let { result -> Gson().fromJson<List<Category>>(result, object : TypeToken<List<Category>>() {}.type) }
                            .toMutableList()
                            .firstOrNull { localizedString(view, it.title) == currentCategory }
                            ?.subCategories

                    // An empty sub-category list returns early, the same way the category branch
                    // does.
                    view.selectedItems?.let {
                        if (it.isEmpty())
                            return

                        adapter.setItems(it.map { item ->
                            localizedString(view, item.title) ?: ""
                        })
                    }
                }
            }
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

}
