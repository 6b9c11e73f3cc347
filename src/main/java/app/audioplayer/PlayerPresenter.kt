package app.audioplayer

/** A player screen's presenter whose view shows a loading state; no screen in this tree builds it. */
interface PlayerPresenter {
    val view: LoadingView

    /** No screen in this tree builds it. */
    interface LoadingView {
        fun showLoading()
    }
}
