/*
 * OkHttp interceptor that works on a shared CachingPresenter in one of two modes. Mode 0 adds the
 * asset's session id as a session_id header when one is set. Any other mode makes the call, stores
 * the content length and response on the presenter, logs timing and request details to Crashlytics
 * for unsuccessful responses, and reads the whole body before returning.
 */
package app.stream

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.network.LengthTrackingResponseBody
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import com.instacart.library.truetime.TrueTime

class CdnInterceptor(private val dataSource: CachingPresenter, private val mode: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return when (mode) {
            0 -> dataSource.run {
                // With no session id, the request goes on unchanged.
                val req = asset.sessionId?.let {
                    chain.request().newBuilder().header("session_id", asset.sessionId!!).build()
                } ?: chain.request()
                chain.proceed(req)
            }
            else -> dataSource.run {
                val request = chain.request()
                val originalResponse = chain.proceed(request)
                val body = originalResponse.body
                // 0 is stored when the response has no body.
                contentLength = body?.contentLength() ?: 0L
                // Logging only: an unsuccessful response is still wrapped, read and returned
                // below.
                if (!originalResponse.isSuccessful) {
                    FirebaseCrashlytics.getInstance().log("CDN fail device time: " + System.currentTimeMillis())
                    FirebaseCrashlytics.getInstance()
                        .log("CDN fail true time: "
                                + (if (TrueTime.isInitialized()) TrueTime.now().time else null))
                    FirebaseCrashlytics.getInstance()
                        .log("CDN originalResponse.receivedResponseAtMillis: " + originalResponse.receivedResponseAtMillis)
                    FirebaseCrashlytics.getInstance()
                        .log("CDN originalResponse.sentRequestAtMillis: " + originalResponse.sentRequestAtMillis)
                    FirebaseCrashlytics.getInstance().log("CDN device time before request: " + deviceTimeBeforeRequest)
                    FirebaseCrashlytics.getInstance().log("CDN true time before request: " + trueTimeBeforeRequest)
                    FirebaseCrashlytics.getInstance().log("CDN steamlocation time: " + asset.streamLocationTimestamp)
                    FirebaseCrashlytics.getInstance().log("CDN track id: " + asset.id)
                    FirebaseCrashlytics.getInstance().log("CDN address: " + request.url)
                    // The session id is a credential, so only its presence is logged
                    FirebaseCrashlytics.getInstance()
                        .log("CDN session id : " + (if (asset.sessionId != null) "<hidden>" else null))
                    FirebaseCrashlytics.getInstance().log("CDN response code: " + originalResponse.code)
                    FirebaseCrashlytics.getInstance().recordException(IOException("CDN request fails"))
                }
                // body!! throws when the response has no body; the wrapping body is given the
                // presenter so it can track the bytes read.
                response = originalResponse.newBuilder().body(LengthTrackingResponseBody(this, body!!)).build()
                val source = response!!.body!!.source()
                try {
                    // request(Long.MAX_VALUE) reads until the source is used up, so the whole body
                    // is held in memory before the interceptor returns, and read errors come out
                    // here rather than later in playback.
                    source.request(Long.MAX_VALUE)
                } catch (e: IOException) {
                    // On a read failure the error is stored on the presenter, the original
                    // response is closed, and a made-up 420 response with an empty body is
                    // returned in its place.
                    error = e
                    originalResponse.close()
                    response = Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .message("Enhance your calm")
                        .code(420)
                        .body("".toResponseBody(null))
                        .build()
                }
                response!!
            }
        }
    }
}
