package app.lifecycle

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.helpers.ViewUtils
import kotlin.reflect.KClass

/** Starts [clazz] from this context with the extras [init] puts (ActivityReceiver). */
fun Context.openActivity(clazz: KClass<out Activity>, init: (Intent.() -> Any?)? = null) =
    ViewUtils.startActivity(this, clazz, false, init)
