package actions

import android.content.Intent
import com.galraro.presentation.initialisation.view.SplashActivity

/**
 * Intent setup for the screens the splash routes a deep link to: kinds 6 (the family landing) and
 * 7 (the landing) hand the link on as the intent's data, where both landing screens read it.
 */
class SplashNavigation(private val activity: SplashActivity, private val kind: Int) : (Intent) -> Any? {
    override fun invoke(intent: Intent): Any? = when (kind) {
        6, 7 -> intent.setData(activity.intent.data)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
