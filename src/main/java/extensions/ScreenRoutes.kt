package extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.helpers.handleDeepLink
import app.helpers.routeFor
import app.helpers.startActivity
import com.galraro.presentation.search.view.SearchActivity
import kotlin.reflect.KClass

/** The main screen for the signed-in user, as [routeFor] picks it. */
fun getTopScreen(context: Context): KClass<out Activity> = context.routeFor()

/** Opens [screen] with its intent set up by [init]; [finish] closes [context]'s activity after it. */
fun pushScreen(context: Context, screen: KClass<out Activity>, finish: Boolean, init: Intent.() -> Any?) =
    context.startActivity(screen, finish, init)

/** Opens the link [uri] as the app routes its own links ([handleDeepLink]). */
fun Context.deepLink(uri: Uri) = handleDeepLink(uri)

/** What the playlist's search button opens: the search screen. */
fun getSearchArgs(context: Context): KClass<out Activity> = SearchActivity::class

/** Opens the search [screen]; [finish] closes [context]'s activity after it. */
fun openSearch(context: Context, screen: KClass<out Activity>, finish: Boolean, init: Intent.() -> Any?) =
    pushScreen(context, screen, finish, init)
