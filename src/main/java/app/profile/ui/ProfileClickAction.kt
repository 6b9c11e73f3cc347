package app.profile.ui

import android.view.View
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.StoryShareDialog
import app.intent.MultiActionLambda
import com.galraro.presentation.profile.view.ProfileActivity
import kotlinx.coroutines.CoroutineScope
import navigation.Navigator

/**
 * The profile screen's header buttons, chosen by [kind]: 1 shares the profile, 2 opens its options
 * sheet as the options menu item does, 3 leaves the screen as the home button does.
 */
class ProfileClickAction(val activity: ProfileActivity, val kind: Int) : suspend (CoroutineScope, View?) -> Unit {

    /** The header builds it with an empty continuation slot, as the suspend lambda it stands for. */
    constructor(activity: ProfileActivity, continuation: Any?, kind: Int) : this(activity, kind)

    override suspend fun invoke(scope: CoroutineScope, clicked: View?) {
        val presenter = activity.presenter
        when (kind) {
            // Nothing happens while the profile is not loaded.
            1 -> presenter.profile?.let { StoryShareDialog(activity, it, null).show() }
            2 -> presenter.profile?.let { profile ->
                BottomSheetProductPicker(activity, MultiActionLambda(activity, profile, 28)).also { activity.optionsDialog = it }.show()
            }
            3 -> Navigator.finish(activity)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
