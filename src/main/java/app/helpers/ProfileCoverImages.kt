package app.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Loads the image at [uri] as a bitmap and hands it to [onLoaded] once it has arrived; a failed load hands nothing. */
fun Context.loadProfileCoverImage(uri: Uri, onLoaded: (Bitmap) -> Any?) {
    Glide.with(this).asBitmap().load(uri).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            onLoaded(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}
