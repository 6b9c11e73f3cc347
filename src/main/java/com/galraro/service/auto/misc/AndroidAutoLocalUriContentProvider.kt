/*
 * Serves image files for URIs registered in pendingImageUris. openFile checks the request's
 * image_token against imageToken, loads the mapped source at the Android Auto image size (rounded
 * if asked), and blocks until the resulting file is ready, then returns it read-only. Unregistered
 * URIs get FileNotFoundException.
 */
package com.galraro.service.auto.misc

import android.net.Uri
import android.os.ParcelFileDescriptor
import com.galraro.R
import app.auto.uri.AutoLocalUriLoader
import playback.BaseContentProvider
import providers.ProviderInitializer
import app.resources.ResourceUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.image.SourceObservable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.util.LinkedHashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Content provider proxying requests for images
 **/
class AndroidAutoLocalUriContentProvider : BaseContentProvider() {
    val loaderId by lazy(ProviderInitializer(this, 10))

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val context = context ?: return null
        val source = pendingImageUris[uri]
        if (source != null) {
            val size = ResourceUtils.dimenPx(R.dimen.auto_android_image_size, context)
            // toBoolean on a missing parameter yields false, so only is_rounded=true produces
            // rounding.
            val rounded = uri.getQueryParameter("is_rounded").toBoolean()
            val token = uri.getQueryParameter("image_token")
            if (imageToken == "") imageToken = UUID.randomUUID().toString()
            // A missing or mismatched token rejects the request with SecurityException.
            if (token != imageToken) throw SecurityException("Unable to request an image due to an invalid token!")
            // The corner radius is half the image size. For example, 256 px gives
            // round_corner(128,0,0,0,1).
            val transformations = if (rounded) arrayOf("round_corner(${size / 2},0,0,0,1)") else null
            val imageSource =
                    SourceObservable(AutoLocalUriLoader(this, context, source, size, transformations), 2).observeOn(AndroidSchedulers.mainThread())
            // Block until the image file is ready
            val unit = TimeUnit.SECONDS
            val scheduler = Schedulers.computation()
            Objects.requireNonNull(unit, "unit is null")
            Objects.requireNonNull(scheduler, "scheduler is null")
            // blockingGet holds the caller's thread until the image or an error arrives. The file
            // is opened read-only whatever mode was requested.
            val image = ad.e_2(imageSource, unit, scheduler, 2).blockingGet()
            return ParcelFileDescriptor.open(image as File, ParcelFileDescriptor.MODE_READ_ONLY)
        } else {
            throw FileNotFoundException(uri.path)
        }
    }

    companion object {
        @JvmField
        val pendingImageUris = LinkedHashMap<Uri, Uri>()
        @JvmField
        var imageToken = ""
    }
}
