package app.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import kotlin.reflect.KClass

/** Starts [activity] from [context], the intent first given to [init]. */
fun startActivity(context: Context, activity: KClass<out Activity>, init: ((Intent) -> Any?)? = null) =
    context.startActivity(activity, false) { init?.invoke(this) }

/** Fades [view] out over the default 300 ms and hides it. */
fun fadeOut(view: View) = view.fadeOut(null)
