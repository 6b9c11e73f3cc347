package app.feed

import app.feed.receivers.SuggestedUsersView
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.sync2.DialogDefaults
import android.view.View
import app.helpers.ViewUtils
import app.feed.receivers.ProfileAdapter
import com.galraro.data.profile.model.Profile
import com.galraro.data.user.UserRepository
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

    /** The user repository the suggestions load from (the follow-change receiver reloads them through it). */
    val userInteractor = UserInteractor(facade.userRepository)

    /** The running suggestions load (set by the follow-change receiver when an unfollow returns a user to the pool). */
    var suggestionsRequest: ad.l_2<List<Profile>>? = null
    var suggestionsDisposable: Disposable? = null

    /** Whether the suggestion rows are on screen; they hide once no suggestion is left or a load fails. */
    val isShowingSuggestions: Boolean
        get() = view.binding.suggestedUsersList.visibility == View.VISIBLE

    /** A loaded suggestions list (PresenterCallback kind 2): the rows show it, or hide when it is empty. */
    fun showSuggestions(profiles: List<Profile>) {
        if (profiles.isEmpty()) {
            hideSuggestions()
            return
        }
        val adapter = view.binding.suggestedUsersList.adapter as ProfileAdapter
        adapter.profiles.clear()
        adapter.profiles.addAll(profiles)
        adapter.notifyDataSetChanged()
    }

    /** No suggestions to show (PresenterCallback kind 3, a failed load): the rows and their header hide. */
    fun hideSuggestions() {
        val binding = view.suggestionsBinding
        ViewUtils.hide(binding.suggestedUsersList, null)
        ViewUtils.hide(binding.suggestedUsersHeader, null)
    }

    override fun onDestroy() {
        followRequests.values.forEach { it.dispose() }
        followRequests.clear()
        suggestionsDisposable?.dispose()
    }
}

/** The suggested users screen's access to the user repository. */
class UserInteractor(@JvmField val repository: UserRepository)
