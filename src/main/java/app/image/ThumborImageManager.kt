package app.image

import com.bumptech.glide.load.engine.DiskCacheStrategy

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import okhttp3.Request
import callbacks.ResultCallback

import com.galraro.R
import okhttp3.OkHttpClient

import java.io.File
import java.util.LinkedHashMap
import java.util.Locale

import kotlin.jvm.internal.Ref

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import app.storage2.MediaFileCache
import app.secureprefs.EncryptedPreferences
import app.galsalin.AppConfig
import app.launcher.AppLog
import app.callbacks.ImageCallbacks
import app.resources.ResourceValues
import app.util.Dimens

/**
 * Holds the state of one image request: the source URL, the rewritten Thumbor URL and the sizing
 * options. Each bind call starts a fresh request, so call a bind method before setUrl and one of
 * the load methods.
 */
class ThumborImageManager(
    val context: Context,
    val httpClient: OkHttpClient,
    val settings: AppConfig,
    val fileStorage: MediaFileCache
) {
    /**
     * The preference file name is scoped by package name, so several instances share the same
     * stored Thumbor URL.
     */
    val preferences = EncryptedPreferences(
        context,
        "${context.packageName}_image_manager"
    )
    var requestManager: RequestManager? = null
    var imageUrl: String? = null
    var originalUrl: String? = null
    var hasJpegFilter = false
    var isAndroidResource = false
    var requestOptions: RequestOptions? = null

    val targets = LinkedHashMap<Any, Any>()

    /**
     * The Thumbor base URL lives in the companion object, so every instance sees whatever was last
     * read or fetched.
     */
    init {
        thumborBaseUrl = preferences.readString("thumbor_url")
        targets.clear()
    }

    /**
     * A null request manager makes every load method log "init failed" and return without loading.
     * The bind calls, setUrl and buildThumborUrl hand the manager back, so callers chain them.
     */
    fun bindContext(context: Context) = apply {
        requestManager = try {
            Glide.get(context).requestManagerRetriever.get(context)
        } catch (e: IllegalArgumentException) {
            null
        }
        imageUrl = null
        originalUrl = null
        hasJpegFilter = false
        isAndroidResource = false
        requestOptions = null
    }

    fun bindActivity(activity: Activity) = apply {
        requestManager = try {
            Glide.with(activity.applicationContext)
        } catch (e: IllegalArgumentException) {
            null
        }
        imageUrl = null
        originalUrl = null
        hasJpegFilter = false
        isAndroidResource = false
        requestOptions = null
    }

    fun bindView(view: View) = apply {
        requestManager = try {
            Glide.with(view)
        } catch (e: IllegalArgumentException) {
            null
        }
        imageUrl = null
        originalUrl = null
        hasJpegFilter = false
        isAndroidResource = false
        requestOptions = null
    }

    /**
     * A URL that already carries the jpeg quality filter is treated as a Thumbor URL, and
     * buildThumborUrl rebuilds it from that segment onward. An android.resource URL is never
     * rewritten.
     */
    fun setUrl(url: String) = apply {
        imageUrl = url
        originalUrl = url
        hasJpegFilter = url.contains("filters:format(jpeg):quality", false)
        isAndroidResource = url.startsWith("android.resource://", false)
    }

    fun downloadAndLoad(
        target: View? = null,
        onError: (() -> Unit)? = null,
        onFinalUriFetched: ResultCallback?
    ) {
        // imageUrl must have been set through setUrl first, or the non-null assertion throws.
        if (imageUrl!!.isBlank()) {
            AppLog.log("^_^### empty target image")
            onError?.invoke()
            return
        }

        if (requestManager == null || thumborBaseUrl == null) {
            AppLog.log("^_^### init failed")
            onError?.invoke()
            return
        }

        AppLog.log("^_^### thumbor url: $imageUrl")
        val filePath = fileStorage.findImagePath(imageUrl!!)
        AppLog.log("^_^### file path: $filePath")

        // Clears the earlier request stored for this view so that a slower, older load cannot
        // overwrite the new image.
        if (target != null) {
            val previousTarget = targets[target] as Target<*>?
            if (previousTarget != null) {
                requestManager!!.clear(previousTarget)
            }
        }

        val loadState = Ref.BooleanRef()
        // A locally stored copy is preferred over the network. If either one fails, the error
        // request reloads the untransformed original URL.
        var requestBuilder = if (filePath != null) {
            requestManager!!.asBitmap().load(File(filePath))
        } else {
            requestManager!!.asBitmap().load(imageUrl)
        }
        requestBuilder = requestBuilder
            .error(createRequestBuilder())
            .diskCacheStrategy(DiskCacheStrategy.NONE)

        requestBuilder.into(
            ViewBitmapTarget(target, this, loadState, onError, onFinalUriFetched)
        )
    }

    /** downloadAndLoad as the callers that take the bitmap itself call it: [onSuccess] gets the loaded bitmap. */
    @JvmName("downloadAndLoadBitmap")
    fun downloadAndLoad(target: View? = null, onError: (() -> Unit)? = null, onSuccess: (Bitmap) -> Unit) =
        downloadAndLoad(target, onError, onFinalUriFetched = { bitmap -> onSuccess(bitmap as Bitmap) })

    /** downloadAndLoad into an avatar view, as the adapters name it; [onSuccess] gets the loaded bitmap. */
    fun loadAvatar(view: ImageView, onSuccess: (Bitmap) -> Unit) = downloadAndLoad(view, onSuccess = onSuccess)

    fun intoAvatar(view: ImageView, listener: ResultCallback?) = downloadAndLoad(view, onFinalUriFetched = listener)

    fun prefetchImage(force: Boolean = false, onGetUri: ((File) -> Unit)? = null) {
        if (imageUrl!!.isBlank()) {
            AppLog.log("^_^### empty target image")
            return
        }

        if (requestManager == null || thumborBaseUrl == null) {
            AppLog.log("^_^### init failed")
            return
        }

        AppLog.log("^_^### thumbor url: $imageUrl")

        val cacheDir = fileStorage.imagesDir
        val targetFile = File(
            cacheDir.path + "/" + MediaFileCache.toMd5FileName(
                imageUrl!!,
                false
            )
        )
        val alternativeTargetFile = fileStorage.imageFile(
            url = imageUrl!!,
            png = false
        )

        // With force, the target is always the images directory file, even when only the cached
        // copy exists.
        val preferredFile = if (force || targetFile.exists()) {
            targetFile
        } else {
            alternativeTargetFile
        }

        if (preferredFile.exists()) {
            AppLog.log("^_^### file already exits: $preferredFile")
            onGetUri?.invoke(preferredFile)
        } else {
            // The copy ends up only in the images directory. A duplicate in the cache directory is
            // deleted, or moved across when the main file is missing.
            if (force && alternativeTargetFile.exists()) {
                // move the cached copy into the images directory unless it is already there
                val mainTarget = File(
                    cacheDir,
                    MediaFileCache.toMd5FileName(imageUrl!!, false))
                val shadowTarget = File(
                    fileStorage.imageCacheDir,
                    MediaFileCache.toMd5FileName(imageUrl!!, false))
                if (mainTarget.exists()) {
                    if (shadowTarget.exists()) {
                        shadowTarget.delete()
                    }
                } else if (shadowTarget.exists()) {
                    shadowTarget.renameTo(mainTarget)
                }
                onGetUri?.invoke(preferredFile)
            } else {
                // No local copy exists, so the image is downloaded into preferredFile.
                val requestBuilder = requestManager!!.downloadOnly()
                    .load(imageUrl)

                requestBuilder.into(
                    FileCallbackTarget(preferredFile, onGetUri)
                )
            }
        }
    }

    fun loadWithPlaceholder(
        view: ImageView,
        placeholderWidth: Int = Dimens.pixelSize(R.dimen.track_placeholder_size, context),
        onFinalUriFetched: ResultCallback? = null
    ) {
        if (imageUrl!!.isBlank()) {
            AppLog.log("^_^### empty target image")
            return
        }

        if (requestManager == null || thumborBaseUrl == null) {
            AppLog.log("^_^### init failed")
            return
        }

        AppLog.log("^_^### thumbor url: $imageUrl")
        val filePath = fileStorage.findImagePath(imageUrl!!)
        AppLog.log("^_^### file path: $filePath")

        val previousTarget = targets[view] as Target<*>?
        if (previousTarget != null) {
            requestManager!!.clear(previousTarget)
        }

        val loadState = Ref.BooleanRef()
        var requestBuilder = if (filePath != null) {
            requestManager!!.asBitmap().load(File(filePath))
        } else {
            requestManager!!.asBitmap().load(imageUrl)
        }
        requestBuilder = requestBuilder
            .error(createRequestBuilder())
            .diskCacheStrategy(DiskCacheStrategy.NONE)

        requestBuilder.into(
            ImageViewTarget(
                this,
                view,
                loadState,
                onFinalUriFetched,
                placeholderWidth
            )
        )
    }

    // The bind calls and setUrl under the names their callers use: with/from/attach/forView bind
    // the request to a view, an activity or a context; load(url) sets the url;
    // each hands the manager back, so the calls chain.
    fun with(view: View) = apply { bindView(view) }
    fun with(activity: Activity) = apply { bindActivity(activity) }
    fun with(context: Context) = apply { bindContext(context) }
    fun from(view: View) = apply { bindView(view) }
    fun from(activity: Activity) = apply { bindActivity(activity) }
    fun from(context: Context) = apply { bindContext(context) }
    fun attach(view: View) = apply { bindView(view) }
    fun attach(activity: Activity) = apply { bindActivity(activity) }
    fun attach(context: Context) = apply { bindContext(context) }
    fun forView(view: View) = apply { bindView(view) }

    fun load(url: String) = apply { setUrl(url) }

    // The podcast host screen's names: with(url) sets the url, override(size) sizes the Thumbor url
    // square, go fetches the image and then runs afterFinish.
    fun with(url: String) = apply { setUrl(url) }

    fun override(size: Int) = apply { buildThumborUrl(size, size) }

    fun go(afterFinish: () -> Unit) = prefetchImage { afterFinish() }

    /** buildThumborUrl under the name the chained callers use; hands the manager back. */
    fun resize(
        newWidth: Int?,
        newHeight: Int? = newWidth,
        mode: String = "",
        imagePosition: ImagePosition? = null,
        filters: Array<String>? = null
    ) = apply { buildThumborUrl(newWidth, newHeight, mode, imagePosition, filters) }

    /** Loads the set url into [view]; the adapters call it under both names. */
    fun load(view: ImageView) = loadImage(view, null)

    /** Shows picked image bytes (a profile picture being edited) in [view] as they are, without a thumbor URL. */
    fun load(bytes: ByteArray, view: ImageView) {
        (requestManager ?: Glide.with(view)).load(bytes).into(view)
    }

    fun into(view: ImageView) = loadImage(view, null)

    fun into(view: ImageView, placeholderWidth: Int) = loadWithPlaceholder(view, placeholderWidth)

    fun into(view: ImageView, onFinalUriFetched: ResultCallback?) = loadImage(view, onFinalUriFetched)

    /**
     * Loads the set url without a view, [onLoaded] running once the image is in (or its load
     * failed), as the artist screen waits for its header image before the enter transition.
     */
    fun into(onLoaded: () -> Unit) = downloadAndLoad(target = null, onError = { onLoaded() }, onSuccess = { _: Bitmap -> onLoaded() })

    // More of the callers' names for the same steps: reset binds to a view, setImage and url set
    // the url, scaleTo/setSize/buildThumborImage size the Thumbor url (buildThumborImage's filters
    // being the Thumbor mode, e.g. "smart"), loadWithDefaults loads into a view and reports the
    // outcome, prefetch stores the image as a file.
    var url: String?
        get() = imageUrl
        @JvmName("assignUrl") set(value) { setUrl(value!!) }
    val preferenceHelper: EncryptedPreferences get() = preferences

    fun reset(view: View) = bindView(view)

    // A null url (an item with no image) still runs the chain: the load finds it blank and leaves
    // the placeholder.
    fun setImage(url: String?) = apply { setUrl(url.orEmpty()) }

    fun scaleTo(width: Int?, height: Int? = width) = buildThumborUrl(width, height)

    fun setSize(size: Int?, filters: Array<String>? = null) = buildThumborUrl(size, size, filters = filters)

    fun buildThumborImage(width: Int?, height: Int? = width, filters: String = "") = buildThumborUrl(width, height, filters)

    fun loadWithDefaults(
        view: ImageView,
        onSuccess: (() -> Unit)? = null,
        viewCallback: (() -> Unit)? = null,
        callback: ResultCallback? = null
    ) = loadImage(view) { loaded ->
        if (loaded == true) {
            onSuccess?.invoke()
            viewCallback?.invoke()
        }
        callback?.invoke(loaded)
    }

    fun prefetch(force: Boolean = false, callback: ((File) -> Unit)? = null) = prefetchImage(force, callback)

    /**
     * Loads the set url into [view] as the album and audiobook screens call it: [callback] hears
     * whether the image was shown; with [onColor] the image is loaded as a bitmap, set on the view
     * and its dominant colour handed on (transparent when the palette finds none).
     */
    fun loadInto(view: ImageView, callback: ResultCallback? = null, onColor: ((Int) -> Unit)? = null) =
        if (onColor == null) loadImage(view, callback)
        else downloadAndLoad(view, onSuccess = { bitmap: Bitmap ->
            onColor(androidx.palette.graphics.Palette.from(bitmap).generate().getDominantColor(android.graphics.Color.TRANSPARENT))
            callback?.invoke(java.lang.Boolean.TRUE)
        })

    /**
     * Loads the set url into a carousel page's [view] (the page has set its [layoutMode] background
     * first); [callback] hears whether the image was shown. applyDefaultOptions is its form without
     * the callback.
     */
    fun apply(view: ImageView, layoutMode: Int, callback: ResultCallback? = null) = loadImage(view, callback)

    fun applyDefaultOptions(view: ImageView, layoutMode: Int) = apply(view, layoutMode)

    /**
     * Binds the request to [view] with [url] and gives the width to ask for it at: [width] (the
     * live show list then builds the url at that width and its own height).
     */
    fun resolveWidth(view: View, url: String, width: Int): Int {
        bindView(view)
        setUrl(url)
        return width
    }

    /** The Thumbor url of [url] at [size], built for a request bound to [view] (the playlist grid loads it). */
    fun buildThumborUrl(view: View, url: String, size: Int): String {
        bindView(view)
        setUrl(url)
        buildThumborUrl(size)
        return imageUrl!!
    }

    fun loadImage(view: ImageView, onFinalUriFetched: ResultCallback?) {
        if (imageUrl!!.isBlank()) {
            AppLog.log("^_^### empty target image")
            return
        }

        if (requestManager == null || thumborBaseUrl == null) {
            AppLog.log("^_^### init failed")
            return
        }

        AppLog.log("^_^### thumbor url: $imageUrl")
        val filePath = fileStorage.findImagePath(imageUrl!!)
        AppLog.log("^_^### file path: $filePath")

        // Clearing the view directly cancels any Glide request already attached to it.
        requestManager!!.clear(view)

        val loadState = Ref.BooleanRef()
        var requestBuilder = if (filePath != null) {
            requestManager!!.asDrawable().load(File(filePath))
        } else {
            requestManager!!.load(imageUrl)
        }

        val builder = createDrawableRequestBuilder()
        requestBuilder = requestBuilder
            .error(builder)
            .diskCacheStrategy(DiskCacheStrategy.NONE)

        requestBuilder
            .transition(GenericTransitionOptions.with(ImageCallbacks()))
            .listener(ImageLoadListener(loadState, onFinalUriFetched))
            .into(view)
    }

    /**
     * Rewrites imageUrl into a Thumbor URL. For example, width 200, height defaulted to 200, mode
     * "fit-in" and filters ["blur(10)"] give
     * base/200x200/fit-in/filters:format(jpeg):quality(q):blur(10)/host/path. Passing null for the
     * height drops both the size segment and the Glide resize.
     */
    fun buildThumborUrl(
        newWidth: Int?,
        newHeight: Int? = newWidth,
        mode: String = "",
        imagePosition: ImagePosition? = null,
        filters: Array<String>? = null
    ) = apply {
        if (imageUrl == null) {
            throw NullPointerException("Please call load() method first")
        }

        // Blank URLs and android.resource URLs are left as they are.
        if (!imageUrl!!.isBlank() && !isAndroidResource) {
            val widthHeightSegment =
                if (newHeight == null) "" else {
                    "${newWidth}x${newHeight}/"
                }
            val modeSegment = if (mode.isBlank()) "" else "$mode/"
            val positionSegment = imagePosition
                ?.name
                ?.lowercase(Locale.getDefault())
                ?.plus("/")
                ?: ""

            // Blank filters are dropped. If none remain, the filter segment is empty rather than a
            // bare ":".
            val validFilters = filters
                ?.filterNot { it.isBlank() }
                ?.let { ArrayList(it).takeIf { list -> list.isNotEmpty() } }
            val filtersSegment =
                if (validFilters == null) {
                    ""
                } else {
                    validFilters.joinToString(separator = ":", prefix = ":")
                }

            // A source ending in "png" keeps PNG output so that it stays transparent.
            val format =
                if (imageUrl!!.endsWith("png", false)) {
                    ":format(png)"
                } else {
                    // a round_corner filter whose first argument is 1 needs transparency
                    if (validFilters.orEmpty().any {
                            // The pattern captures the arguments of round_corner. For example,
                            // "round_corner(1,255,255,255)" yields "1" as its first argument.
                            roundCornerPattern.find(it)?.value?.split(",")?.firstOrNull()?.toIntOrNull() == 1
                        }) {
                        ":format(png)"
                    } else {
                        ":format(jpeg):quality(${ResourceValues.dimensionValue(R.dimen.jpeg_quality, context)})"
                    }
                }

            val imageUri = Uri.parse(imageUrl!!)

            if (thumborBaseUrl != null) {
                // An existing Thumbor URL keeps its own filter chain. The new filters are inserted
                // before the first ")/" that follows the quality filter.
                imageUrl = if (hasJpegFilter) {
                    val substr = imageUrl!!.substring(imageUrl!!.indexOf("filters:format(jpeg):quality"))
                    val unsafeIndex = substr.replaceFirst(")/", ")$filtersSegment/")
                    "${thumborBaseUrl}/$widthHeightSegment$positionSegment$modeSegment$unsafeIndex"
                } else {
                    "${thumborBaseUrl}/$widthHeightSegment$positionSegment${modeSegment}filters$format$filtersSegment/${imageUri.host}${imageUri.path}"
                }
            } else {
                AppLog.log("^_^### thumbor url not initialized, getting thumbor")
                // Fetching blocks the calling thread until the endpoint answers. On failure the
                // base URL stays null and the string "null" ends up in the built URL.
                thumborBaseUrl = try {
                    fetchThumborUrl()
                } catch (e: Exception) {
                    null
                }
                AppLog.log("^_^### thumbor url initialization completed $thumborBaseUrl")
                imageUrl = if (hasJpegFilter) {
                    val substr = imageUrl!!.substring(imageUrl!!.indexOf("filters:format(jpeg):quality"))
                    "$thumborBaseUrl/$widthHeightSegment$positionSegment$modeSegment${substr.replaceFirst(")/", ")$filtersSegment/")}"
                } else {
                    "$thumborBaseUrl/$widthHeightSegment$positionSegment${modeSegment}filters$format$filtersSegment/${imageUri.host}${imageUri.path}"
                }
            }

            // These Glide options are applied only to the fallback request in
            // createRequestBuilder.
            requestOptions = RequestOptions()

            newHeight?.also {
                requestOptions =
                    requestOptions!!.override(newWidth!!, it)
            }

            // Only the first blur filter counts, and its first argument, split on ", ", is halved.
            // For example, blur(10) gives a Glide value of 5, and blur(7) gives 3.
            filters?.firstOrNull { it.contains("blur", false) }?.let { blur ->
                blur
                    .replace("blur(", "", false)
                    .replace(")", "", false)
                    .split(", ")[0]
                    .toIntOrNull()
                    ?.let {
                        requestOptions =
                            requestOptions!!.transform(BlurTransformation(it / 2))
                    }
            }
        }
    }

    fun fetchThumborUrl(): String {
        val thumborDataRequest = Request.Builder()
            .url(settings.thumborEndpoint)
            .build()

        val call = httpClient.newCall(thumborDataRequest)
        return CallSingle(call, 0)
            .map(ImageCallbacks(this, 4))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .blockingGet() as String
    }

    /**
     * This always uses originalUrl, never the rewritten URL, so the fallback shows the
     * untransformed image, from local storage when a copy exists.
     */
    fun createRequestBuilder(): RequestBuilder<Bitmap> {
        val filePath = fileStorage.findImagePath(originalUrl!!)
        val glideRequest = requestManager!!.asBitmap().load(if (filePath != null) File(filePath) else originalUrl)

        if (requestOptions != null) {
            glideRequest.apply(requestOptions!!)
        }
        return glideRequest
    }

    /** createRequestBuilder in the Drawable form that loadImage's request takes as its error request. */
    private fun createDrawableRequestBuilder(): RequestBuilder<Drawable> {
        val filePath = fileStorage.findImagePath(originalUrl!!)
        val glideRequest = requestManager!!.load(if (filePath != null) File(filePath) else originalUrl)

        if (requestOptions != null) {
            glideRequest.apply(requestOptions!!)
        }
        return glideRequest
    }

    companion object {
        @JvmField
        var thumborBaseUrl: String? = null

        @JvmField
        val roundCornerPattern = Regex("(?<=round_corner\\()(.*?)(?=\\))")
    }
}
