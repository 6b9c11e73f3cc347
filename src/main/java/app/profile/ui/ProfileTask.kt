/*
 * Runs one deferred update for a given profile. Kind 0 loads its background image as the cover and
 * throws if that image is null. Other kinds write the formatted follower count.
 */
package app.profile.ui

import com.galraro.R
import com.galraro.data.profile.model.Profile
import com.galraro.presentation.profile.view.ProfileActivity

class ProfileTask(
    private val activity: ProfileActivity,
    private val profile: Profile,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
        0 -> activity.loadCover(profile.backgroundImage!!)
        else -> activity.binding.run {
            followerCount.text = activity.getString(R.string.followers, profile.followerCountString)

        }
    }
    }
}
