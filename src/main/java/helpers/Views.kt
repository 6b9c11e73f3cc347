package helpers

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.helpers.inflate

/** Inflates [layout] with [parent]'s layout params, without adding it; the caller adds it. */
fun inflateContent(parent: ViewGroup, @LayoutRes layout: Int): View = parent.inflate(layout)
