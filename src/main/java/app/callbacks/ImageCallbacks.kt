package app.callbacks

import android.graphics.drawable.Drawable
import app.image.ThumborImageManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import io.reactivex.functions.Function
import okhttp3.ResponseBody

/**
 * Without arguments: the cross-fade transition of loaded images. With a target, kind 4 reads the
 * Thumbor base URL from the endpoint's body and stores it.
 */
class ImageCallbacks(@JvmField val target: Any? = null, @JvmField val kind: Int = 0) :
    TransitionFactory<Drawable>, Function<Any, Any> {

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> =
        DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build().build(dataSource, isFirstResource)

    override fun apply(input: Any): Any = when (kind) {
        4 -> (input as ResponseBody).string().let {
            // The body is the URL wrapped in one character at each end, such as quotes.
            val trimmedUrl = it.substring(1, it.length - 1)
            (target as ThumborImageManager).preferences.putEncrypted("thumbor_url", trimmedUrl)
            trimmedUrl
        }
        else -> throw IllegalStateException("kind $kind")
    }
}
