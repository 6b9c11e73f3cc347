/*
 * Handles one click as a suspend function, choosing its action from the fixed `mode`; the
 * coroutine scope and view arguments are not read. Mode 0 animates the background image and the
 * search bar into place, but only while the search container is missing or gone. Mode 1 opens
 * `EditProfileActivity` and any other mode opens `MyProfileActivity`, both through the presenter's
 * router.
 */
package app.landing

import android.view.View
import app.helpers.animateTranslationY
import app.helpers.isGone
import app.helpers.startActivity
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.myprofile.view.EditProfileActivity
import com.galraro.presentation.myprofile.view.MyProfileActivity
import kotlinx.coroutines.CoroutineScope

class LandingProfileRoute(
    private val activity: LandingActivity,
    private val mode: Int
) : suspend (CoroutineScope, View?) -> Unit {
    /** The click helpers pass the R8 continuation slot, always null here. */
    constructor(activity: LandingActivity, continuation: kotlin.coroutines.Continuation<*>?, mode: Int) : this(activity, mode)

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (mode) {
            0 -> {
                val landingView = activity.presenter.view
                val searchContainer = landingView.searchContainer

                // Slides the background image and the search bar into place when the search bar is hidden
                if (searchContainer == null || searchContainer.isGone) {
                    // Measuring with 0, 0 (an unspecified spec) fills in `measuredHeight` so the
                    // offset below can be computed, even though the container is gone and has not
                    // been laid out.
                    landingView.appBarLayout.measure(0, 0)
                    landingView.searchContainer?.measure(0, 0)
                    // A missing container counts as height 0, and the selected tab position is
                    // added as raw pixels; for example, app bar 200, search 56 and tab 1 give 200
                    // - 56 + 1 = 145.
                    val searchAvatarMargin = landingView.appBarLayout.measuredHeight -
                        (landingView.searchContainer?.measuredHeight ?: 0) + landingView.selectedTabPosition

                    landingView.backgroundImage?.animateTranslationY(300, searchAvatarMargin)
                    // Both animations receive 300, and the search bar goes back to translation 0;
                    // `afterSearchAnimEnd` runs only from this animation's end callback.
                    landingView.searchContainer?.animateTranslationY(300, 0) { landingView.afterSearchAnimEnd() }
                }
            }

            1 -> activity.presenter.router.startActivity(EditProfileActivity::class)

            else -> activity.presenter.router.startActivity(MyProfileActivity::class)
        }
    }
}
