/*
 * Success and error handlers that OnboardingPresenter subscribes, one instance per type code. Code
 * 0 handles a successful user update by opening LandingActivity, and code 1 shows a toast and
 * restores the done button. Code 2 lays out content-language chips in rows that wrap to the screen
 * width, and any other code hides the footer. Each handler first nulls the presenter field for its
 * request.
 */
package app.onboarding

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.galraro.R
import com.galraro.data.user.model.ContentLanguage
import com.galraro.data.user.model.User
import com.galraro.presentation.main.view.LandingActivity

import java.util.Locale

import clickhandlers.TagClickHandler
import app.helpers.ViewUtils
import app.intent.IntentInitializer
import app.lifecycle.BaseActivity
import app.resources.ResourceUtils
import app.helpers.onClick
import onboardingpresenter.OnboardingPresenter

class OnboardingCallback(val presenter: OnboardingPresenter, val type: Int) : (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any) = when (type) {
        TYPE_UPDATE_PRIMARY -> onUpdateResults(arg1 as User)
        TYPE_UPDATE_ERROR -> onUpdateError(arg1 as Throwable)
        // Type 3, and any code above it, is handled as a tags error.
        TYPE_TAGS_RESULTS -> onTagsResults(arg1 as List<ContentLanguage>)
        else -> onTagsError(arg1 as Throwable)
    }

    private fun onTagsResults(results: List<ContentLanguage>) {

        presenter.tagsSource = null
        val view = presenter.view
        // An empty result hides the footer and adds no rows.
        if (results.isEmpty()) {
            view.hideFooter()
        } else {
            val padding = ResourceUtils.dimenPx(R.dimen.generic_padding_small, view)
            // Usable row width is the screen width minus three small paddings.
            val availableWidth = ViewUtils.screenWidth(view) - padding * 3
            var languageContainer: ViewGroup = ViewUtils.inflate(view, 2131558672, view.binding.lvgLanguages) as LinearLayout
            view.binding.lvgLanguages.addView(languageContainer)
            var langWidth = 0
            results.forEachIndexed { index, language ->
                (ViewUtils.inflate(view, 2131558671, languageContainer) as TextView).run {
                    // Every chip after the first gets a left margin of half a padding.
                    if (index != 0) {
                        (layoutParams as LinearLayout.LayoutParams).run {
                            setMargins(padding / 2, 0, 0, 0)
                            layoutParams = this
                        }
                    }
                    val locale = Locale.getDefault()
                    setText(language.localDisplayName.uppercase(locale), TextView.BufferType.EDITABLE)
                    // A chip starts selected when the view already holds that language in
                    // selectedLanguages.
                    if (view.selectedLanguages.contains(language)) {
                        isSelected = true
                    }
                    onClick(TagClickHandler(this, view, language, null, 7))
                    // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the chip's
                    // natural width.
                    measure(0, 0)
                    // Start a new row when this language no longer fits on the current one
                    if (measuredWidth + (layoutParams as LinearLayout.LayoutParams).leftMargin + langWidth > availableWidth) {
                        languageContainer = ViewUtils.inflate(view, 2131558672, view.binding.lvgLanguages) as LinearLayout
                        view.binding.lvgLanguages.addView(languageContainer)
                        (layoutParams as LinearLayout.LayoutParams).run {
                            setMargins(0, 0, 0, 0)
                            layoutParams = this
                        }
                        langWidth = 0
                    }
                    // The running width counts the margin after any reset, so a chip that opens a
                    // row adds only its own width.
                    langWidth += measuredWidth + (layoutParams as LinearLayout.LayoutParams).leftMargin
                    languageContainer.addView(this)
                }
            }
            view.binding.apply {
                ViewUtils.show(lprLanguages, null)
                ViewUtils.show(lvgLanguages, null)
            }
        }
    }

    private fun onTagsError(error: Throwable) {
        presenter.tagsSource = null
        val view = presenter.view
        view.hideFooter()
    }

    private fun onUpdateResults(results: User) {
        // This path clears tagsRequest, while the tags handlers clear tagsSource.
        presenter.tagsRequest = null
        val router = presenter.router
        ViewUtils.startActivity(router, LandingActivity::class, false, IntentInitializer(26))
        if (!BaseActivity.isLandingOnStack()) {
            ViewUtils.finishActivity(router)
        }
    }

    private fun onUpdateError(error: Throwable) {
        presenter.tagsRequest = null
        val view = presenter.view
        ViewUtils.showToast(R.string.error_generic, view, 1)
        view.binding.apply {
            // The done button label is restored and the progress bar hidden, so the user can
            // retry.
            doneButton.setText(R.string.label_done, TextView.BufferType.EDITABLE)
            ViewUtils.fastHideView(progressBar)
        }
    }

    companion object {
        private const val TYPE_UPDATE_PRIMARY = 0
        private const val TYPE_UPDATE_ERROR = 1
        private const val TYPE_TAGS_RESULTS = 2
    }
}
