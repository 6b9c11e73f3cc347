package app.myprofile.presenter

import android.os.Bundle
import app.dispatch3.UserFetcher
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.profile.EditProfileCallback
import app.sync2.TokenAuthHolder
import com.galraro.data.user.SessionManager2
import com.galraro.presentation.myprofile.view.EditProfileActivity
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Presenter of the edit-profile screen: the stored user fills the form (EditProfileCallback 2/3),
 * the save chain is built by the screen's save action (callbacks 0/1). A request is kept until its
 * callback clears it, so onResume subscribes again to any request still pending after a pause.
 */
class EditProfilePresenter(val interactor: TokenAuthHolder, val sessionManager: SessionManager2) : Presenter {

    lateinit var view: EditProfileActivity
    lateinit var router: EditProfileActivity

    var loadUserRequest: Single<*>? = null
    var loadUserDisposable: Disposable? = null
    var saveRequest: Single<*>? = null
    var saveDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        loadUserRequest = UserFetcher.fetchUser(interactor.userRepository, false, 3).applySchedulers()
    }

    override fun onResume() {
        loadUserDisposable = loadUserRequest?.subscribeBy(EditProfileCallback(this, 2), EditProfileCallback(this, 3))
        saveDisposable = saveRequest?.subscribeBy(EditProfileCallback(this, 0), EditProfileCallback(this, 1))
    }

    override fun onPause() {
        loadUserDisposable?.dispose()
        saveDisposable?.dispose()
    }
}
