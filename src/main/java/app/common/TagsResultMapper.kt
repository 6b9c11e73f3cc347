package app.common

import app.helpers.ViewUtils
import app.onboarding.GenreOnboardingPresenter

/**
 * The genre onboarding's step run when the chosen genres start saving (GenreOnboardingContinuation,
 * kind 10): the tag list and the bar below it give way to the progress view, the state that the
 * error handler's resetViews turns back.
 */
class TagsResultMapper(val presenter: GenreOnboardingPresenter, val kind: Int) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(value: Any?) {
        val binding = presenter.view.binding
        ViewUtils.hide(binding.tagList, null)
        ViewUtils.hide(binding.bottomBar, null)
        ViewUtils.show(binding.lprTags, null)
    }
}
