/*
 * Serves one media asset to the player from a set of encrypted cached files. open finds the files
 * from the asset's location, sums their counted lengths and turns the requested position into a
 * file index and an offset within that file. read decrypts the current file fully into memory the
 * first time it needs it, copies bytes out from readOffset, and moves on to the next file when one
 * is used up. fileIndex, readOffset and currentBuffer hold the position between calls, so open
 * must come before read, and close drops the decrypted buffer.
 */
package app.stream

import com.facebook.crypto.Crypto
import com.facebook.crypto.Entity
import android.net.Uri
import app.helpers.getCachedFiles
import app.io.ByteArrayBuffer
import com.galraro.data.stream.model.MediaAsset
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener

class CachedFileDataSource(private val asset: MediaAsset, private val readerFactory: Crypto) : DataSource {

    private var fileIndex: Int = 0
    private var readOffset: Long = 0
    private lateinit var cachedFiles: ArrayList<File>
    private var totalLength: Long = 0
    private var currentBuffer: ByteArrayBuffer? = null

    override fun open(dataSpec: DataSpec): Long {
        // path!! throws when the asset location parses to a URI without a path.
        cachedFiles = getUri().path!!.let(::File).getCachedFiles()
        totalLength = 0
        cachedFiles.forEach {
            // Each file counts as its length less 30 bytes, and totalLength is their sum.
            totalLength += it.length() - 30
        }
        if (cachedFiles.isEmpty()) throw IOException("File not found")
        fileIndex = 0
        readOffset = dataSpec.position
        // Example: files of 130 and 230 bytes count 100 and 200; position 250 skips the first
        // file, leaving fileIndex 1 and readOffset 150, and the last file is never skipped.
        while (fileIndex < cachedFiles.size - 1 && readOffset >= cachedFiles[fileIndex].length() - 30) {
            readOffset -= cachedFiles[fileIndex].length() - 30
            fileIndex++
        }
        // With the example above, 300 - 250 = 50 bytes are reported as left.
        return totalLength - dataSpec.position
    }

    override fun addTransferListener(transferListener: TransferListener) {}

    override fun getResponseHeaders(): MutableMap<String, MutableList<String>> = Collections.emptyMap()

    override fun close() {
        try {
            currentBuffer?.close()
            currentBuffer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getUri(): Uri = Uri.parse(asset.location)

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // Zero or negative lengths are returned unchanged without touching any file.
        if (readLength <= 0) return readLength
        var remaining = 0L
        do {
            if (currentBuffer == null) {
                currentBuffer = ByteArrayBuffer()
                val cacheDir = when {
                    cachedFiles[fileIndex].path.contains("/cache/") ->
                        cachedFiles[fileIndex].path.replace("/cache/", "/files/")
                    else -> cachedFiles[fileIndex].path.replace("/files/", "/cache/")
                }
                // Keys are tried in order: file name, full path, then the path with /cache/ and
                // /files/ swapped. The first one that decrypts without an exception wins; if every
                // key fails, the buffer is cleared and the last exception is rethrown as an
                // IOException.
                val potentialKeys = listOf(cachedFiles[fileIndex].name, cachedFiles[fileIndex].path, cacheDir)
                var error: Exception? = null
                for (key in potentialKeys) {
                    var input: InputStream? = null
                    val i = cachedFiles[fileIndex].inputStream()
                    // A fresh buffer for each attempt keeps bytes written by a failed key out of
                    // the result.
                    currentBuffer = ByteArrayBuffer()
                    try {
                        input = readerFactory.getCipherInputStream(i, Entity.create(key))
                        input.copyTo(currentBuffer!!, DEFAULT_BUFFER_SIZE)
                        error = null
                        break
                    } catch (exception: Exception) {
                        // try the next key
                        error = exception
                    } finally {
                        input?.close()
                        i.close()
                    }
                }
                if (error != null) {
                    currentBuffer = null
                    throw IOException(error)
                }
            }

            remaining = currentBuffer!!.size() - readOffset
            // At the end of a file that is not the last, the next file is opened at offset 0 and
            // the loop decrypts it; on the last file, remaining can reach zero.
            if (remaining == 0L && fileIndex < cachedFiles.size - 1) {
                currentBuffer!!.close()
                currentBuffer = null
                fileIndex++
                readOffset = 0
            } else break

        } while (true)

        val bytesAvailableForRead: Long = minOf(readLength.toLong(), remaining)

        // -1 signals the end of data once the last file is used up.
        if (bytesAvailableForRead <= 0) return -1

        System.arraycopy(currentBuffer!!.rawBuffer(), readOffset.toInt(), buffer, offset,
                bytesAvailableForRead.toInt())

        // readOffset advances so the next call carries on where this one stopped.
        readOffset += bytesAvailableForRead

        return bytesAvailableForRead.toInt()
    }
}
