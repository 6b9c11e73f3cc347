package app.helpers

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat

/** Shows the view when [condition] holds, hides it otherwise; a given [action] runs when it is tapped. */
fun View.setVisibleWithAction(condition: Boolean, action: (() -> Any?)? = null) {
    visibility = if (condition) View.VISIBLE else View.GONE
    if (action != null) setOnClickListener { action() }
}

/** A float dimension resource, such as an image's height-to-width ratio. */
fun getDimension(@DimenRes id: Int, context: Context): Float = ResourcesCompat.getFloat(context.resources, id)
