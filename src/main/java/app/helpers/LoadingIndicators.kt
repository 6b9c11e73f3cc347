package app.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import com.galraro.R
import com.wang.avi.AVLoadingIndicatorView

/** Colours a row's loading indicator with the app's accent, as applyLoadingStyle does for the feed's. */
fun AVLoadingIndicatorView.addLoadingIndicator(context: Context) {
    setIndicatorColor(ContextCompat.getColor(context, R.color.accent))
}
