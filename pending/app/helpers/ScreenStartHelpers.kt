package app.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

/** Starts [activity] from [context], the intent first given to [init]. */
fun startActivity(context: Context, activity: KClass<out Activity>, init: (Intent.() -> Any?)? = null) =
    context.startActivity(activity, false, init)
