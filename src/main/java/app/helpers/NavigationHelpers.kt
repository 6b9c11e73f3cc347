package app.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.galraro.application.TunedApplication
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.galraro.presentation.main.view.LandingActivity
import kotlin.reflect.KClass

/**
 * The main screen's intent for the signed-in user: the family landing for a sub-profile, the
 * landing otherwise (the screen the bottom navigation's tabs live on).
 */
fun Context.intentFor(): Intent = Intent(this, routeFor().java)

/** The main screen's class for the signed-in user, as [intentFor] picks it. */
fun Context.routeFor(): KClass<out Activity> {
    val user = (applicationContext as TunedApplication).applicationComponent.userRepository.currentUser
    return if (user?.isSubProfile == true) FenriRixLandingActivity::class else LandingActivity::class
}

/** [routeFor] in the static form the product list and album screens call. */
fun ViewUtils.navHost(context: Context): KClass<out Activity> = context.routeFor()

/** Starts [intent] once [init] has set it up; [finish] closes this context's activity after it. */
fun Context.startRoute(intent: Intent, finish: Boolean, init: (Intent) -> Unit) {
    init(intent)
    startActivity(intent)
    if (finish) findActivity()?.finish()
}

fun Context.startRoute(activity: KClass<out Activity>, init: (Intent) -> Unit) = startRoute(Intent(this, activity.java), false, init)
