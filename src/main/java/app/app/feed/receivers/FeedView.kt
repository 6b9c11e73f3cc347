package app.feed.receivers

import android.content.Context

/** The feed screen as SuspendDispatchLambda kind 0 reads it; no screen in this tree implements it. */
interface FeedView {
    val presenter: Presenter

    interface Presenter {
        val router: Router
    }

    interface Router {
        val context: Context
    }
}
