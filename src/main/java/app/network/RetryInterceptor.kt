// Reads OkHttp's internal exchange state
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import app.launcher.AppLog
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http2.ConnectionShutdownException
import okio.buffer
import java.io.IOException
import java.net.ProtocolException

/**
 * With kind 0 it turns certain cancellation errors into a response; with any other kind it
 * performs the request and response exchange itself on OkHttp's internal chain.
 */
class RetryInterceptor(val kind: Int) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return if (kind == 0) {
            val request = chain.request()
            try {
                chain.proceed(request)
            } catch (e: IOException) {
                // A cancelled call is answered with a synthetic 420 response instead of failing
                if (e.message == "Canceled" || e.message == "Socket closed") {
                    AppLog.log("One must enhance their calm")
                    // The synthetic response carries the exception message, HTTP/1.1, no headers
                    // and an empty body, so callers receive a response object instead of an
                    // exception.
                    Response.Builder()
                            .request(request)
                            .protocol(Protocol.HTTP_1_1)
                            .message(e.message.toString())
                            .code(420)
                            .headers(Headers.Builder().build())
                            .body("".toResponseBody())
                            .build()
                } else {
                    // Only the exact messages "Canceled" and "Socket closed" are converted; any
                    // other message, including a null one, propagates unchanged.
                    throw e
                }
            }
        } else {
            // The chain must be OkHttp's RealInterceptorChain with an exchange already opened;
            // otherwise the cast or the !! throws.
            val exchange = (chain as RealInterceptorChain).exchange!!
            val request = chain.request()
            val requestBody = request.body
            // Taken before the headers are written and reused as sentRequestAtMillis on whichever
            // response is built.
            val sentRequestMillis = System.currentTimeMillis()

            // Tracks whether responseHeadersStart still needs reporting, so the event is reported
            // once.
            var invokeStartEvent = true
            var responseBuilder: Response.Builder? = null
            var sendRequestException: IOException? = null
            try {
                exchange.writeRequestHeaders(request)

                if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
                    // With "Expect: 100-continue" the body is only sent once the server agrees
                    if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                        exchange.flushRequest()
                        // A null result lets the body be written below; a non-null builder means
                        // the server answered the probe with a final response, so the body is
                        // never sent.
                        responseBuilder = exchange.readResponseHeaders(expectContinue = true)
                        exchange.responseHeadersStart()
                        invokeStartEvent = false
                    }
                    if (responseBuilder == null) {
                        val bufferedRequestBody = exchange.createRequestBody(request, false).buffer()
                        requestBody.writeTo(bufferedRequestBody)
                        // Closing the buffered sink completes the request body on the exchange.
                        bufferedRequestBody.close()
                    } else {
                        exchange.noRequestBody()
                        // An HTTP/1 connection whose declared body was skipped is not reused;
                        // multiplexed connections keep serving other streams.
                        if (!exchange.connection.isMultiplexed) {
                            exchange.noNewExchangesOnConnection()
                        }
                    }
                } else {
                    exchange.noRequestBody()
                }

                exchange.finishRequest()
            } catch (e: IOException) {
                // A shut-down connection is rethrown at once, as is any error the exchange has not
                // recorded as a failure.
                if (e is ConnectionShutdownException) {
                    throw e
                }
                if (!exchange.hasFailure) {
                    throw e
                }
                // A recorded send failure is held back so a response the server may already have
                // sent can still be read.
                sendRequestException = e
            }

            try {
                if (responseBuilder == null) {
                    // With expectContinue false the read is expected to return a builder, which !!
                    // enforces.
                    responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
                    if (invokeStartEvent) {
                        exchange.responseHeadersStart()
                        invokeStartEvent = false
                    }
                }
                var response = responseBuilder
                        .request(request)
                        .handshake(exchange.connection.handshake())
                        .sentRequestAtMillis(sentRequestMillis)
                        .receivedResponseAtMillis(System.currentTimeMillis())
                        .build()
                var code = response.code
                // Informational responses are skipped in favour of the real one
                if (code == 100 || code in 102 until 200) {
                    responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
                    if (invokeStartEvent) {
                        exchange.responseHeadersStart()
                    }
                    response = responseBuilder
                            .request(request)
                            .handshake(exchange.connection.handshake())
                            .sentRequestAtMillis(sentRequestMillis)
                            .receivedResponseAtMillis(System.currentTimeMillis())
                            .build()
                    code = response.code
                }

                exchange.responseHeadersEnd(response)

                // The body is attached only after responseHeadersEnd, so header and body events
                // stay in order.
                response = response.newBuilder()
                        .body(exchange.openResponseBody(response))
                        .build()
                // A Connection: close header on either the request or the response stops further
                // exchanges on this connection.
                if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
                        "close".equals(response.header("Connection"), ignoreCase = true)) {
                    exchange.noNewExchangesOnConnection()
                }
                // An unknown length of -1 passes; for example, a 204 with Content-Length 5 raises
                // a ProtocolException.
                if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0L) {
                    throw ProtocolException(
                            "HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}")
                }
                response
            } catch (e: IOException) {
                // If sending already failed, the read error is attached to that first error as
                // suppressed, so the send failure is the one that propagates.
                if (sendRequestException != null) {
                    sendRequestException.addSuppressed(e)
                    throw sendRequestException
                }
                throw e
            }
        }
    }
}
