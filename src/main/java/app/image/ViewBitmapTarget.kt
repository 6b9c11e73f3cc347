/*
 * Receives a Glide bitmap load for an optional view. On success it sets the bitmap if the view is
 * an ImageView and passes the bitmap to the callback. While a load is in flight, the target is
 * kept in ThumborImageManager.targets under the view. A null view skips every map update.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import callbacks.ResultCallback
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

class ViewBitmapTarget(
    @JvmField val view: View?,
    @JvmField val holder: ThumborImageManager,
    @JvmField val loaded: Ref.BooleanRef,
    @JvmField val onFailure: (() -> Unit)?,
    @JvmField val onSuccess: ResultCallback?,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        var bitmap = resource
        (view as? android.widget.ImageView)?.setImageBitmap(bitmap)
        view?.let { holder.targets.remove(it) }
        onSuccess?.invoke(bitmap)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val h = loaded
        // onFailure runs on every failure, but the map entry is dropped only when the shared flag
        // was already set before this call.
        if (h.element) {
            view?.let { holder.targets.remove(it) }
        }
        h.element = true
        onFailure?.invoke()
    }

    override fun onLoadStarted(placeholderDrawable: Drawable?) {
        view?.let { holder.targets.put(it, this) }
    }

    override fun onLoadCleared(placeholderDrawable: Drawable?) {
        view?.let { holder.targets.remove(it) }
    }
}
