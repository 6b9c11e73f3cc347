package tv.home.view

import com.galraro.data.user.model.User
import com.galraro.presentation.myprofile.view.MyProfileActivity

/**
 * Run when the my-profile header's name row is shown (MyProfileCallback kind 4): the row takes the
 * user's display name and user name. [freeAccountHeader] is why the row shows for a free account
 * whose profile header is on even without a display name; the name is then left blank.
 */
class ProfileVisibilityRule(
    private val activity: MyProfileActivity,
    private val freeAccountHeader: Boolean,
    private val user: User
) : () -> Any? {
    override fun invoke(): Any? {
        val binding = activity.binding()
        binding.nameText.text = user.displayName.orEmpty()
        binding.usernameText.text = user.username.orEmpty()
        return Unit
    }
}
