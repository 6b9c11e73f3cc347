/*
 * Launches one fixed screen when a dialog button is clicked; the choice is made when the listener
 * is built, not by the clicked button. The option number picks a target activity and an intent
 * configurator holding a number. ViewUtils.startActivity is then called with the dialog builder's
 * context and false as its third argument.
 */
package app.player.callbacks

import android.content.DialogInterface
import app.helpers.ViewUtils
import app.podcast.ui.ActivityResultCallback as DetailIntentConfigurator
import app.presentation.intents.IntentConfigurator
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.presentation.myprofile.view.MyProfileActivity
import app.presentation.intents.IntentConfigurator as ActionIntentConfigurator

class ActivityLaunchClickListener(val builder: androidx.appcompat.app.AlertDialog.Builder, val option: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Options 0 to 8 each have their own branch; any other value, negative ones included,
        // falls through to the last configurator with 26.
        when(option) {
            0 -> ViewUtils.startActivity(builder.context, MyProfileActivity::class, false, IntentConfigurator(13))
            1 -> ViewUtils.startActivity(builder.context, MyProfileActivity::class, false, PlayerIntentConfigurator(0))
            2 -> ViewUtils.startActivity(builder.context, MyProfileActivity::class, false, PlayerIntentConfigurator(11))
            // Option 3 is the only branch that opens SplashActivity instead of MyProfileActivity.
            3 -> ViewUtils.startActivity(builder.context, SplashActivity::class, false, PlayerIntentConfigurator(12))
            4 -> ViewUtils.startActivity(builder.context, MyProfileActivity::class, false, PlayerIntentConfigurator(25))
            5 -> ViewUtils.startActivity(builder.context, MyProfileActivity::class, false, PlayerIntentConfigurator(29))
            6 -> ViewUtils.startActivity(builder.context, MyProfileActivity::class, false, DetailIntentConfigurator(18))
            7 -> ViewUtils.startActivity(builder.context, MyProfileActivity::class, false, DetailIntentConfigurator(27))
            8 -> ViewUtils.startActivity(builder.context, MyProfileActivity::class, false, ActionIntentConfigurator(20))
            else -> ViewUtils.startActivity(builder.context, MyProfileActivity::class, false, ActionIntentConfigurator(26))
        }
    }
}
