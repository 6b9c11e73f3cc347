package app.helpers

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.galsalin.AppConfig
import com.galraro.R

/** Colours a "see all" label in the theme's accent, as the app's configuration styles links. */
@Suppress("UNUSED_PARAMETER")
fun TextView.applyThemeColor(config: AppConfig) {
    setTextColor(ContextCompat.getColor(context, R.color.accent))
}
