package app.image

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.drawable.Drawable
import java.io.File

/** Copies the file Glide downloaded to the given destination and hands the destination on. */
class FileCallbackTarget(
    @JvmField val destination: File,
    @JvmField val onGetUri: ((File) -> Unit)?,
) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        destination.parentFile?.mkdirs()
        resource.copyTo(destination, true)
        onGetUri?.invoke(destination)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
