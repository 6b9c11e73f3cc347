/*
 * Handles a profile's follow switch by calling followUser or unfollowUser on the view's presenter
 * with that profile's id, depending on the Boolean passed in.
 */
package app.feed.receivers

import com.galraro.data.profile.model.Profile

class FollowToggleAction(
    private val view: SuggestedUsersView,
    private val kind: Int
) : (Profile, Boolean) -> Unit {
    override fun invoke(profile: Profile, isFollow: Boolean) {
        // Both branches make the same calls, so the value of kind does not change what happens.
        when (kind) {
            0 -> {
                val presenter = view.presenter
                if (isFollow) presenter.followUser(profile.id)
                else presenter.unfollowUser(profile.id)
            }
            else -> {
                val presenter = view.presenter
                if (isFollow) presenter.followUser(profile.id)
                else presenter.unfollowUser(profile.id)
            }
        }
    }
}
