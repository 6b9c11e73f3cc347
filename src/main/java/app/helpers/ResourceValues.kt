package app.helpers

import android.content.Context
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat

/** A float-format dimension resource, such as an image's height-to-width ratio. */
fun resourceFloat(@DimenRes id: Int, context: Context): Float = ResourcesCompat.getFloat(context.resources, id)
