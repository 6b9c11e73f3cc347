package extensions

import androidx.core.content.ContextCompat
import app.galsalin.AppConfig
import com.galraro.R
import com.wang.avi.AVLoadingIndicatorView

/** Colours a loading indicator with the app's accent, as applyThemeColor does for text. */
fun AVLoadingIndicatorView.applyLoadingStyle(config: AppConfig) {
    setIndicatorColor(ContextCompat.getColor(context, R.color.accent))
}
