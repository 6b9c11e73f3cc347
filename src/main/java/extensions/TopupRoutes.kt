package extensions

import android.content.Context
import android.content.Intent
import app.helpers.startRoute
import com.galraro.presentation.subscription.view.SubscribeActivity

/** The top-up products to pick from: the subscribe screen, which lists the packages and their costs. */
fun Context.getTopupProducts(): Intent = Intent(this, SubscribeActivity::class.java)

/** Shows the top-up selector [products]; [finish] closes this screen after it. */
fun Context.showTopupSelector(products: Intent, finish: Boolean, init: (Intent) -> Unit) = startRoute(products, finish, init)
