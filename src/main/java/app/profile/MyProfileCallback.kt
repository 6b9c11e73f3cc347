/*
 * Upload branches clear the presenter's request and subscription fields when they finish. This
 * lets a new upload be accepted and stops onResume from subscribing to a finished one. The user
 * branch decides which controls show and which image fills the header.
 */
package app.profile

import app.helpers.ViewUtils
import com.galraro.data.user.model.User
import com.galraro.data.util.LocalisedString
import tv.home.view.ProfileVisibilityRule

// Result and error callbacks for the subscriptions of MyProfilePresenter, selected by case
class MyProfileCallback(private val s: MyProfilePresenter, private val case: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (case) {
            0 -> {
                val h = p1 as LocalisedString
                s.backgroundRequest = null
                // Marking a background as present stops a later profile-image result (case 6) from
                // overwriting the header.
                s.hasBackgroundImage = true
                // value!! throws if the localised string carries no value.
                s.view.setHeaderText(h.value!!, false)
                s.backgroundSubscription = null
            }
            1 -> {
                s.backgroundRequest = null
                ViewUtils.showToast(2131952090, s.view, 0)
                s.backgroundSubscription = null
            }
            2, 3, 5 -> {}
            4 -> {
                val user = p1 as User
                // The overlay shows when either image exists. For example, a user with a profile
                // image but no background gives true here, while hasBackgroundImage becomes false.
                var showBackground = user.image != null || user.backgroundImage != null
                s.hasBackgroundImage = user.backgroundImage != null
                val header = s.view
                val isSubhp = header.config.showProfileHeader && header.presenter.isFreeAccount()
                header.config
                ViewUtils.showIf(header.binding().nameContainer, isSubhp || !user.displayName.isNullOrBlank(), ProfileVisibilityRule(header, isSubhp, user), 2)
                ViewUtils.showIf(header.binding().verifiedBadge, user.isVerified, null, 6)
                ViewUtils.showIf(header.binding().headerImageOverlay, showBackground, null, 6)
                val image = user.image
                val backgroundImage = user.backgroundImage
                if(image!=null){
                    header.loadProfileImage(image)
                }
                // The background image takes priority. Only without one does the profile image
                // fill the header, with true as the second argument. With neither image, the
                // header keeps the black background that onResume set.
                if (backgroundImage != null) {
                    header.setHeaderText(backgroundImage,false)
                    return Unit
                }
                if (image != null) {
                    header.setHeaderText(image, true)
                    return Unit
                }
            }
            6 -> {
                val r = p1 as LocalisedString
                s.imageRequest = null
                s.view.loadProfileImage(r.value!!)
                // The new profile image also fills the header only when no background is known.
                if (!s.hasBackgroundImage) {
                    s.view.setHeaderText(r.value!!, true)
                }
                s.imageSubscription = null

            }
            else -> {
                s.imageRequest = null
                ViewUtils.showToast(2131952090, s.view, 0)
                s.imageSubscription = null
            }
        }
        return Unit;
    }
}
