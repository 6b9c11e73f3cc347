package app.podcast.ui

import com.galraro.R
import android.graphics.Bitmap
import com.galraro.presentation.podcast.view.PodcastHostActivity
import app.helpers.invisible
import app.intent.ActivityClickListener

// type selects the body: 0 sets up the alert, 1 picks the theme colour, others show the host art
class PodcastHostCallback(
    val activity: PodcastHostActivity,
    val type: Int): (Any?) -> Any {

    /**
     * The value is androidx.appcompat.app.AlertDialog.Builder for type 0 and a Bitmap for every other type; a mismatch throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        when (type) {
            0 -> (value as androidx.appcompat.app.AlertDialog.Builder).apply {
                setMessage(R.string.podcast_host_upgrade_message)

                setPositiveButton(R.string.ok, ActivityClickListener(activity, 9))

                setCancelable(false)
            }
            1 -> {
                (value as Bitmap).apply {
                    val themeColor = androidx.palette.graphics.Palette.Builder(this).generate()
                        .getColorForTarget(androidx.palette.graphics.Target.DARK_MUTED, activity.themeColor)

                    activity.themeColor = themeColor
                }
            }
            else -> {
                (value as Bitmap).apply {
                    activity.binding.hostArt.run {
                        // The view is made invisible before the bitmap is assigned.
                        invisible()
                        setImageBitmap(this@apply)
                    }
                    // hostLoaded becomes true only after the bitmap is set on the still-invisible
                    // view.
                    activity.hostLoaded = true
                }
            }
        }
        return Unit
    }

}
