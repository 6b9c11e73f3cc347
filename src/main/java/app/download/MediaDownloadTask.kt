package app.download

import app.image.MediaAssetLoader
import com.facebook.crypto.Entity
import com.galraro.data.stream.model.MediaAsset
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Work R8 merged into one class; [kind] picks it. Kind 7 downloads [payload], a media asset, with
 * the [target] loader's client and stores it at the asset's cache path, encrypted with the
 * loader's crypto under the file's name (the key the cached-file reader tries first), emitting
 * the fraction done as it goes.
 */
class MediaDownloadTask(private val kind: Int, private val target: Any?, private val payload: Any?) :
    ObservableOnSubscribe<Any> {

    /** Kind 7's loader, as a progress-reporting response body (DownloadProgressSource) reads it. */
    val loader: Any? get() = target

    /** Kind 7's media asset, as DownloadProgressSource reads it. */
    val mediaAsset: Any? get() = payload

    /** The emitter the task reports to, once subscribed; DownloadProgressSource reports its reads to it. */
    var emitter: ObservableEmitter<Any>? = null

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        this.emitter = emitter
        when (kind) {
            7 -> download(target as MediaAssetLoader, payload as MediaAsset, emitter)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    private fun download(loader: MediaAssetLoader, asset: MediaAsset, emitter: ObservableEmitter<Any>) {
        var partial: File? = null
        try {
            val file = File(asset.cachePath!!)
            file.parentFile?.mkdirs()
            val request = Request.Builder().url(asset.location!!).build()
            loader.client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Download failed: HTTP ${response.code}")
                val body = response.body ?: throw IOException("Download failed: no body")
                val total = body.contentLength()
                var done = 0L
                var complete = false
                body.byteStream().use { input ->
                    partial = file
                    loader.repository.getCipherOutputStream(file.outputStream(), Entity.create(file.name)).use { output ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        while (!emitter.isDisposed) {
                            val read = input.read(buffer)
                            if (read < 0) { complete = true; break }
                            output.write(buffer, 0, read)
                            done += read
                            if (total > 0) emitter.onNext(done.toFloat() / total)
                        }
                    }
                }
                if (complete) partial = null else file.delete()
            }
            emitter.onComplete()
        } catch (e: Exception) {
            partial?.delete()
            emitter.tryOnError(e)
        }
    }
}
