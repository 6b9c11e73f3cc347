/*
 * Loads the reward inbox in pages and keeps the loaded messages in items for the view. On resume
 * with an empty list it starts a page load, and a pending refreshRequest if there is one, and
 * routes each answer to a ListCallback; that callback clears the request field and redraws the
 * view. A non-null loadRequest means a load is pending, so reload starts nothing new while one is
 * set. onPause disposes the subscriptions but keeps the request fields.
 */
package reward.inbox

import io.reactivex.ObservableSource
import app.analytics.AnalyticsTracker
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.sync2.EventSinkAdapter
import com.galraro.data.reward.model.RewardMessage
import com.galraro.presentation.reward.view.RewardView
import android.os.Bundle
import facades.InboxFacade
import reward.badge.ResultsExtractor
import reward.badge.RewardBadgeRepository
import reward.list.MessageClickHandler
import io.reactivex.disposables.Disposable
import java.util.ArrayList

public class InboxPresenter(
  public val facade: InboxFacade,
  public val analytics: AnalyticsTracker
) : Presenter {
  /**
   * The router getter reads this with !!, so it must be set before router is used.
   */
  var secondaryView: RewardView? = null

  lateinit var view: RewardView

  /**
   * Set while a page load is pending. ListCallback cases 2 and 3 set it back to null, and reload
   * returns early while it is set.
   */
  var loadRequest: ObservableSource<List<RewardMessage>>? = null

  var loadDisposable: Disposable? = null

  /**
   * ListCallback cases 0 and 1 set this back to null once it answers, so onResume does not
   * subscribe to it again.
   */
  var refreshRequest: ObservableSource<Int>? = null

  var refreshDisposable: Disposable? = null

  /**
   * Passed with pageSize to getMessages; reload resets it to 1.
   */
  var page: Int = 1

  /**
   * ListCallback case 2 compares the size of a returned page with this to decide whether more
   * pages may follow.
   */
  var pageSize: Int = 0

  /**
   * Pages are appended here in arrival order; ListCallback case 0 removes entries in place.
   */
  val items: ArrayList<RewardMessage> = ArrayList()

  /** The loaded messages under the name the status result reads. */
  val messages: ArrayList<RewardMessage> get() = items

  /** The screen that opens a message; the reward view sets itself as the secondary view. */
  val router: RewardView get() = secondaryView!!

  /** The archiving of a message while it runs. */
  /** The reward store behind the inbox facade. */
  val repository: RewardBadgeRepository get() = (facade as EventSinkAdapter).repository as RewardBadgeRepository

  var removeRequest: io.reactivex.Single<*>? = null
  var removeSubscription: Disposable? = null

  override fun onDestroy() {}

  override fun onCreate(savedInstanceState: Bundle?) {}

  override fun onResume() {
    // A list that is already loaded is kept when the screen returns, and no request is repeated.
    if (items.isEmpty()) {
      loadRequest = this.fetchPage()
      view.showLoading()
      loadDisposable = this.subscribePage()
      // A local copy lets the null check smart-cast the mutable property.
      val refreshRequest = refreshRequest
      refreshDisposable = if (refreshRequest != null) {
        // ListCallback 0 handles success and 1 handles failure.
        ViewUtils.subscribe(refreshRequest, ListCallback(this, 0), ListCallback(this, 1))
      } else null
    }
    val emptyParams = emptyMap<String, Any>()
    val t = analytics
    // The event is logged on every resume, not only on the first load.
    t.logAppsFlyerEvent(t.context, "inbox_opened", emptyParams)
  }

  /**
   * Disposing stops delivery to the callbacks, but the request fields are not cleared.
   */
  override fun onPause() {
    val loadDisposable = loadDisposable
    if (loadDisposable != null) {
      loadDisposable.dispose()
    }
    val refreshDisposable = refreshDisposable
    if (refreshDisposable != null) {
      refreshDisposable.dispose()
    }
  }

  /**
   * Builds the request without subscribing to it. The cast throws if the facade is not an
   * EventSinkAdapter.
   */
  fun fetchPage(): ObservableSource<List<RewardMessage>> {
    val adapter = facade as EventSinkAdapter
    val response = (adapter.repository as RewardBadgeRepository).api.getMessages(page, pageSize)
    val extractor = ResultsExtractor.instance
    val messages = response.map(extractor)
    val request = ViewUtils.applySchedulers(messages)
    return request
  }

  fun loadMessages() = reload()

  /** Opens [message], or archives it when [archive] is set. */
  fun onMessageClicked(message: RewardMessage, archive: Boolean) =
    MessageClickHandler(view, if (archive) 1 else 0).invoke(message)

  // Restarts loading from the first page unless a load is already running.
  public fun reload() {
    if (loadRequest != null) {
      return
    }
    // Clearing before fetching means ListCallback case 2 appends the first page to an empty list.
    page = 1
    items.clear()
    view.showLoading()
    loadRequest = this.fetchPage()
    loadDisposable = this.subscribePage()
  }

  /**
   * Returns null when no load is pending. Otherwise results go to ListCallback case 2 (page
   * arrived) or 3 (failure).
   */
  fun subscribePage(): Disposable? {
    val request = loadRequest
    if (request == null) {
      return null
    }
    val onSuccess = ListCallback(this, 2)
    val onError = ListCallback(this, 3)
    val disposable = ViewUtils.subscribe(request, onSuccess, onError)
    return disposable
  }
}
