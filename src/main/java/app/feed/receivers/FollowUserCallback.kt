/*
 * Turns a FollowUserView into a result callback whose branch is fixed by kind at construction. One
 * branch starts ProfileActivity for the profile passed in. The other writes a username string and
 * a follow flag into the Intent passed in.
 */
package app.feed.receivers

import android.content.Intent
import callbacks.ResultCallback
import app.helpers.putExtras
import app.helpers.startActivity
import com.galraro.R
import com.galraro.data.profile.model.Profile
import com.galraro.presentation.feed.view.FollowUserView
import com.galraro.presentation.profile.view.ProfileActivity

class FollowUserCallback(
    val view: FollowUserView,
    val kind: Int
) : ResultCallback {

    // kind 0 opens the clicked profile, any other kind fills the launch intent
    override operator fun invoke(t: Any?): Any = view.run {
        when (kind) {
            0 -> {
                val profile = t as Profile
                // Needs a non-null secondary view on the presenter, or the !! throws before
                // anything launches.
                presenter.secondaryView!!.context.startActivity(ProfileActivity::class) {
                    putExtras("profile_id" to profile.id)
                }
                Unit
            }
            else -> {
                (t as Intent).putExtras(
                    "profile_username" to context.getString(R.string.login_header),
                    "profile_follow" to true
                )
                Unit
            }
        }
    }
}
