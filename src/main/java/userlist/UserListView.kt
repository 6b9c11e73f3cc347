package userlist

import io.reactivex.disposables.Disposable

/** The user list screen as SuspendDispatchLambda kind 22 reads it; no screen in this tree implements it. */
interface UserListView {
    val presenter: Presenter

    fun showLoading()

    interface Presenter {
        val items: MutableList<Any?>
        var page: Int
        val query: String?
        var itemsSource: Any?
        var subscription: Disposable?

        fun view(): UserListView
        fun loadItems(query: String?): Any?
        fun subscribeItems(): Disposable?
    }
}
