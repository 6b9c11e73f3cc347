package app.network

import app.stream.CachingPresenter
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource

/** A CDN response's body, reporting the length its request recorded in [request]. */
class LengthTrackingResponseBody(private val request: CachingPresenter, private val body: ResponseBody) : ResponseBody() {
    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = request.contentLength

    override fun source(): BufferedSource = body.source()
}
