package app.image

import android.graphics.drawable.Drawable
import callbacks.ResultCallback
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

/**
 * Reports true once the image is shown, or false on a failure after the first (the first one
 * leads to the error request).
 */
class ImageLoadListener(
    @JvmField val loaded: Ref.BooleanRef,
    @JvmField val onResult: ResultCallback?,
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        if (loaded.element) {
            onResult?.invoke(java.lang.Boolean.FALSE)
        }
        loaded.element = true
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onResult?.invoke(java.lang.Boolean.TRUE)
        return false
    }
}
