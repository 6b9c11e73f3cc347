/*
 * Wraps a response body's source so that each read reports download progress through the
 * MediaDownloadTask listening on the ProgressResponseBody. Every read that returns bytes adds them
 * to a running total and emits DOWNLOADING with that total and the body's content length for the
 * task's media asset. The end-of-stream read (-1) emits FINISHED instead. A failing read marks the
 * task's loader as started, hands the error to the emitter and rethrows.
 */
package app.image

import app.network.ProgressResponseBody
import app.download.MediaDownloadTask as CampaignEventStore

import com.galraro.data.download.model.TrackProductDownloadProgress
import com.galraro.data.download.model.TrackProductDownloadStatus
import com.galraro.data.stream.model.MediaAsset

class DownloadProgressSource(
    val responseBody: ProgressResponseBody,
    source: okio.Source,
) : okio.ForwardingSource(source) {
    /**
     * Running total across all reads of this source, starting at zero; each progress event reports
     * it.
     */
    var bytesRead: Long = 0L
    var errorReported = false

    override fun read(sink: okio.Buffer, byteCount: Long): Long {
        val result = try {
            // Each read asks for up to the byteCount the caller passes.
            val result = super.read(sink, byteCount)
            // End of stream returns -1, which must not lower the total: reads of 8192, then 4000,
            // then -1 leave bytesRead at 12192.
            bytesRead += if (result != -1L) result else 0L
            with(responseBody.listener as CampaignEventStore) {
                val totalBytes = responseBody.body.contentLength()
                val media = mediaAsset as MediaAsset
                val progressEmitter = emitter as io.reactivex.ObservableEmitter<Any>
                if (result != -1L) {
                    progressEmitter.onNext(
                        TrackProductDownloadProgress(
                            media.id,
                            bytesRead,
                            totalBytes,
                            TrackProductDownloadStatus.DOWNLOADING)
                    )
                } else {
                    progressEmitter.onNext(
                        TrackProductDownloadProgress(
                            media.id,
                            bytesRead,
                            totalBytes,
                            TrackProductDownloadStatus.FINISHED)
                    )
                }
            }
            result
        } catch (e: Exception) {
            // The error is sent at most once, and only while the emitter is still live. Every
            // failing read rethrows the exception.
            if (!errorReported) {
                with(responseBody.listener as CampaignEventStore) {
                    (loader as MediaAssetLoader).started = true
                    val progressEmitter = emitter as io.reactivex.ObservableEmitter<Any>
                    if (!progressEmitter.isDisposed) {
                        progressEmitter.onError(e)
                    }
                }
                errorReported = true
            }
            throw e
        }

        return result
    }
}
