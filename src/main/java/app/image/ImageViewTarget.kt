/*
 * Receives a Glide bitmap load for an ImageView and shows the result as a rounded drawable. While
 * the load is in flight the target sits in ThumborImageManager.targets under its view, and it is
 * removed on success, clear or reported failure. Success reports TRUE to the callback. A failure
 * reports FALSE only if the shared loaded flag was already set, and then sets the flag either way.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import callbacks.ResultCallback
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

class ImageViewTarget(
    @JvmField val holder: ThumborImageManager,
    @JvmField val imageView: ImageView,
    @JvmField val loaded: Ref.BooleanRef,
    @JvmField val onSuccess: ResultCallback?,
    @JvmField val cornerRadius: Int,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val drawable = RoundedBitmapDrawableFactory.create(holder.context.resources, resource)
        drawable.cornerRadius = cornerRadius.toFloat()
        imageView.setImageDrawable(drawable)
        imageView.background = null
        holder.targets.remove(imageView)
        onSuccess?.invoke(java.lang.Boolean.TRUE)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val h = loaded
        if (h.element) {
            holder.targets.remove(imageView)
            onSuccess?.invoke(java.lang.Boolean.FALSE)
        }
        h.element = true
    }

    override fun onLoadStarted(placeholderDrawable: Drawable?) {
        // The map is keyed by view, so a new load on the same view replaces the earlier entry.
        holder.targets[imageView] = this
    }

    override fun onLoadCleared(placeholderDrawable: Drawable?) {
        holder.targets.remove(imageView)
    }
}
