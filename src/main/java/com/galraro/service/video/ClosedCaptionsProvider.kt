/*
 * Serves caption text, held in a shared map keyed by language, as a readable file descriptor.
 * openFile writes that language's UTF-8 bytes into one end of a pipe, closes it, and returns the
 * other end. A language with no entry yields an empty stream.
 */
package com.galraro.service.video

import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.ByteArrayInputStream
import playback.BaseContentProvider

class ClosedCaptionsProvider : BaseContentProvider() {

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val language = uri.getQueryParameter("language") ?: ""

        val pipes = ParcelFileDescriptor.createPipe()
        val readSide = pipes[0]
        val writeSide = pipes[1]

        var outputStream = ParcelFileDescriptor.AutoCloseOutputStream(writeSide)

        // Lookup and copy run under the map's lock, so code filling captionsByLanguage should lock
        // the map too.
        synchronized(captionsByLanguage) {
            captionsByLanguage[language]?.let { content ->
                ByteArrayInputStream(content.toByteArray(Charsets.UTF_8)).use { inputStream ->
                    inputStream.copyTo(outputStream, 8192)
                }
            }
            // Finally, close the stream
            outputStream.close()
        }

        return readSide
    }

    companion object {
        @JvmField
        val captionsByLanguage = LinkedHashMap<String, String>()
    }

}
