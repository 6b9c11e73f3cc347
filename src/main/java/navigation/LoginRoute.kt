/*
 * Chooses the sign-in activity from the app config's flags and starts it over the given activity.
 */
package navigation

import android.app.Activity
import android.content.Intent
import com.galraro.application.TunedApplication
import com.galraro.presentation.tplogin.view.EmailLoginActivity
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity

/** Opens the sign-in screen the app's config picks (as AppreciationLoginActivity.openLogin does), over [activity]. */
fun gotoLoginActivity(activity: Activity) {
    // This cast requires the application to be a TunedApplication; any other application class
    // throws here.
    val config = (activity.applicationContext as TunedApplication).applicationComponent.appConfig
    // The flags are checked in order, so with both set the Plern selection screen wins. With
    // neither set, e-mail sign-in opens.
    val login = when {
        config.plernLoginEnabled -> PlernLoginSelectionActivity::class.java
        config.richLoginEnabled -> RichLoginSelectionActivity::class.java
        else -> EmailLoginActivity::class.java
    }
    activity.startActivity(Intent(activity, login))
}
