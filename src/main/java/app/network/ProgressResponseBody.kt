/*
 * Wraps a response body so reads go through a DownloadProgressSource built on the wrapped source;
 * content type and length come from the wrapped body unchanged.
 */
package app.network

import app.image.DownloadProgressSource
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

/** A response body whose reads report the download's progress to [listener]. */
class ProgressResponseBody(@JvmField val body: ResponseBody, @JvmField val listener: Any) : ResponseBody() {

    /**
     * Built once, on the first source() call; every later call returns this same buffer.
     */
    private val progressSource: BufferedSource by lazy { DownloadProgressSource(this, body.source()).buffer() }

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun source(): BufferedSource = progressSource
}
