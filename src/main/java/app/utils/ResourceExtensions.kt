package app.utils

import android.content.Context

/** This dimension resource in whole pixels for [context]'s display. */
fun Int.getDimensionPixelSize(context: Context): Int = context.resources.getDimensionPixelSize(this)
