/*
 * Handles the onboarding screen's click actions as a suspend lambda that takes a coroutine scope
 * and the clicked view, with the constructor's type number choosing the action. Type 0 reads the
 * gender, age, tags and languages chosen on the activity and starts one profile update through the
 * presenter, storing both the scheduled request and its subscription on the presenter. Type 1
 * opens the landing screen, type 2 hands off to the auth service, and type 3 and every other value
 * toggle the female and male buttons as a pair. The scope and view arguments are never read.
 */
package app.actions

import android.view.View
import android.widget.TextView
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.Gender
import com.galraro.presentation.initialisation.view.OnboardingActivity
import com.galraro.presentation.main.view.LandingActivity
import app.helpers.ViewUtils
import kotlinx.coroutines.CoroutineScope
import app.intent.IntentInitializer as IntentSetup
import app.lifecycle.BaseActivity
import app.onboarding.OnboardingCallback as OnboardingResultHandler
import io.reactivex.Single
import app.dispatch3.UserFetcher as ProfileUpdates

class OnboardingCoroutine(
    private val activity: OnboardingActivity,
    private val type: Int
) : suspend (CoroutineScope, View?) -> Unit {
    /** The click helpers pass the R8 continuation slot, always null here. */
    constructor(activity: OnboardingActivity, continuation: kotlin.coroutines.Continuation<*>?, type: Int) : this(activity, type)

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (type) {
            0 -> {
                val presenter = activity.presenter
                val gender = activity.selectedGender
                val age = activity.selectedAge
                val tags = activity.selectedTags
                val languages = activity.selectedLanguages
                // Only starts an update when none has been started yet
                if (presenter.tagsRequest == null) {
                    val onboardingView = presenter.view
                    // Clearing the done button's text and showing the progress bar puts the screen
                    // into its waiting state before the request is built.
                    onboardingView.binding.doneButton.setText("", TextView.BufferType.EDITABLE)
                    ViewUtils.show(onboardingView.binding.progressBar, null)
                    // Age is sent as text, and a null age stays null rather than becoming a
                    // string.
                    val ageText = age?.toString()
                    val interactor = presenter
                    val request: Single<*>
                    // Only a non-empty language list adds a language update. A null list and an
                    // empty list both take the same profile-only call with the same arguments.
                    if (languages != null) {
                        if (languages.isNotEmpty()) {
                            // Each selected language is reduced to its code, so two selections
                            // give a two-item list of codes.
                            val codes = languages.map { it.code }
                            val languageUpdate = (interactor.userRepository as UserRepository).updateLanguages(codes)
                            val profileUpdate = app.di2.ProviderFactories(10, tags, interactor, gender, ageText)
                            request = ad.j(languageUpdate, profileUpdate, 0)
                        } else {
                            request = ProfileUpdates.fetchWithFlags(
                                interactor.userRepository, null, null, null, null, gender, ageText, tags,
                                null, null, null, null, null, null, 8079
                            )
                        }
                    } else {
                        request = ProfileUpdates.fetchWithFlags(
                            interactor.userRepository, null, null, null, null, gender, ageText, tags,
                            null, null, null, null, null, null, 8079
                        )
                    }
                    // The scheduled Single is stored on the presenter before subscribing, so the
                    // null check above sees it on the next tap. The two handlers share the
                    // presenter and differ only by selector 0 and 1.
                    val scheduled = ViewUtils.applySchedulers(request)
                    presenter.tagsRequest = scheduled
                    presenter.requestSubscription = ViewUtils.subscribe(
                        scheduled,
                        OnboardingResultHandler(presenter, 0),
                        OnboardingResultHandler(presenter, 1)
                    )
                }
            }
            1 -> {
                val router = activity.presenter.router
                ViewUtils.startActivity(router, LandingActivity::class, false, IntentSetup(26))
                // The landing screen is always started, but the router is closed only when
                // BaseActivity.isLandingOnStack() returns false.
                if (!BaseActivity.isLandingOnStack()) {
                    ViewUtils.closeActivity(router)
                }
            }
            2 -> activity.presenter.authService.proceed()
            3 -> {
                // Tapping a selected female button deselects it and sets the gender to
                // UNSPECIFIED. Tapping it while unselected selects it, deselects the male button
                // and sets FEMALE, so at most one of the pair stays selected.
                if (activity.binding.femaleButton.isSelected) {
                    activity.binding.femaleButton.isSelected = false
                    activity.selectedGender = Gender.UNSPECIFIED
                } else {
                    activity.binding.femaleButton.isSelected = true
                    activity.binding.maleButton.isSelected = false
                    activity.selectedGender = Gender.FEMALE
                }
            }
            else -> {
                // Any type other than 0 to 3, including negative values, lands here and mirrors
                // the female case for the male button.
                if (activity.binding.maleButton.isSelected) {
                    activity.binding.maleButton.isSelected = false
                    activity.selectedGender = Gender.UNSPECIFIED
                } else {
                    activity.binding.maleButton.isSelected = true
                    activity.binding.femaleButton.isSelected = false
                    activity.selectedGender = Gender.MALE
                }
            }
        }
    }
}
