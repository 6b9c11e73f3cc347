package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.drawable.RoundedDrawable
import callbacks.ResultCallback
import app.target.BaseTarget
import app.transition.TransitionInfo
import kotlin.jvm.internal.Ref

/**
 * Sets a rounded bitmap on the view and reports true on success, or false on a repeated failure.
 */
class ImageViewTarget(
    @JvmField val holder: ThumborImageManager,
    @JvmField val imageView: ImageView,
    @JvmField val loaded: Ref.BooleanRef,
    @JvmField val onSuccess: ResultCallback?,
    @JvmField val cornerRadius: Int,
) : BaseTarget() {
    override fun onResourceReady(resource: Any?, transition: TransitionInfo?) {
        val drawable = RoundedDrawable(holder.context.resources, resource as Bitmap)
        val radius = cornerRadius.toFloat()
        if (drawable.cornerRadius != radius) {
            val paint = drawable.paint
            // Radii at or below 0.05 are treated as square corners, and the shader is cleared.
            if (radius > 0.05f) {
                paint.shader = drawable.shader
            } else {
                paint.shader = null
            }
            drawable.cornerRadius = radius
            drawable.invalidateSelf()
        }
        imageView.setImageDrawable(drawable)
        // The background is cleared so that it does not show around the rounded corners.
        imageView.background = null
        holder.targets.remove(imageView)
        onSuccess?.invoke(java.lang.Boolean.TRUE)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val h = loaded
        // A first failure is only recorded; the removal and the false result happen on a later
        // failure sharing the same flag.
        if (h.element) {
            holder.targets.remove(imageView)
            onSuccess?.invoke(java.lang.Boolean.FALSE)
        }
        h.element = true
    }

    override fun onLoadStarted(placeholderDrawable: Drawable?) {
        holder.targets[imageView] = this
    }

    override fun onLoadCleared(placeholderDrawable: Drawable?) {
        holder.targets.remove(imageView)
    }
}
