package app.helpers

import android.content.Context
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat

/** A float-format dimension resource, such as an image's height-to-width ratio. */
fun resourceFloat(@DimenRes id: Int, context: Context): Float = ResourcesCompat.getFloat(context.resources, id)

/** A dimension resource in whole pixels, read as `R.dimen.x.dimenPx(context)`. */
fun @receiver:DimenRes Int.dimenPx(context: Context): Int = context.resources.getDimensionPixelSize(this)
