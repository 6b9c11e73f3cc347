/*
 * Loads the current user for the delete-account screen and holds an optional delete request.
 * onCreate builds the user load; onResume subscribes it and any delete request to
 * ProfileLoadCallback, which clears each field once it completes. onPause disposes the
 * subscriptions but keeps the Singles, so work still pending when the screen pauses is subscribed
 * again on resume.
 */
package app.profile

import android.os.Bundle
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.sync2.UserHolder
import app.dispatch3.UserFetcher.fetchUser as loadCurrentUser
import com.galraro.presentation.myprofile.view.DeleteAccountActivity

class DeleteAccountPresenter(
  val deleteAccountFacade: UserHolder
) : Presenter {
  lateinit var view: DeleteAccountActivity

  lateinit var router: DeleteAccountActivity

  var userLoad: io.reactivex.Single<*>? = null

  var userSubscription: io.reactivex.disposables.Disposable? = null

  var deleteRequest: io.reactivex.Single<*>? = null

  var deleteSubscription: io.reactivex.disposables.Disposable? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    userLoad = (loadCurrentUser(deleteAccountFacade.userRepository, false, 3)
        ).applySchedulers()
  }

  override fun onDestroy() {
  }

  override fun onResume() {
    // Kinds 0 and 1 handle the user load's success and error, kinds 2 and 3 the delete request's.
    userSubscription = userLoad?.subscribeBy(ProfileLoadCallback(this, 0), ProfileLoadCallback(this, 1))
    deleteSubscription = deleteRequest?.subscribeBy(ProfileLoadCallback(this, 2), ProfileLoadCallback(this, 3))
  }

  override fun onPause() {
    (userSubscription)?.dispose()
    (deleteSubscription)?.dispose()
  }
}
