package app.likes.presenter

/**
 * The outcome of a liked-tracks page's vote removal (DispatchingCallback kind 15, a tapped track
 * that is not the playing one): kind 0 the station took the removal (its answer, the vote id, is
 * not needed), so the request is over and the page lists the station's votes of the picked rating
 * again without the track; kind 1 the removal failed, so the request is over and a later tap may
 * try again.
 */
class LikedTracksCallback(private val presenter: LikedTracksPresenter, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        presenter.pendingRequest = null
        when (kind) {
            0 -> presenter.submitRating(presenter.rating)
            else -> (result as Throwable).printStackTrace()
        }
        return Unit
    }
}
