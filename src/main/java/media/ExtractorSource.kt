package media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points a media extractor or metadata retriever at a file descriptor source. */
interface ExtractorSource {
    fun setDataSource(extractor: MediaExtractor, assetFileDescriptor: Any)

    fun setRetrieverDataSource(retriever: MediaMetadataRetriever, assetFileDescriptor: Any)
}
