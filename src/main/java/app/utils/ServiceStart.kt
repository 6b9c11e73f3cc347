package app.utils

import android.app.Service
import android.content.Context
import android.content.Intent
import app.helpers.startService
import kotlin.reflect.KClass

/** Starts [service] with the extras [init] puts. */
fun startServiceWithIntent(context: Context, service: KClass<out Service>, init: (Intent.() -> Any?)? = null) =
    context.startService(service, init)
