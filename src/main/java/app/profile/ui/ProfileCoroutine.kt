/*
 * Runs a profile screen action chosen by kind. Kind 0 shows the profile image dialog and kind 1
 * shows the share dialog, and both do nothing while the profile or image is null. Any other kind
 * toggles follow.
 */
package app.profile.ui

import ads.ImageDialog
import android.view.View
import app.bottomsheet.StoryShareDialog
import com.galraro.presentation.profile.view.ProfileActivity
import kotlinx.coroutines.CoroutineScope

class ProfileCoroutine(
    private val activity: ProfileActivity,
    private val kind: Int
) {
    suspend operator fun invoke(scope: CoroutineScope, view: View) {
        val presenter = activity.presenter
        when (kind) {
        0 -> presenter.profile?.image?.run { ImageDialog(presenter.view, this).show() }
        1 -> presenter.profile?.let { StoryShareDialog(presenter.router, it, null).show() }
        2 -> presenter.toggleFollow()
        else -> presenter.toggleFollow()
    }
    }
}
