/*
 * Success and error handlers that GenreOnboardingPresenter passes to ViewUtils.subscribe, one
 * instance per type code. Codes 0 and 1 handle the tag-list request, and 2 and any other code
 * handle the finish-onboarding request. Each handler first nulls the presenter field that holds
 * its pending request, so onResume does not subscribe it again.
 */
package app.onboarding

import com.galraro.data.tag.model.Tag
import app.actions.TagSelectionAdapter

import com.galraro.R
import com.galraro.presentation.main.view.LandingActivity

import app.helpers.ViewUtils
import app.intent.IntentInitializer
import app.lifecycle.BaseActivity

class GenreOnboardingCallback(val presenter: GenreOnboardingPresenter, val type: Int) : (Any) -> Unit {

    /**
     * Type 3, and any code above it, is handled as an onboarding error.
     */
    override fun invoke(arg1: Any) = when (type) {
        TYPE_TAGS_SUCCESS -> onTagsSuccess(arg1 as List<*>)
        TYPE_TAGS_ERROR -> onTagsError(arg1 as Throwable)
        TYPE_ONBOARDING_DONE -> onOnboardingDone()
        else -> onOnboardingError(arg1 as Throwable)
    }

    private fun onTagsSuccess(results: List<*>) {

        presenter.tagsRequest = null
        val view = presenter.view
        view.binding.run {
            // On success the list is shown, and the two other views, lviTags and lprTags, are
            // hidden.
            ViewUtils.show(tagList, null)
            ViewUtils.hide(lviTags, null)
            ViewUtils.hide(lprTags, null)
            val adapter = tagList.adapter as TagSelectionAdapter
            @Suppress("UNCHECKED_CAST")
            adapter.setTags(results as List<Tag>)
        }
    }

    private fun onTagsError(error: Throwable) {

        presenter.tagsRequest = null
        val view = presenter.view
        view.binding.run {
            ViewUtils.hide(tagList, null)
            // On error lviTags is shown in place of the list.
            ViewUtils.show(lviTags, null)
            ViewUtils.hide(lprTags, null)
        }
    }

    private fun onOnboardingDone() {
        presenter.navigationRequest = null
        val router = presenter.router
        ViewUtils.startActivity(router, LandingActivity::class, false, IntentInitializer(25))
        // The current activity is finished only when BaseActivity.isLandingOnStack returns false.
        if (!BaseActivity.isLandingOnStack()) {
            ViewUtils.finishActivity(router)
        }
    }

    private fun onOnboardingError(error: Throwable) {

        presenter.navigationRequest = null
        val view = presenter.view
        // The done button is hidden and the views are reset before the generic error toast
        // appears.
        ViewUtils.fastHideView(view.binding.doneButton)
        view.resetViews()
        ViewUtils.showToast(R.string.error_generic, view, 0)
    }

    companion object {
        private const val TYPE_TAGS_SUCCESS = 0
        private const val TYPE_TAGS_ERROR = 1
        private const val TYPE_ONBOARDING_DONE = 2
    }
}
