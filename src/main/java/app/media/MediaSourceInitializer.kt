package app.media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException

/** Points a media extractor or metadata retriever at a video frame decoder's source. */
interface MediaSourceInitializer {
    @Throws(IOException::class)
    fun attachSource(extractor: MediaExtractor, adSource: Any)

    fun attachMetadataSource(retriever: MediaMetadataRetriever, adSource: Any)
}
