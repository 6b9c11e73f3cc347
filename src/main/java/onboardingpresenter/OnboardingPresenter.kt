package onboardingpresenter

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import android.os.Bundle
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.onboarding.OnboardingCallback
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.ContentLanguage
import com.galraro.data.user.model.User
import com.galraro.presentation.initialisation.view.OnboardingActivity
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Presenter of the onboarding questions. The content languages offered as tags load on create; a
 * pending request is kept across pause and resume, only its subscription is dropped.
 */
class OnboardingPresenter(val userRepository: UserRepository) : Presenter {

    lateinit var view: OnboardingActivity
    lateinit var router: OnboardingActivity
    var tagsSource: Single<List<ContentLanguage>>? = null
    var tagsSubscription: Disposable? = null
    /** The profile update sent with the answers. */
    var tagsRequest: Single<*>? = null
    var requestSubscription: Disposable? = null

    /** The presenter under the name the done button's handler reads it by. */
    val authService: OnboardingPresenter get() = this

    /** Done: the answers are sent as OnboardingCoroutine kind 0 sends them (one update at a time). */
    fun proceed() {
        view.lifecycleScope.launch { app.actions.OnboardingCoroutine(view, 0).invoke(this, null) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        tagsSource = ViewUtils.applySchedulers(userRepository.getContentLanguages())
    }

    override fun onResume() {
        tagsSubscription = tagsSource?.let { ViewUtils.subscribe(it, OnboardingCallback(this, 2), OnboardingCallback(this, 3)) }
        requestSubscription = tagsRequest?.let { ViewUtils.subscribe(it, OnboardingCallback(this, 0), OnboardingCallback(this, 1)) }
    }

    override fun onPause() {
        tagsSubscription?.dispose()
        requestSubscription?.dispose()
    }
}
