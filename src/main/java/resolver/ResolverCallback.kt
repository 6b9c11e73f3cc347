package resolver

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points an extractor or a metadata retriever at in-memory media. */
interface ResolverCallback {
    fun setExtractorSource(extractor: MediaExtractor, source: Any?)
    fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any?)
}
