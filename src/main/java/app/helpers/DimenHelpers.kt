package app.helpers

import android.content.Context
import androidx.annotation.DimenRes

/** The pixel size of this dimen resource id (`R.dimen.x.dimenPx(context)`), as the profile screens size images. */
fun @receiver:DimenRes Int.dimenPx(context: Context): Int = context.resources.getDimensionPixelSize(this)
