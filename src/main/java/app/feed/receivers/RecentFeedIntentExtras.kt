package app.feed.receivers

import android.content.Intent
import app.helpers.putExtras
import com.galraro.R
import com.galraro.presentation.feed.view.RecentFeedView

/**
 * Fills the profile screen's launch intent from the recent feed, by [kind]: 1, the empty feed's
 * follow prompt (recentFeedRetryFetch, shown while the user follows nobody) opens the main profile
 * set to follow, with the same extras FollowUserCallback kind 1 gives the follow-user list.
 */
class RecentFeedIntentExtras(private val view: RecentFeedView, private val kind: Int) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        when (kind) {
            1 -> intent.putExtras(
                "profile_username" to view.context.getString(R.string.login_header),
                "profile_follow" to true
            )
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
