/*
 * A suspend click handler for the recent feed view, whose action is fixed by the mode given at
 * construction. In mode 0 it uses presenter state. It disposes any earlier feed subscription
 * before storing the new one, so clicks in a row leave only the latest load attached. In other
 * modes it starts ProfileActivity from the router's context with RecentFeedIntentExtras.
 */
package app.feed.receivers

import android.view.View
import app.feed.RecentFeedHandler as RecentFeedPresenterCallback
import app.helpers.ViewUtils
import com.galraro.presentation.feed.view.RecentFeedView
import com.galraro.presentation.profile.view.ProfileActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler for the recent feed view.
 * Mode 0 reloads the feed, any other mode opens the profile screen.
 */
class RecentFeedSuspendLambda(private val view: RecentFeedView, private val mode: Int) :
    suspend (CoroutineScope, View?) -> Unit {

    /** The click form the view builds, with the coroutine's unused continuation slot. */
    constructor(view: RecentFeedView, @Suppress("UNUSED_PARAMETER") continuation: Any?, mode: Int) : this(view, mode)

    override suspend fun invoke(scope: CoroutineScope, clicked: View?) {
        when (mode) {
            0 -> {
                val presenter = view.presenter
                val feedId = presenter.feedId
                // With no feed id the click does nothing, and any existing subscription is left as
                // it is.
                if (feedId != null) {
                    val subscription = presenter.feedSubscription
                    if (subscription != null) {
                        subscription.dispose()
                    }
                    // The result is stored on the presenter so that the next click can dispose it.
                    // Callbacks 14 and 15 both receive the presenter.
                    presenter.feedSubscription = ViewUtils.subscribeOn(
                        presenter.loadFeed(feedId),
                        RecentFeedPresenterCallback(presenter, 14),
                        RecentFeedPresenterCallback(presenter, 15)
                    )
                }
            }
            else -> {
                val router = view.presenter.router
                ViewUtils.startActivity(router.context, ProfileActivity::class, RecentFeedIntentExtras(router, 1), 2)
            }
        }
    }
}
