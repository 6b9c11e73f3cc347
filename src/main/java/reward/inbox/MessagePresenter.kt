/*
 * Presents one reward message: it loads it, marks it read and redeems it. Each operation keeps a
 * Single in a request field and a Disposable next to it. onResume subscribes to every request that
 * is still set, and onPause disposes all three subscriptions. MessageCallback clears each field
 * when its answer arrives, so nothing runs twice. finish closes the screen and returns the id and
 * status when a change happened.
 */
package reward.inbox

import android.content.Intent
import android.os.Bundle
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.sync2.EventSourceAdapter
import app.sync2.MultiTargetDispatcher
import com.galraro.data.reward.model.RewardMessage
import com.galraro.presentation.reward.view.MessageActivity
import io.reactivex.disposables.Disposable
import facades.MessageFacade
import navigation.Navigator
import io.reactivex.ObservableSource
import reward.badge.RewardBadgeRepository

public class MessagePresenter(
  public val facade: MessageFacade,
  public val config: AppConfig,
  public val analytics: AnalyticsTracker
) : Presenter {
  lateinit var view: MessageActivity

  /**
   * Must be set before finish runs; reading an unset lateinit var throws.
   */
  lateinit var router: MessageActivity

  /**
   * Set from onCreate when state is restored, and cleared by MessageCallback cases 2 and 3.
   */
  var messageRequest: io.reactivex.Single<*>? = null

  var loadDisposable: Disposable? = null

  var statusRequest: io.reactivex.Single<*>? = null

  var statusDisposable: Disposable? = null

  var redeemRequest: io.reactivex.Single<*>? = null

  var redeemDisposable: Disposable? = null

  /**
   * Null until MessageCallback case 2 stores the loaded message; redeem does nothing while it is
   * null.
   */
  var message: RewardMessage? = null

  /**
   * Set by MessageCallback cases 0 and 4 after a status update succeeds.
   */
  var statusChanged: Boolean = false

  override fun onDestroy() {}

  override fun onCreate(savedInstanceState: Bundle?) {
    // The message is requested here only when saved state is restored; with a null bundle nothing
    // is requested.
    if (savedInstanceState != null) {
      // Bundle.getInt returns 0 when the key is absent.
      val messageId = savedInstanceState.getInt("message_id")
      val adapter = facade as EventSourceAdapter
      val source = (adapter.repository as RewardBadgeRepository).api.getMessage(messageId)
      val flatSource = ad.h_2(source, MultiTargetDispatcher(this, 18), 1)
      val request = ViewUtils.applySchedulers(flatSource)
      // The request is only stored here; onResume subscribes to it.
      messageRequest = request
    }
  }

  override fun onResume() {
    // Only requests that have not answered yet are still non-null, so each one is subscribed again
    // after a pause.
    val messageRequest = messageRequest
    loadDisposable = if (messageRequest != null) {
      ViewUtils.subscribe(messageRequest, MessageCallback(this, 2), MessageCallback(this, 3))
    } else null
    val statusRequest = statusRequest
    statusDisposable = if (statusRequest != null) {
      ViewUtils.subscribe(statusRequest, MessageCallback(this, 4), MessageCallback(this, 5))
    } else null
    val redeemRequest = redeemRequest
    redeemDisposable = if (redeemRequest != null) {
      ViewUtils.subscribe(redeemRequest, MessageCallback(this, 0), MessageCallback(this, 1))
    } else null
  }

  /**
   * Disposing keeps the request fields, so onResume can subscribe to the same requests again.
   */
  override fun onPause() {
    val loadDisposable = loadDisposable
    if (loadDisposable != null) {
      loadDisposable.dispose()
    }
    val statusDisposable = statusDisposable
    if (statusDisposable != null) {
      statusDisposable.dispose()
    }
    val redeemDisposable = redeemDisposable
    if (redeemDisposable != null) {
      redeemDisposable.dispose()
    }
  }

  /**
   * Marks the shown message redeemed. The answer goes to MessageCallback 0 (redeemed) or 1
   * (failed); a tap while a redeem is running starts nothing.
   */
  fun redeem() {
    val current = message ?: return
    // A redeem already in flight blocks a second one.
    if (redeemRequest != null) return
    val repository = (facade as EventSourceAdapter).repository as RewardBadgeRepository
    // The current status is sent along with REDEEMED.
    val update = repository.updateStatus(current.messageId, current.status, RewardMessage.Status.REDEEMED)
    val request = ViewUtils.applySchedulers(update.map(app.sync2.ConstantStatusMapper(RewardMessage.Status.REDEEMED)))
    redeemRequest = request
    // The request field and the disposable are both kept, so a pause can dispose it and onResume
    // can subscribe again.
    redeemDisposable = ViewUtils.subscribe(request, MessageCallback(this, 0), MessageCallback(this, 1))
  }

  // Closes the screen, reporting the message's new status when it changed.
  fun finish() {
    val router = router
    // Both values are null if no message was loaded.
    val messageId = message?.messageId
    val messageStatus = message?.status
    if (statusChanged) {
      val intent = Intent()
      val idExtra = Pair("message_id", messageId)
      val statusExtra = Pair("message_status", messageStatus)
      ViewUtils.putExtras(intent, idExtra, statusExtra)
      // -1 is Activity.RESULT_OK; the result is set only when a status changed.
      router.setResult(-1, intent)
    }
    // The screen closes whether or not a result was set.
    Navigator.finish(router)
  }
}
