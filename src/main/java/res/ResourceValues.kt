package res

import android.content.Context
import app.resources.ResourceUtils

/** This dimension resource's size in pixels. */
fun Int.loadValue(context: Context): Int = ResourceUtils.dimenPx(this, context)
