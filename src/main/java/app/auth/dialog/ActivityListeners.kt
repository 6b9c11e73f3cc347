/*
 * One class acts as swipe-refresh listener, result callback, component factory and scroll listener
 * for several screens, and each method casts owner to the screen type it expects. Only onRefresh
 * reads kind. Kind 3 uses a ContentActivity and any other kind a RefreshableContentView. Both
 * branches rebuild the content request from the presenter's key, store the request and its
 * subscription on the presenter, and then clear the refresh indicator. The other three methods use
 * owner alone, so calling one whose cast does not match owner throws ClassCastException.
 */
package app.auth.dialog

import androidx.core.widget.NestedScrollView
import app.callbacks.PresenterCallback
import com.google.firebase.components.ComponentContainer
import app.content.layout.RefreshableContentView
import app.helpers.ViewUtils
import com.google.firebase.components.ComponentFactory
import app.reflect.ResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ad.h_2 as SourceOperator
import app.scroll.ScrollListener
import app.shelf.ContentPresenterAction
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.presentation.subscription.view.InAppBillingActivity
import com.galraro.presentation.subscription.view.SubscribeProcessActivity

class ActivityListeners(val owner: Any, val kind: Int) : SwipeRefreshLayout.OnRefreshListener,
    ResultCallback<Boolean>, ComponentFactory<Any>, ScrollListener {

    override fun onRefresh() {
        when (kind) {
            3 -> {
                val activity = owner as ContentActivity
                val presenter = activity.binding.contentView.presenter
                val key = presenter.contentKey
                // With no content key nothing is reloaded, but the indicator below is still
                // cleared.
                if (key != null) {
                    // Reload the content and keep the request and its subscription on the presenter
                    val request = ViewUtils.applySchedulers(presenter.dataFacade.getContent(key))
                    presenter.refreshObservable = request
                    presenter.refreshSubscription = ViewUtils.subscribe(
                        SourceOperator(request, PresenterCallback(presenter, 5), 1),
                        ContentPresenterAction(presenter, 2),
                        ContentPresenterAction(presenter, 3),
                    )
                }
                // This is cleared right after the request is started, not when it completes, so
                // the spinner disappears at once.
                activity.binding.refreshLayout.isRefreshing = false
            }
            else -> {
                // These are the same steps as kind 3, but on a RefreshableContentView, whose
                // refresh layout is swipeRefreshLayout.
                val contentView = owner as RefreshableContentView
                val presenter = contentView.binding.contentView.presenter
                val key = presenter.contentKey
                if (key != null) {
                    val request = ViewUtils.applySchedulers(presenter.dataFacade.getContent(key))
                    presenter.refreshObservable = request
                    presenter.refreshSubscription = ViewUtils.subscribe(
                        SourceOperator(request, PresenterCallback(presenter, 5), 1),
                        ContentPresenterAction(presenter, 2),
                        ContentPresenterAction(presenter, 3),
                    )
                }
                contentView.binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * The container is ignored and owner is returned as is.
     */
    override fun create(container: ComponentContainer): Any = owner

    override fun onScrollChange(v: NestedScrollView, verticalOffset: Int) {
        // The view counts as at the bottom only when the offset equals the content height minus
        // the viewport height. For example, a 2000 px child in an 800 px scroll view is at the
        // bottom only at exactly 1200. The logout button gets !atBottom as its condition.
        val atBottom = verticalOffset == v.getChildAt(0).measuredHeight - v.measuredHeight
        ViewUtils.showIf((owner as InAppBillingActivity).binding.logoutBtn, !atBottom, null, 6)
    }

    override fun onResult(success: Boolean) {
        // Only a true result sends the SMS, and false does nothing.
        if (success == true) {
            (owner as SubscribeProcessActivity).sendSms()
        }
    }
}
