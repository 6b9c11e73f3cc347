/*
 * Runs one of three screen setup steps chosen by kind and returns the result as Any. Kind 0 titles
 * the collapsing toolbar and reorders the app bar, returning Unit. Kind 1 inflates
 * ArtistNavigation from the activity's layout inflater and returns that binding. Other kinds
 * dispose the presenter's subSubscription, if there is one, and return Unit.
 */
package app.myprofile.ui

import androidx.coordinatorlayout.widget.CoordinatorLayout
import databinding.MyProfileBinding as ArtistNavigation
import com.galraro.R
import com.galraro.presentation.myprofile.view.MyProfileActivity

class MyProfileViewInitializer(
    private val activity: MyProfileActivity,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            with(MyProfileActivity) {
                with(activity.binding) {
                    collapsingToolbar.setTitle(R.string.my_profile_title)
                    // Re-insert the app bar at index 1 of its coordinator parent
                    profileAppBar.apply appBar@{
                        (parent as CoordinatorLayout).apply {
                            // The app bar must be removed before it is added again, since adding a
                            // view that still has a parent throws.
                            removeView(this@appBar)
                            addView(this@appBar, 1)
                        }
                    }
                }
            }
            Unit
        }
        1 -> {
            with(MyProfileActivity) {
                ArtistNavigation.inflate(activity.layoutInflater)
            }
        }
        else -> {
            with(MyProfileActivity) {
                activity.presenter.subSubscription?.dispose()
            }
            Unit
        }
    }
}
