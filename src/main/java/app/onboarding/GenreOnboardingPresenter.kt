/*
 * Presenter for the genre onboarding screen, holding two RxJava Single requests and their
 * subscriptions. onCreate builds the tags request. onResume subscribes each request that is still
 * pending, using GenreOnboardingCallback codes 0 and 1 for tags and 2 and 3 for navigation, and
 * onPause disposes both subscriptions. A request stays set until its callback nulls it, so one
 * unfinished at pause is subscribed again on the next onResume.
 */
package app.onboarding

import android.os.Bundle

import com.galraro.presentation.initialisation.view.GenreOnboardingActivity

import app.lifecycle.Presenter
import app.sync2.OnboardingFacade
import app.analytics.AnalyticsTracker
import app.helpers.ViewUtils
import app.dispatch5.TaskDispatcher as PresenterFunction
import io.reactivex.disposables.Disposable
import app.functional.Disposables
import ad.h_2 as MappingOperator
import io.reactivex.Single

class GenreOnboardingPresenter(val facade: OnboardingFacade, val analytics: AnalyticsTracker) : Presenter {

    /**
     * view and router are lateinit; the callbacks read them, so they must be assigned before
     * onResume subscribes.
     */
    lateinit var view: GenreOnboardingActivity
    lateinit var router: GenreOnboardingActivity
    var tagsRequest: Single<Any>? = null
    var tagsSubscription: Disposable? = null
    var navigationRequest: Single<Any>? = null
    var navigationSubscription: Disposable? = null
    /**
     * Starts as an empty string, so the first tags request uses an empty query.
     */
    var searchQuery: String
    override fun onDestroy() {

    }

    init {
        searchQuery = ""
    }

    override fun onCreate(arguments: Bundle?) {
        tagsRequest = createTagsRequest(searchQuery)
        analytics.logAppsFlyerEvent(analytics.context, ANALYTICS_PAGE_ONBOARDING, emptyMap())
    }

    override fun onPause() {
        tagsSubscription?.let { Disposables.dispose(it) }
        navigationSubscription?.let { Disposables.dispose(it) }
    }

    override fun onResume() {
        tagsSubscription = tagsRequest?.let {
            ViewUtils.subscribe(it, GenreOnboardingCallback(this, 0), GenreOnboardingCallback(this, 1))
        }
        navigationSubscription = navigationRequest?.let {
            ViewUtils.subscribe(it, GenreOnboardingCallback(this, 2), GenreOnboardingCallback(this, 3))
        }
    }

    fun createTagsRequest(query: String): Single<Any> {
        val source = facade.repository.fetchTagsByNames(query)
        val mapper = PresenterFunction(this, 12)
        // The repository Single is passed through MappingOperator with mapper code 12, then
        // through applySchedulers.
        return ViewUtils.applySchedulers(MappingOperator(source as Single<Any>, mapper, 1))
    }

    companion object {
        private const val ANALYTICS_PAGE_ONBOARDING = "onboarding_session"
    }
}
