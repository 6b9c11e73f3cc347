/*
 * Success and error handlers that PreferencesOnboardingPresenter subscribes, one instance per type
 * code, for three requests. Codes 0 and 1 fill or fail atmosphereList and clear tagsSource. Codes
 * 4 and any code above 4 fill or fail tagsList and clear tagsSubscription. Codes 2 and 3 finish or
 * fail saving content and clear contentSubscription. Each success handler shows its list and hides
 * its lvg and lpr views, and each error handler hides the list and shows the lvg view instead.
 */
package app.onboarding

import com.galraro.data.tag.model.Tag
import app.actions.TagSelectionAdapter

import com.galraro.R
import com.galraro.presentation.main.view.LandingActivity

import app.helpers.ViewUtils
import app.intent.IntentInitializer
import app.lifecycle.BaseActivity

class PreferencesOnboardingCallback(val presenter: PreferencesOnboardingPresenter, val type: Int) : (Any) -> Unit {

    override fun invoke(arg1: Any) = when (type) {
        TYPE_CATEGORIES_SUCCESS -> onCategoriesSuccess(arg1 as List<*>)
        TYPE_CATEGORIES_ERROR -> onCategoriesError(arg1 as Throwable)
        TYPE_CONTENT_DONE -> onContentDone()
        TYPE_CONTENT_ERROR -> onContentError(arg1 as Throwable)
        // Codes 5 and above fall through to the countries error handler.
        TYPE_COUNTRIES_SUCCESS -> onCountriesSuccess(arg1 as List<*>)
        else -> onCountriesError(arg1 as Throwable)
    }

    private fun onCategoriesSuccess(results: List<*>) {

        presenter.tagsSource = null
        val view = presenter.view
        view.binding.run {
            ViewUtils.show(atmosphereList, null)
            ViewUtils.hide(lvgCategories, null)
            ViewUtils.hide(lprCategories, null)
            // The adapter is cast to TagSelectionAdapter, so atmosphereList must be given one
            // before results arrive.
            val adapter = atmosphereList.adapter as TagSelectionAdapter
            @Suppress("UNCHECKED_CAST")
            adapter.setTags(results as List<Tag>)
        }
    }

    private fun onCategoriesError(error: Throwable) {

        presenter.tagsSource = null
        val view = presenter.view
        view.binding.run {
            ViewUtils.hide(atmosphereList, null)
            ViewUtils.show(lvgCategories, null)
            ViewUtils.hide(lprCategories, null)
        }
    }

    private fun onCountriesSuccess(results: List<*>) {

        // Country results clear tagsSubscription, not tagsSource.
        presenter.tagsSubscription = null
        val view = presenter.view
        view.binding.run {
            ViewUtils.show(tagsList, null)
            ViewUtils.hide(lvgCountries, null)
            ViewUtils.hide(lprCountries, null)
            val adapter = tagsList.adapter as TagSelectionAdapter
            @Suppress("UNCHECKED_CAST")
            adapter.setTags(results as List<Tag>)
        }
    }

    private fun onCountriesError(error: Throwable) {

        presenter.tagsSubscription = null
        val view = presenter.view
        view.binding.run {
            ViewUtils.hide(tagsList, null)
            ViewUtils.show(lvgCountries, null)
            ViewUtils.hide(lprCountries, null)
        }
    }

    private fun onContentDone() {

        presenter.contentSubscription = null
        val view = presenter.view
        // Views are reset before navigating away.
        view.resetViews()
        val router = presenter.router
        ViewUtils.startActivity(router, LandingActivity::class, false, IntentInitializer(27))
        // The current activity is finished only when BaseActivity.isLandingOnStack returns false.
        if (!BaseActivity.isLandingOnStack()) {
            ViewUtils.finishActivity(router)
        }
    }

    private fun onContentError(error: Throwable) {
        presenter.contentSubscription = null
        val view = presenter.view
        view.resetViews()
        // On failure the user stays on the screen with views reset and sees the preferences error
        // toast.
        ViewUtils.showToast(R.string.message_error_preferences, view, 0)
    }

    companion object {
        private const val TYPE_CATEGORIES_SUCCESS = 0
        private const val TYPE_CATEGORIES_ERROR = 1
        private const val TYPE_CONTENT_DONE = 2
        private const val TYPE_CONTENT_ERROR = 3
        private const val TYPE_COUNTRIES_SUCCESS = 4
    }
}
