/*
 * An ExoPlayer DataSource that fetches an asset with OkHttp, either whole or as a byte range, and
 * copies whole-asset reads into an encrypted file. open builds the request and sets up the body
 * stream, bytesRemaining and, for a whole-asset read, the cache writer. read serves bytes from
 * that stream, counting them down and copying each chunk into the cache. close releases the
 * response and keeps the cache file only when read reached end of input. The fields hold one
 * opened request at a time, so calls must run open, then read any number of times, then close.
 */
package app.stream

import android.net.Uri
import com.facebook.crypto.Crypto
import com.facebook.crypto.Entity
import com.galraro.data.stream.model.MediaAsset
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Streams a media asset from its address over HTTP. A read of the whole asset from its start also
 * keeps a copy at the asset's cache path, encrypted under the file's name as [CachedFileDataSource]
 * reads it back; a copy left incomplete (the read closed before the end) is deleted.
 */
class HttpStreamDataSource(
    private val crypto: Crypto,
    private val asset: MediaAsset,
    private val client: OkHttpClient,
) : DataSource {

    private var response: Response? = null
    private var input: InputStream? = null
    private var bytesRemaining = C.LENGTH_UNSET.toLong()
    private var cacheFile: File? = null
    private var cacheOutput: OutputStream? = null
    private var reachedEnd = false

    override fun addTransferListener(transferListener: TransferListener) {}

    override fun open(dataSpec: DataSpec): Long {
        val request = Request.Builder().url(asset.location!!)
        // Only position 0 with an unset length counts as whole. A read from byte 0 with a set
        // length, or from any later byte, never writes the cache.
        val wholeAsset = dataSpec.position == 0L && dataSpec.length == C.LENGTH_UNSET.toLong()
        if (!wholeAsset) {
            // The range end is inclusive: position 100 with length 50 gives "bytes=100-149", and
            // an unset length leaves it open as "bytes=100-".
            val end = if (dataSpec.length == C.LENGTH_UNSET.toLong()) "" else (dataSpec.position + dataSpec.length - 1).toString()
            request.header("Range", "bytes=${dataSpec.position}-$end")
        }
        val opened = client.newCall(request.build()).execute()
        if (!opened.isSuccessful) {
            opened.close()
            throw IOException("Stream request failed with HTTP ${opened.code}")
        }
        response = opened
        val body = opened.body!!
        input = body.byteStream()
        // With no requested length, the body's length is used instead. OkHttp reports -1 when that
        // length is unknown, which equals C.LENGTH_UNSET, so reads then run until the stream ends.
        bytesRemaining = if (dataSpec.length != C.LENGTH_UNSET.toLong()) dataSpec.length else body.contentLength()
        reachedEnd = false

        val path = asset.cachePath
        // An existing file is left as it is, so a copy already at the cache path is never
        // overwritten.
        if (wholeAsset && path != null && !File(path).exists()) {
            val file = File(path)
            file.parentFile?.mkdirs()
            cacheFile = file
            cacheOutput = crypto.getCipherOutputStream(file.outputStream().buffered(), Entity.create(file.name))
        }
        return bytesRemaining
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        if (readLength == 0) return 0
        if (bytesRemaining == 0L) {
            reachedEnd = true
            return C.RESULT_END_OF_INPUT
        }
        // Caps each read at what is left: with 10 bytes remaining and 4096 asked for, it reads 10.
        val toRead = if (bytesRemaining == C.LENGTH_UNSET.toLong()) readLength else minOf(bytesRemaining, readLength.toLong()).toInt()
        val count = input!!.read(buffer, offset, toRead)
        if (count == -1) {
            reachedEnd = true
            return C.RESULT_END_OF_INPUT
        }
        cacheOutput?.write(buffer, offset, count)
        if (bytesRemaining != C.LENGTH_UNSET.toLong()) bytesRemaining -= count
        return count
    }

    override fun getUri(): Uri = Uri.parse(asset.location)

    override fun getResponseHeaders(): Map<String, List<String>> = response?.headers?.toMultimap() ?: emptyMap()

    override fun close() {
        try {
            input?.close()
            response?.close()
        } finally {
            input = null
            response = null
            val output = cacheOutput
            cacheOutput = null
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                    // A failed close counts as an incomplete copy, so the partial file is deleted
                    // below. Copies whose reads reached end of input are kept.
                    reachedEnd = false
                }
                if (!reachedEnd) cacheFile?.delete()
            }
            cacheFile = null
        }
    }
}
