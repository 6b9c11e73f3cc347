/*
 * Keeps the in-flight email verification, email request and document request Singles alive across
 * pauses of EmailVerifyActivity. onPause disposes the active subscriptions but keeps the pending
 * Singles. onResume subscribes to whichever Singles are still non-null, using EmailVerifyCallback
 * branches 0 and 1 or 2 and 3. Those callbacks null the field once a result or error arrives.
 */
package app.login

import android.os.Bundle
import app.galsalin.AppConfig
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import com.galraro.presentation.tplogin.view.EmailVerifyActivity
import app.sync2.TpAuthFlowHolder
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class EmailVerifyPresenter constructor(
    val facade: TpAuthFlowHolder,
    val config: AppConfig
) : Presenter {
    lateinit var view: EmailVerifyActivity
    lateinit var router: EmailVerifyActivity
    var pendingVerification: Single<Any>? = null
    var verificationSubscription: Disposable? = null

    var pendingEmailRequest: Single<*>? = null
    var emailRequestSubscription: Disposable? = null
    var pendingDocumentRequest: Single<*>? = null

    override fun onCreate(bundle: Bundle?) {}

    override fun onDestroy() {}

    override fun onPause() {
        verificationSubscription?.dispose()
        emailRequestSubscription?.dispose()
    }

    override fun onResume() {
        verificationSubscription = pendingVerification?.subscribeBy(EmailVerifyCallback(this, 0), EmailVerifyCallback(this, 1))

        emailRequestSubscription = pendingEmailRequest?.subscribeBy(EmailVerifyCallback(this, 2), EmailVerifyCallback(this, 3))
    }
}
