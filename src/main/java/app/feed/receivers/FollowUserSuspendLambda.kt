/*
 * Picks one of two suspend click actions for FollowUserView by the kind fixed at construction; the
 * scope and clicked view arguments are never read. The first action only touches presenter state,
 * while the second needs the presenter's secondary view to start ProfileActivity with a
 * FollowUserCallback.
 */
package app.feed.receivers

import android.view.View
import com.galraro.presentation.feed.view.FollowUserView
import com.galraro.presentation.profile.view.ProfileActivity
import app.helpers.startActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Click handlers of [FollowUserView]; [kind] 0 reloads the suggestions, any other value opens the profile screen.
 */
internal class FollowUserSuspendLambda(
    private val view: FollowUserView,
    private val kind: Int,
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, clicked: View?) {
        when (kind) {
            0 -> {
                val presenter = view.presenter
                // Cancel the current subscription, then listen again
                presenter.followSubscription?.dispose()
                // reloadSource runs after the old subscription is disposed and before the new one
                // is stored, so dispose only reaches the previous stream.
                presenter.reloadSource()
                presenter.followSubscription = presenter.observeSuggestions()
            }
            else -> {
                // The !! throws NullPointerException when secondaryView is null, so this branch
                // needs it set.
                val router = view.presenter.secondaryView!!
                router.context.startActivity(ProfileActivity::class,
                    FollowUserCallback(
                        router,
                        1,
                    ),)
            }
        }
    }
}
