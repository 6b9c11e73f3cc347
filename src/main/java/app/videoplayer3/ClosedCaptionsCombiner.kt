/*
 * Acts as the zip function for caption fetches, turning each non-blank caption text into a
 * language and content URI pair, and as the zip function that pairs a media asset with that list.
 * Each caption text is written into ClosedCaptionsProvider's shared map under its language, so the
 * URI carries only the language as a query parameter.
 */
package app.videoplayer3

import android.net.Uri

import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.track.model.response.RawClosedCaptionsString
import com.galraro.service.video.ClosedCaptionsProvider

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class ClosedCaptionsCombiner :
    BiFunction<MediaAsset, List<Pair<String, Uri>>, Pair<MediaAsset, List<Pair<String, Uri>>>>,
    Function<Array<Any>, List<Pair<String, Uri>>> {

    override fun apply(results: Array<Any>): List<Pair<String, Uri>> {
        // Blank texts, such as the empty fallback for a failed fetch, are dropped, so the list can
        // be empty.
        val captions = results
            .filterIsInstance<Pair<String, RawClosedCaptionsString>>()
            .filter { !it.second.raw.isBlank() }
            .map { (language, rawCaptions) ->
                // Stores the raw captions for the language and builds the content URI serving them
                val uri = synchronized(ClosedCaptionsProvider.captionsByLanguage) {
                    ClosedCaptionsProvider.captionsByLanguage[language] = rawCaptions.raw
                    Uri.Builder().scheme("content").authority("de.sonymusic.hoerspielplayer.closedcaptions")
                        .appendQueryParameter("language", language).build()
                }
                language to uri
            }
        return captions
    }

    override fun apply(mediaAsset: MediaAsset, closedCaptions: List<Pair<String, Uri>>) =
        mediaAsset to
            closedCaptions

    companion object {
        @JvmField
        val mapper = ClosedCaptionsCombiner()

        @JvmField
        val combiner = ClosedCaptionsCombiner()
    }
}
