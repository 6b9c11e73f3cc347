package app.feed

import app.feed.receivers.SuggestedUsersView
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.sync2.DialogDefaults
import io.reactivex.disposables.Disposable

/**
 * The suggested users screen: follows and unfollows users from its suggestion rows. The profile
 * repository broadcasts each change (FOLLOW_USER_CHANGE), and the screen's receiver updates the rows.
 */
class SuggestedUsersPresenter(val facade: DialogDefaults) : Presenter {

    lateinit var view: SuggestedUsersView
    lateinit var host: SuggestedUsersView

    /** The screen other screens are opened from. */
    val router: SuggestedUsersView
        get() = host

    /** The running follow or unfollow request per user id. */
    val followRequests = LinkedHashMap<Int, Disposable>()

    fun followUser(id: Int) = changeFollow(id, true)

    fun unfollowUser(id: Int) = changeFollow(id, false)

    private fun changeFollow(id: Int, follow: Boolean) {
        val repository = facade.profileRepository
        val request = if (follow) repository.follow(id) else repository.unfollow(id)
        followRequests.remove(id)?.dispose()
        // A failed request binds the rows again, so the tapped row's button leaves its loading state.
        followRequests[id] = request.applySchedulers().subscribeBy(
            onError = { view.binding.discoverMusicianView.adapter?.notifyDataSetChanged() }
        )
    }

    override fun onDestroy() {
        followRequests.values.forEach { it.dispose() }
        followRequests.clear()
    }
}
