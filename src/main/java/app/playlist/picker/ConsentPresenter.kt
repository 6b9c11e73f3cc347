package app.playlist.picker

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.bottomsheet.GdprConsentDialog
import app.playlist.picker.ConsentResultMapper
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.sync2.ConsentFacade
import com.galraro.data.user.model.User
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class ConsentPresenter(
    val facade: ConsentFacade,
    val analytics: AnalyticsTracker
) : Presenter {
    var requestObservable: Single<User>? = null
    var requestDisposable: Disposable? = null

    lateinit var view: GdprConsentDialog

    override fun onPause() {}

    override fun onResume() {}

    /**
     * Reattaches to a request still held in this presenter. If none is pending, the disposable
     * becomes null.
     */
    override fun restoreState(savedState: Bundle?) {
        requestDisposable = requestObservable?.let {
            ViewUtils.subscribe(
                it,
                ConsentCallback(this, 0),
                ConsentCallback(this, 1)
            )
        }
    }

    fun dispose() {
        requestDisposable?.dispose()
    }

    /** The consent start's registration (registerConsentControllerId), kept so a newer one replaces it. */
    var registerDisposable: Disposable? = null

    /**
     * Keeps this device's consent controller id on the signed-in user, through the same profile
     * update as [setConsent]; the start reads it back (User.usercentricsControllerId) to restore the
     * consent session. Nothing on screen waits for it, so a failure is only logged.
     */
    fun registerConsentControllerId(controllerId: String) {
        registerDisposable?.dispose()
        registerDisposable = ViewUtils.subscribe(
            ViewUtils.applySchedulers(facade.userRepository.registerConsentControllerId(controllerId))
        )
    }

    fun setConsent(optedIn: Boolean) {
        // The old subscription is disposed first, so only the newest consent choice can fire its
        // callbacks.
        requestDisposable?.dispose()
        requestObservable = ViewUtils.applySchedulers(
            facade.userRepository.updateUser(optedIn = optedIn)
                .flatMap(ConsentResultMapper(this, optedIn, 17))
        )
        requestDisposable = ViewUtils.subscribe(
            requestObservable!!,
            ConsentCallback(this, 0),
            ConsentCallback(this, 1)
        )
    }
}
