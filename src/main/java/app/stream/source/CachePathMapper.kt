/*
 * Rx function that sets the incoming MediaAsset's cachePath from the PlaybackPolicy's
 * mediaFileCache, using its id and both flags, and returns that same asset.
 */
package app.stream.source

import com.galraro.data.stream.model.MediaAsset
import app.sync2.PlaybackPolicy

class CachePathMapper(
    var playbackPolicy: Any?,
    var isPreCache: Boolean,
    var isOffline: Boolean
) : io.reactivex.functions.Function<Any?, Any?> {

    /**
     * Leaves playbackPolicy null, so it must be set before apply or the cast fails.
     */
    constructor() : this(null, false, false)

    override fun apply(arg: Any?): Any? {
        val mediaAsset = arg as MediaAsset

        mediaAsset.cachePath = (playbackPolicy as PlaybackPolicy).mediaFileCache.mediaPath(mediaAsset.id, isPreCache, isOffline)

        return mediaAsset
    }
}
