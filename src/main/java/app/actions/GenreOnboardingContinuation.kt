/*
 * Runs one of three onboarding actions, picked by type; the coroutine scope and view it receives
 * are not read. Type 0 opens the landing screen. Type 1 does the same when no tag is selected and
 * otherwise starts saving the selected tag names. Any other type restarts the tag search. All
 * state lives on the activity's presenter: navigationRequest and navigationSubscription hold the
 * save, and tagsRequest and tagsSubscription hold the latest search.
 */
package app.actions

import android.view.View
import app.common.TagsResultMapper
import app.lifecycle.BaseActivity
import app.functional.Disposables
import app.helpers.ViewUtils
import app.intent.IntentInitializer as IntentSetup
import app.onboarding.GenreOnboardingCallback
import ad.h_2 as MappedSingle
import com.galraro.presentation.initialisation.view.GenreOnboardingActivity
import com.galraro.presentation.main.view.LandingActivity
import kotlinx.coroutines.CoroutineScope

class GenreOnboardingContinuation(
    private val activity: GenreOnboardingActivity,
    private val type: Int
) : suspend (CoroutineScope, View?) -> Unit {
    /** The click helpers pass the R8 continuation slot, always null here. */
    constructor(activity: GenreOnboardingActivity, continuation: kotlin.coroutines.Continuation<*>?, type: Int) : this(activity, type)

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (type) {
            0 -> {
                val router = activity.presenter.router
                ViewUtils.startActivity(router, LandingActivity::class, false, IntentSetup(25))
                // The onboarding screen stays on the back stack only when a landing screen is
                // already there.
                if (!BaseActivity.isLandingOnStack()) {
                    ViewUtils.finishActivity(router)
                }
            }
            1 -> {
                val adapter = activity.binding.tagList.adapter as TagSelectionAdapter
                val presenter = activity.presenter
                val tags = adapter.getSelectedTags()
                // With nothing selected, continuing behaves exactly like type 0, so onboarding can
                // still be left without choosing a genre.
                if (tags.isEmpty()) {
                    val router = presenter.router
                    ViewUtils.startActivity(router, LandingActivity::class, false, IntentSetup(25))
                    if (!BaseActivity.isLandingOnStack()) {
                        ViewUtils.finishActivity(router)
                    }
                } else if (presenter.navigationRequest == null) {
                    // Only the tag names are sent, in the adapter's list order as getSelectedTags
                    // returns them.
                    val names = tags.map { it.name }
                    val saveRequest = ViewUtils.applySchedulers(presenter.facade.updateTagPreferences(names))
                    // The progress step runs where the request is subscribed, on the main thread, as it touches views.
                    val request = (
                        MappedSingle(saveRequest, TagsResultMapper(presenter, 10), 1)
                    )
                    presenter.navigationRequest = request
                    presenter.navigationSubscription = ViewUtils.subscribe(
                        request, GenreOnboardingCallback(presenter, 2), GenreOnboardingCallback(presenter, 3)
                    )
                }
            }
            else -> {
                val presenter = activity.presenter
                val disposable = presenter.tagsSubscription

                // Disposing the old search subscription before its field is replaced keeps an
                // earlier query from staying subscribed with no reference left to cancel it.
                if (disposable != null) {
                    Disposables.dispose(disposable)
                }
                // The new request is built from the presenter's current searchQuery and stored
                // with its subscription, so the next call can dispose it.
                val request = presenter.createTagsRequest(presenter.searchQuery)
                presenter.tagsRequest = request
                presenter.tagsSubscription = ViewUtils.subscribe(
                    request, GenreOnboardingCallback(presenter, 0), GenreOnboardingCallback(presenter, 1)
                )
            }
        }
    }
}
