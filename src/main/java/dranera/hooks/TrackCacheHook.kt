package dranera.hooks

import android.net.Uri
import app.launcher.AppLog
import app.io.ByteArrayBuffer
import caching.findCachedFile
import java.io.InputStream
import com.galraro.dranera.listeners.tuned.TunedMusicCacheHook
import com.galraro.dranera.model.DraneraSDKTrackModel
import com.galraro.service.music.MusicPlayerServiceImpl
import com.facebook.crypto.Entity
import com.facebook.crypto.Crypto
import playback.MusicPlayerFacade
import app.helpers.getCachedFiles
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Caches tracks for the dranera library as encrypted chunk files and reads them back as one
 * decrypted byte array.
 */
class TrackCacheHook(
    private val musicPlayerFacade: MusicPlayerFacade,
    private val player: MusicPlayerServiceImpl,
    private val crypto: Crypto
) : TunedMusicCacheHook {
    override fun onTrackDownloadProgressChanged(trackId: String, percentComplete: Float) {
    }

    /**
     * Splits the data into chunk files, each keyed by its own file name, then notifies the player
     * even if writing failed.
     */
    override fun onTrackDownloadCompeleted(trackId: String, data: ByteArray) {
        AppLog.debug("Dranera --> REST ACTION: tunedTrackFinishedDownloading $trackId, size ${data.size}")

        // attempt to get the track id and the file location
        val intTrackId = trackId.toIntOrNull().let {
            if (it == null) {
                AppLog.error("Dranera --> REST ERROR: trackId invalid")
                return
            } else {
                it
            }
        }

        // if the track is already cached ignore
        musicPlayerFacade.trackUrlBuilder.findCachedFile(intTrackId)?.also {
            AppLog.error("Dranera --> REST ERROR: track alread cached at location $it")
            return
        }

        // read in data
        val bis = ByteArrayInputStream(data)
        val buffer = bis.buffered()

        // data holder and chunking
        val fileList = mutableListOf<File>()
        // Nullable so it can be dropped after each chunk is written; the final close only acts on
        // a buffer left over after an IOException.
        var baos: ByteArrayOutputStream? = ByteArrayOutputStream()
        val bytes = ByteArray(4096)

        // output location details
        val fullTrackFileLocation =
            musicPlayerFacade.trackUrlBuilder.buildCachePath(intTrackId, premium = false, mp3FaultTolerance = false)
        var fos: OutputStream
        var withStream: OutputStream
        var currentFile: File
        var bytesRead: Int

        // main read write logic
        try {
            var counter = 0
            while (true) {
                while (true) {
                    bytesRead = buffer.read(bytes)
                    // stop at the end of the data or once the current chunk reached 20 MiB
                    if (bytesRead == -1 || baos!!.size() >= 20971520) break
                    baos!!.write(bytes, 0, bytesRead)
                }
                // build the file name and add to the list
                currentFile = File(
                    fullTrackFileLocation.let { if (counter == 0) it else "${it}_$counter" }
                )
                fileList += currentFile

                // write out to the new file - use an encrypted output stream
                fos = BufferedOutputStream(FileOutputStream(currentFile.path))
                // The cipher context is the bare file name, so a chunk only decrypts under the
                // name it was written with.
                withStream = crypto.getCipherOutputStream(
                    fos, Entity.create(currentFile.name)
                )
                withStream.use { stream -> stream.write(baos!!.toByteArray()) }
                // cleanup
                fos.close()
                baos!!.close()
                baos = null

                // reset the baos, carrying over the chunk that was read past the limit
                if (bytesRead != -1) {
                    AppLog.info("Dranera --> REST MSG: MAX_CACHE_FILE_SIZE reached on file $counter, ++")
                    baos = ByteArrayOutputStream()
                    baos?.write(bytes, 0, bytesRead)
                } else {
                    AppLog.info("Dranera --> REST MSG: EOF reached and all data output into file, total ${fileList.size}")
                    break
                }
                counter++
            }
        } catch (e: IOException) {
            // on an error back out all the files that may have been partly written
            AppLog.error("Dranera --> REST ERROR: IOException found, clear files")
            // Partial chunks are deleted so a lookup never finds an incomplete set of parts.
            fileList.forEach {
                it.delete()
            }
        }

        // close the input stream
        buffer.close()

        // cleanup
        baos?.close()

        // This is reached on both success and IOException.
        player.notifyTrackCached(intTrackId, isVorbis = false, premium = false)
    }

    /**
     * Returns every chunk decrypted and joined in order, or null if the id is not numeric or
     * nothing is cached.
     */
    override fun getCachedTrack(trackId: String): ByteArray? {
        AppLog.debug("Dranera --> REST ACTION: syncGetCachedTrack $trackId")
        val intTrackId = trackId.toIntOrNull().let {
            if (it == null) {
                AppLog.error("Dranera --> REST ERROR: trackId invalid")
                return null
            } else {
                it
            }
        }

        val cachedLocation = musicPlayerFacade.trackUrlBuilder.findCachedFile(intTrackId) ?: run {
            AppLog.info("Dranera --> REST MSG: no cache or download file found")
            return null
        }
        // The part order from listParts sets the order of the joined bytes.
        val fileList = File(Uri.parse(cachedLocation).path!!).getCachedFiles()

        var bytes: ByteArray? = null
        var index = 0
        while (true) {
            // A file with no parts would fail here, because the first element is read without a
            // size check.
            val file = fileList[index]
            val baos = ByteArrayBuffer()
            val fis = file.inputStream()

            // the same path under the other storage directory
            var possibleUnUsed = file.path
            possibleUnUsed = if (possibleUnUsed.contains("/cache/")) {
                possibleUnUsed.replace("/cache/", "/files/")
            } else {
                possibleUnUsed.replace("/files/", "/cache/")
            }
            // attempt decryption with each of these names until one succeeds
            val allPaths = listOf(file.name, file.path, possibleUnUsed)
            // Tries the file name first, then the full path, then the path under the other storage
            // directory. The first one that decrypts without throwing wins.
            for (path in allPaths) {
                var fromStream: InputStream? = null
                try {
                    // All attempts share one input stream, so a failed try may already have used
                    // up bytes that a later candidate needs.
                    fromStream = crypto.getCipherInputStream(fis, Entity.create(path))
                    fromStream.copyTo(baos)
                    AppLog.info("Dranera --> REST MSG: opened file index $index, file size ${baos.size()}")
                    break
                } catch (e: Exception) {
                    // move on to the next candidate
                } finally {
                    fromStream?.close()
                }
            }

            // add the file
            val previousSize = bytes?.size ?: 0
            val nextSize = previousSize + baos.size()
            val newBytes = ByteArray(nextSize)

            // if we have any previous bytes preload them going in
            bytes?.copyInto(
                newBytes,
                destinationOffset = 0,
                startIndex = 0,
                endIndex = previousSize
            )

            // The backing buffer may be larger than the data, so only baos.size() bytes are
            // copied.
            val baosBytes = baos.rawBuffer()
            baosBytes.copyInto(
                newBytes,
                destinationOffset = previousSize,
                startIndex = 0,
                endIndex = baos.size()
            )
            bytes = newBytes

            if (index < fileList.size - 1) {
                baos.close()
                index++
            } else {
                AppLog.info("Dranera --> REST MSG: read finished. total bytes $nextSize")
                try {
                    baos.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return newBytes
            }
        }
    }

    override fun getTrackMetadata(internalId: String?): DraneraSDKTrackModel? {
        AppLog.debug("Dranera --> REST ACTION: syncGetTrackMetadata $internalId")
        return null
    }
}
